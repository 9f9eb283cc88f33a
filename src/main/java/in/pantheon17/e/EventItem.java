/*
 * Holds one event row as a FastAdapter list item bound to the item_event data-binding layout, and
 * loads such items from the event table through the provider's content URI. The two static loaders
 * turn cursor rows into constructor arguments, and the constructor turns stored millisecond times
 * into clock text and strips anchor markup from descriptions. Lombok generates getters for every
 * field but club, plus a setter for subscribed. A static slot holds one current item shared by all
 * callers.
 */
package in.pantheon17.e;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.pantheon17.R;
import in.pantheon17.data.Event;
import in.pantheon17.databinding.ItemEventBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
public class EventItem extends com.mikepenz.fastadapter.items.AbstractItem<EventItem, EventItem.EventViewHolder> {


    /**
     * All values are kept as display text; the points fields hold integers the loaders have turned
     * into strings.
     */
    private String eventId, name, status, time, teamSize, description, venue,
            cname1, cnum1, cname2, cnum2, cname3, cnum3, rank1, points1, rank2, points2, rank3, points3;
    /**
     * No getter is generated for club, so it is readable only inside this class.
     */
    @Getter(AccessLevel.NONE)
    private String club;
    private int day;
    @Setter
    private boolean subscribed;

    /**
     * A single process-wide slot; it stays null until setCurrent is first called, and each call
     * replaces the previous item.
     */
    private static EventItem current;

    public EventItem(String eventId, String name, String club, String status, int day, String time,
                     String teamSize, String description, String venue, String cname1, String cnum1,
                     String cname2, String cnum2, String cname3, String cnum3, String rank1,
                     String points1, String rank2, String points2, String rank3, String points3,
                     boolean subscribed) {
        this.eventId = eventId;
        this.name = name;
        this.club = club;
        this.status = status;
        this.day = day;
        // Stored as clock text, e.g. "0" becomes 05:30 AM; unparsable input becomes an empty
        // string.
        this.time = formatTime(time);
        this.teamSize = teamSize;
        // description must be non-null. The greedy pattern replaces everything from the first "<a"
        // to the last "/>" or "/a>" with one notice, e.g. "See <a href=x>here</a> now" becomes
        // "See Check the website for details. now".
        this.description = description.replaceAll("<a.+/(a)*>","Check the website for details.");
        this.venue = venue;
        this.cname1 = cname1;
        this.cnum1 = cnum1;
        this.cname2 = cname2;
        this.cnum2 = cnum2;
        this.cname3 = cname3;
        this.cnum3 = cnum3;
        this.rank1 = rank1;
        this.points1 = points1;
        this.rank2 = rank2;
        this.points2 = points2;
        this.rank3 = rank3;
        this.points3 = points3;
        this.subscribed = subscribed;
    }

    public static EventItem getCurrent() {
        return current;
    }

    public static void setCurrent(EventItem current) {
        EventItem.current = current;
    }

    @Override
    public EventViewHolder getViewHolder(View v) {
        ItemEventBinding eventItemBinding =
                ItemEventBinding.inflate(LayoutInflater.from(v.getContext()), (ViewGroup) v.getParent(), false);
        return new EventViewHolder(eventItemBinding);
    }

    /**
     * Parses the string as epoch milliseconds and prints hours and minutes in India time on a
     * 12-hour clock. Example: "3600000" is 01:00 UTC, shown as 06:30 AM. Null, empty or
     * non-numeric text is logged and yields "".
     */
    private static String formatTime(String time) {
        long millis;

        try {
            millis = Long.valueOf(time);
        } catch (Exception ex) {
            Log.e("EventItem", "parseTime: "+ex.getMessage() );
            return "";
        }

        // Building a formatter on each call keeps this static method from sharing a
        // SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        Date date = new Date();
        date.setTime(millis);

        return sdf.format(date);
    }

    @Override
    public void bindView(EventViewHolder holder, List list) {
        // The base item's binding runs first, then the data binding receives this item.
        super.bindView(holder, list);
        holder.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_event;
    }

    @Override
    public int getType() {
        // A layout id serves as the adapter's view-type key, so every EventItem shares one view
        // type.
        return R.id.event_item_main_layout;
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder{
        public ItemEventBinding binding;

        EventViewHolder(ItemEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(EventItem item) {
            binding.setEvent(item);
        }
    }

    /**
     * Runs the provider query synchronously on the calling thread through loadInBackground and
     * returns items in the provider's default order, time ascending. A day with no rows yields an
     * empty list, and the cursor is closed on both paths.
     */
    public static List<EventItem> loadByDay(Context context, int day) {
        List<EventItem> eventItems = new ArrayList<>();
        // The day is bound as text, matching the day column's TEXT type.
        String[] selectionArgs = {String.valueOf(day)};

        Cursor cursor = new CursorLoader(context, Event.CONTENT_URI, null, "day = ?", selectionArgs, null).loadInBackground();
        if(!cursor.moveToFirst()){
            cursor.close();
            return eventItems;
        }

        do {
            String eventId = cursor.getString(cursor.getColumnIndex("eventId"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String club = cursor.getString(cursor.getColumnIndex("club"));
            String status = cursor.getString(cursor.getColumnIndex("status"));
            // subscribed is read as text, and only the exact value "1" counts as subscribed.
            String subscribed = cursor.getString(cursor.getColumnIndex("subscribed"));
            String time = cursor.getString(cursor.getColumnIndex("time"));
            String teamSize = cursor.getString(cursor.getColumnIndex("teamSize"));
            String description = cursor.getString(cursor.getColumnIndex("description"));
            String venue = cursor.getString(cursor.getColumnIndex("venue"));
            String cname1 = cursor.getString(cursor.getColumnIndex("cname1"));
            String cnum1 = cursor.getString(cursor.getColumnIndex("cnum1"));
            String cname2 = cursor.getString(cursor.getColumnIndex("cname2"));
            String cnum2 = cursor.getString(cursor.getColumnIndex("cnum2"));
            String cname3 = cursor.getString(cursor.getColumnIndex("cname3"));
            String cnum3 = cursor.getString(cursor.getColumnIndex("cnum3"));
            String rank1 = cursor.getString(cursor.getColumnIndex("rank1"));
            // Integer points are turned into text for the String parameters, e.g. 50 becomes "50".
            String points1 = String.valueOf(cursor.getInt(cursor.getColumnIndex("points1")));
            String rank2 = cursor.getString(cursor.getColumnIndex("rank2"));
            String points2 = String.valueOf(cursor.getInt(cursor.getColumnIndex("points2")));
            String rank3 = cursor.getString(cursor.getColumnIndex("rank3"));
            String points3 = String.valueOf(cursor.getInt(cursor.getColumnIndex("points3")));

            // The requested day is passed on rather than read back from the row, since the
            // selection already fixed it.
            eventItems.add(
                    new EventItem(eventId, name, club, status, day, time, teamSize, description,
                            venue, cname1, cnum1, cname2, cnum2, cname3, cnum3, rank1, points1,
                            rank2, points2, rank3, points3, "1".equals(subscribed))
            );
        } while (cursor.moveToNext());
        cursor.close();
        return eventItems;
    }

    /**
     * Returns the row for the given eventId, which the table's unique constraint limits to one, or
     * null after logging a warning when none exists.
     */
    public static EventItem loadEventById(Context context, String eventId) {
        String selection = "eventId = ?";
        // String.valueOf turns a null eventId into the text "null" rather than failing.
        String[] selectionArgs = {String.valueOf(eventId)};

        Cursor cursor = new CursorLoader(context, Event.CONTENT_URI, null, selection,
                selectionArgs, null).loadInBackground();
        // getCount below, not the return of moveToFirst, decides which branch runs.
        cursor.moveToFirst();

        if (cursor.getCount() > 0) {

            String id = cursor.getString(cursor.getColumnIndex("eventId"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String club = cursor.getString(cursor.getColumnIndex("club"));
            String status = cursor.getString(cursor.getColumnIndex("status"));
            String subscribed = cursor.getString(cursor.getColumnIndex("subscribed"));
            // day is stored as TEXT and parsed with Integer.valueOf below, so a non-numeric value
            // throws NumberFormatException.
            String day = cursor.getString(cursor.getColumnIndex("day"));
            String time = cursor.getString(cursor.getColumnIndex("time"));
            String teamSize = cursor.getString(cursor.getColumnIndex("teamSize"));
            String description = cursor.getString(cursor.getColumnIndex("description"));
            String venue = cursor.getString(cursor.getColumnIndex("venue"));
            String cname1 = cursor.getString(cursor.getColumnIndex("cname1"));
            String cnum1 = cursor.getString(cursor.getColumnIndex("cnum1"));
            String cname2 = cursor.getString(cursor.getColumnIndex("cname2"));
            String cnum2 = cursor.getString(cursor.getColumnIndex("cnum2"));
            String cname3 = cursor.getString(cursor.getColumnIndex("cname3"));
            String cnum3 = cursor.getString(cursor.getColumnIndex("cnum3"));
            String rank1 = cursor.getString(cursor.getColumnIndex("rank1"));
            String points1 = String.valueOf(cursor.getInt(cursor.getColumnIndex("points1")));
            String rank2 = cursor.getString(cursor.getColumnIndex("rank2"));
            String points2 = String.valueOf(cursor.getInt(cursor.getColumnIndex("points2")));
            String rank3 = cursor.getString(cursor.getColumnIndex("rank3"));
            String points3 = String.valueOf(cursor.getInt(cursor.getColumnIndex("points3")));

            // Every needed value has already been copied out, so the cursor can close before
            // construction.
            cursor.close();
            return new EventItem(id, name, club, status, Integer.valueOf(day), time, teamSize, description,
                    venue, cname1, cnum1, cname2, cnum2, cname3, cnum3, rank1, points1,
                    rank2, points2, rank3, points3, "1".equals(subscribed));

        } else {
            Log.w("EventItem", "getEventItemById: Failed to get entry for event id "+eventId );
            cursor.close();
            return null;
        }
    }


}
