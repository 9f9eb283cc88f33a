/*
 * Reads and writes event rows through the content resolver at Event.CONTENT_URI, keyed by eventId.
 * Each single-row read takes the first matching row and closes its cursor before returning. The
 * two insert paths turn server JSON into column values and convert a day number plus a 12-hour
 * time into epoch milliseconds in India time. After inserting, they set the matching
 * ScheduleFragment.needsRefresh flags, and when NotificationHelper reports enabled they also call
 * the DayScheduleFragment update listeners. The bulk path carries over a stored subscription only
 * after the "isInitialised" preference exists.
 */
package in.pantheon17.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import in.pantheon17.ui.DayScheduleFragment;
import in.pantheon17.ui.ScheduleFragment;
import in.pantheon17.utils.NotificationHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventRepository {

    /**
     * wasSubscribed is the state before the toggle, so the opposite value is written. For example,
     * true stores "0". The returned count is the number of rows updated, which is 0 when no row
     * has this eventId.
     */
    public static int setSubscribed(Context context, String eventId, boolean wasSubscribed){
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("subscribed", wasSubscribed ? "0" : "1");
        String selection = "eventId = ?";
        String[] selectionArgs = {eventId};
        return resolver.update(Event.CONTENT_URI , values, selection, selectionArgs);
    }

    /**
     * Returns null when the query fails or no row matches. When several rows match, the first one
     * wins.
     */
    public static String getEventName(Context context, String eventId){
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {"name"};
        String selection = "eventId = ?";
        String[] selectionArgs = {eventId};
        Cursor cursor = resolver.query(Event.CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor == null)
            return null;

        String eventName = null;

        if (cursor.getCount() >= 1) {
            // The cursor starts before the first row, so this step moves onto the first row before
            // it is read.
            cursor.moveToNext();
            eventName = cursor.getString(cursor.getColumnIndex("name"));
        }

        cursor.close();

        return eventName;
    }

    /**
     * Bundle keys are name, rank1, rank2 and rank3, read from the first matching row. Returns null
     * when the query itself fails or no row matches.
     */
    public static Bundle getEventRanks(Context context, String eventId){
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {"name",
                "rank1", "rank2", "rank3"};
        String selection = "eventId = ?";
        String[] selectionArgs = {eventId};
        Cursor cursor = resolver.query(Event.CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor == null)
            return null;

        // moveToNext returns false on an empty cursor. The cursor is closed on that path too,
        // before the early return.
        if (!cursor.moveToNext()) {
            cursor.close();
            return null;
        }

        Bundle ranks = new Bundle();

        ranks.putString("name", cursor.getString(cursor.getColumnIndex("name")));
        ranks.putString("rank1", cursor.getString(cursor.getColumnIndex("rank1")));
        ranks.putString("rank2", cursor.getString(cursor.getColumnIndex("rank2")));
        ranks.putString("rank3", cursor.getString(cursor.getColumnIndex("rank3")));

        cursor.close();

        return ranks;
    }

    /**
     * Gives false when the query fails, when no row matches, or when the stored value is anything
     * other than "1". This matches the "0"/"1" strings that setSubscribed writes.
     */
    public static boolean isSubscribed(Context context, String eventId) {

        ContentResolver resolver = context.getContentResolver();

        String[] projection = new String[] { "subscribed" };
        String selection = "eventId = ?";
        String[] selectionArgs = new String[] { eventId };

        Cursor cursor = resolver.query(Event.CONTENT_URI, projection, selection, selectionArgs, null);

        if (cursor == null) {
            return false;
        }

        boolean subscribed = false;

        if (cursor.getCount() >= 1) {
            cursor.moveToNext();
            subscribed = "1".equals(cursor.getString(cursor.getColumnIndex("subscribed")));
        }

        cursor.close();

        return subscribed;
    }

    /**
     * These keys are required: eventId, name, club, teamSize, description, day, venue, the name
     * and phoneNumber of coordinators 1 and 2, and subscribed. A missing one throws JSONException
     * and nothing is inserted. Time, coordinator 3, status, points and team names are optional and
     * are left out when absent.
     */
    public static void insertEventFromJson(Context context, JSONObject data) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("eventId", data.getString("eventId"));
        values.put("name", data.getString("name"));
        values.put("club", data.getString("club"));
        values.put("teamSize", data.getString("teamSize"));
        values.put("description", data.getString("description"));
        String day = data.getString("day");
        // An empty day is only logged. It is still stored, and it falls to the default date below.
        if (TextUtils.isEmpty(day)) {
            Log.i("DB ISSUES", "insertEventFromJson: day not found for " + data.getString("eventId"));
        }
        values.put("day", day);
        String date;
        // Days "1" to "3" map to consecutive dates. Any other value, empty included, takes the
        // date after day 3. The trailing space separates the date from the time, as the parse
        // pattern expects.
        switch (day) {
            case "1": {
                date = "2017-10-" + 13 + " ";
                break;
            }
            case "2": {
                date = "2017-10-" + 14 + " ";
                break;
            }
            case "3": {
                date = "2017-10-" + 15 + " ";
                break;
            }
            default: {
                date = "2017-10-" + 16 + " ";
            }
        }
        // A missing time leaves only the date and a space, which fails to parse, so the row goes
        // in without a time column.
        String time = "";
        try {
            time = data.getString("time");
        } catch (JSONException ignored) {
        }
        time  = date + time;
        // hh is the 12-hour clock and needs the AM/PM marker. Locale.ENGLISH keeps "AM" and "PM"
        // parsing on devices set to other locales. Example: "10:30 PM" after day 1's date gives
        // that evening's epoch milliseconds in India time, the zone EventItem shows times in.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Date eventDate = simpleDateFormat.parse(time);
            values.put("time", eventDate.getTime());
        } catch (ParseException e) {
            // When the parse fails, the row is still inserted; only the time value is left out.
            Log.w("EventContract", "onStartCommand: Invalid date format in " + data.getString("eventId"));
        }
        values.put("venue", data.getString("venue"));
        values.put("cname1", data.getJSONObject("eventCoordinator1").getString("name"));
        values.put("cnum1", data.getJSONObject("eventCoordinator1").getString("phoneNumber"));
        values.put("cname2", data.getJSONObject("eventCoordinator2").getString("name"));
        values.put("cnum2", data.getJSONObject("eventCoordinator2").getString("phoneNumber"));
        // Both coordinator 3 fields share one try. If name exists but phoneNumber is missing,
        // cname3 is already stored and cnum3 is not.
        try {
            values.put("cname3", data.getJSONObject("eventCoordinator3").getString("name"));
            values.put("cnum3", data.getJSONObject("eventCoordinator3").getString("phoneNumber"));
        } catch (JSONException ignored) {
        }
        try {
            values.put("status", data.getString("status"));
        } catch (JSONException ignored) {
        }
        // Points are stored only when the position object and its key exist and the value is
        // non-empty. An empty string leaves the column unset.
        try {
            String points = data.getJSONObject("position1").getString("points");
            if (!TextUtils.isEmpty(points))
                values.put("points1", points);
        } catch (JSONException ignored) {
        }
        try {
            String points = data.getJSONObject("position2").getString("points");
            if (!TextUtils.isEmpty(points))
                values.put("points2", points);
        } catch (JSONException ignored) {
        }
        try {
            String points = data.getJSONObject("position3").getString("points");
            if (!TextUtils.isEmpty(points))
                values.put("points3", points);
        } catch (JSONException ignored) {
        }
        // Unlike points, a team name is stored even when it is empty; only a missing object or key
        // skips it.
        try {
            values.put("rank1", data.getJSONObject("position1").getString("teamName"));
        } catch (JSONException ignored) {
        }
        try {
            values.put("rank2", data.getJSONObject("position2").getString("teamName"));
        } catch (JSONException ignored) {
        }
        try {
            values.put("rank3", data.getJSONObject("position3").getString("teamName"));
        } catch (JSONException ignored) {
        }
        // Here the subscription comes from the JSON itself, whereas the bulk path reads it back
        // from the existing row.
        values.put("subscribed", data.getString("subscribed"));
        context.getContentResolver().insert(Event.CONTENT_URI, values);
        // Day is read again after the insert. A non-numeric day, or one outside 1 to 3, returns
        // with the row stored but no refresh flag set and no listener called.
        String dataDay = data.getString("day");
        if (!dataDay.equals("")) {
            int parsedDay;
            try {
                parsedDay = Integer.parseInt(dataDay);
            } catch (NumberFormatException nfe) {
                return;
            }
            if (parsedDay < 1 || parsedDay > 3)
                return;
            // Both branches mark the day's tab for refresh; only the enabled branch also calls
            // listeners. Any exception, including a null listener field, is printed and swallowed.
            if (!NotificationHelper.isEnabled()) {
                try {
                    // Days 1 to 3 map to array indexes 0 to 2; the range check above keeps this
                    // index in bounds.
                    ScheduleFragment.needsRefresh[parsedDay - 1] = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                try {
                    ScheduleFragment.needsRefresh[parsedDay - 1] = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("EventContract: ", "insertEventFromJson: before callback");
                // All the listener calls share one try. An exception from an earlier day's
                // listener therefore skips the later days.
                try {
                    // Falls through: the given day and every later day are notified
                    switch (parsedDay) {
                        case 1: {
                            DayScheduleFragment.day1Updates.onEventsUpdated();
                        }
                        case 2: {
                            DayScheduleFragment.day2Updates.onEventsUpdated();
                        }
                        case 3: {
                            DayScheduleFragment.day3Updates.onEventsUpdated();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds one ContentValues per array element and hands them all to a single bulkInsert. A
     * missing required key in any element throws before the insert, so none of the batch is
     * stored. An empty array still flags all three days for refresh.
     */
    public static void insertEventsFromJson(Context context, JSONArray data) throws JSONException {
        int dataLength = data.length();
        ContentValues[] values = new ContentValues[dataLength];
        for (int i = 0; i < dataLength; i++)
            values[i] = new ContentValues();
        for (int i = 0; i < dataLength; i++) {
            // The eventId is kept so the existing row's subscription can be looked up further
            // down.
            final String eventId = data.getJSONObject(i).getString("eventId");
            values[i].put("eventId", eventId);
            values[i].put("name", data.getJSONObject(i).getString("name"));
            values[i].put("club", data.getJSONObject(i).getString("club"));
            values[i].put("teamSize", data.getJSONObject(i).getString("teamSize"));
            values[i].put("description", data.getJSONObject(i).getString("description"));
            String day = data.getJSONObject(i).getString("day");
            if (TextUtils.isEmpty(day)) {
                Log.i("DB ISSUES", "insertEventFromJson: day not found for " + data.getJSONObject(i).getString("eventId"));
            }
            values[i].put("day", day);
            String date;
            switch (day) {
                case "1": {
                    date = "2017-10-"+13+" ";
                    break;
                }
                case "2": {
                    date = "2017-10-"+14+" ";
                    break;
                }
                case "3": {
                    date = "2017-10-"+15+" ";
                    break;
                }
                default: {
                    date = "2017-10-"+16+" ";
                }
            }
            String time = "";
            try {
                time = data.getJSONObject(i).getString("time");
            } catch (JSONException ignored) {
            }
            time = date + time;
            // Same parse as the single-event path: 12-hour time with an English AM/PM marker, read
            // in India time. A new formatter is made for each element.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            try {
                Date eventDate = simpleDateFormat.parse(time);
                values[i].put("time", eventDate.getTime());
            } catch (ParseException e) {
                Log.w("EventContract", "onStartCommand: Invalid date format in " + data.getJSONObject(i).getString("eventId"));
            }
            values[i].put("venue", data.getJSONObject(i).getString("venue"));
            values[i].put("cname1", data.getJSONObject(i).getJSONObject("eventCoordinator1").getString("name"));
            values[i].put("cnum1", data.getJSONObject(i).getJSONObject("eventCoordinator1").getString("phoneNumber"));
            values[i].put("cname2", data.getJSONObject(i).getJSONObject("eventCoordinator2").getString("name"));
            values[i].put("cnum2", data.getJSONObject(i).getJSONObject("eventCoordinator2").getString("phoneNumber"));
            try {
                values[i].put("cname3", data.getJSONObject(i).getJSONObject("eventCoordinator3").getString("name"));
                values[i].put("cnum3", data.getJSONObject(i).getJSONObject("eventCoordinator3").getString("phoneNumber"));
            } catch (JSONException ignored) {
            }
            try {
                values[i].put("status", data.getJSONObject(i).getString("status"));
            } catch (JSONException ignored) {
            }
            try {
                String points = data.getJSONObject(i).getJSONObject("position1").getString("points");
                if (!TextUtils.isEmpty(points))
                    values[i].put("points1", points);
            } catch (JSONException ignored) {
            }
            try {
                String points = data.getJSONObject(i).getJSONObject("position2").getString("points");
                if (!TextUtils.isEmpty(points))
                    values[i].put("points2", points);
            } catch (JSONException ignored) {
            }
            try {
                String points = data.getJSONObject(i).getJSONObject("position3").getString("points");
                if (!TextUtils.isEmpty(points))
                    values[i].put("points3", points);
            } catch (JSONException ignored) {
            }
            try {
                values[i].put("rank1", data.getJSONObject(i).getJSONObject("position1").getString("teamName"));
            } catch (JSONException ignored) {
            }
            try {
                values[i].put("rank2", data.getJSONObject(i).getJSONObject("position2").getString("teamName"));
            } catch (JSONException ignored) {
            }
            try {
                values[i].put("rank3", data.getJSONObject(i).getJSONObject("position3").getString("teamName"));
            } catch (JSONException ignored) {
            }
            // Before the "isInitialised" preference exists, every event is stored unsubscribed.
            // After that, the current row's value is kept. Each lookup is a separate query that
            // runs before bulkInsert, so it sees the rows as they were before this batch.
            boolean subscribed = PreferenceManager.getDefaultSharedPreferences(context).contains("isInitialised") &&
                    EventRepository.isSubscribed(context, eventId);

            values[i].put("subscribed", subscribed ? "1" : "0");
        }
        ContentResolver resolver = context.getContentResolver();
        resolver.bulkInsert(Event.CONTENT_URI, values);
        // All three days are flagged either way.
        if (!NotificationHelper.isEnabled()) {
            try {
                ScheduleFragment.needsRefresh[0] = true;
                ScheduleFragment.needsRefresh[1] = true;
                ScheduleFragment.needsRefresh[2] = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            try {
                ScheduleFragment.needsRefresh[0] = true;
                ScheduleFragment.needsRefresh[1] = true;
                ScheduleFragment.needsRefresh[2] = true;
                // One try covers all three calls, so a failure in the day 1 or day 2 listener
                // skips the ones after it.
                DayScheduleFragment.day1Updates.onEventsUpdated();
                DayScheduleFragment.day2Updates.onEventsUpdated();
                DayScheduleFragment.day3Updates.onEventsUpdated();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("EventContract: ", "insertEventFromJson: before full sync callback");
        }
    }
}
