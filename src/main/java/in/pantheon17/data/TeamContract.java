package in.pantheon17.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import in.pantheon17.network.MyJobService;
import in.pantheon17.network.VolleyManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves team rows between JSON and the Team content provider, and schedules result jobs for an
 * event's top three teams; every method is static.
 */
public class TeamContract {
    private static final String TAG = "TeamContract";

    /**
     * Returns the stored wins string for one team in one event, or null when no row matches the
     * event and team pair.
     */
    public static String getTeamWins(Context context, String teamName, String eventName) {
        CursorLoader loader = new CursorLoader(context, Team.CONTENT_URI,
                new String[]{"wins"},
                "eventName = ? AND teamName = ?",
                new String[]{eventName, teamName}, null);
        // loadInBackground runs the query synchronously on the calling thread and returns the
        // cursor directly.
        Cursor cursor = loader.loadInBackground();
        String wins;
        if (cursor.getCount() < 1)
            wins = null;
        else {
            // Moves from before-first to the first row; when several rows match, only the first
            // one is read.
            cursor.moveToNext();
            wins = cursor.getString(cursor.getColumnIndex("wins"));
        }
        cursor.close();
        return wins;
    }

    public static void insertTeam(Context context, JSONObject team) throws JSONException {
        ContentValues values = new ContentValues();
        // The row key is teamName followed directly by eventName with no separator, so "Alpha" and
        // "Quiz" give "AlphaQuiz".
        values.put("teamid",
                team.getString("teamName") + team.getString("eventName"));
        values.put("teamName", team.getString("teamName"));
        values.put("eventName", team.getString("eventName"));

        // Wins are stored as "eventId:position:points," entries
        JSONArray wins = team.getJSONArray("wins");
        // For example, wins [{eventId 5, position 1, points 10}, {eventId 7, position 2, points
        // 6}] gives "5:1:10,7:2:6," with a trailing comma; an empty array stores an empty string.
        String win = "";
        for (int j = 0; j < wins.length(); j++) {
            JSONObject detail = wins.getJSONObject(j);
            win += detail.getString("eventId") + ":";
            win += detail.getString("position") + ":";
            win += detail.getString("points") + ",";
        }
        values.put("wins", win);
        values.put("points", team.getString("points"));
        context.getContentResolver().insert(Team.CONTENT_URI, values);
    }

    /**
     * Applies the same mapping as insertTeam to each array element and sends all rows in one
     * bulkInsert; a missing key throws JSONException before anything is inserted.
     */
    public static void insertTeams(Context context, JSONArray localTeamsArray) throws JSONException {
        int localTeamsArrayLength = localTeamsArray.length();
        ContentValues[] tempContentValues = new ContentValues[localTeamsArrayLength];
        // Fills every slot first, so the array passed to bulkInsert holds no null entries.
        for (int i = 0; i < localTeamsArrayLength; i++) {
            tempContentValues[i] = new ContentValues();
        }
        Log.d(TAG, "insertTeamFromJsonArray: Inserting teams");
        for (int i = 0; i < localTeamsArrayLength; i++) {
            tempContentValues[i].put("teamid", localTeamsArray.getJSONObject(i).getString("teamName") + localTeamsArray.getJSONObject(i).getString("eventName"));
            tempContentValues[i].put("teamName", localTeamsArray.getJSONObject(i).getString("teamName"));
            tempContentValues[i].put("eventName", localTeamsArray.getJSONObject(i).getString("eventName"));

            JSONArray wins = localTeamsArray.getJSONObject(i).getJSONArray("wins");
            StringBuilder win = new StringBuilder("");

            for (int j = 0; j < wins.length(); j++) {
                JSONObject detail = wins.getJSONObject(j);
                win.append(detail.getString("eventId")).append(":");
                win.append(detail.getString("position")).append(":");
                win.append(detail.getString("points")).append(",");
            }

            tempContentValues[i].put("wins", win.toString());
            tempContentValues[i].put("points", localTeamsArray.getJSONObject(i).getString("points"));
        }
        context.getContentResolver().bulkInsert(Team.CONTENT_URI, tempContentValues);
    }

    /**
     * Reads eventId and time from the incoming bundle, looks up the event's ranks, and schedules
     * one job for each of the three ranked teams.
     */
    public static void sendEventResults(Context context, Bundle bundle) {
        String eventId = bundle.getString("eventId");
        String time = bundle.getString("time");
        int id;
        try {
            // A non-numeric or null eventId makes valueOf throw, and the method logs the error and
            // returns without scheduling anything.
            id = Integer.valueOf(eventId);
        } catch (Exception e) {
            Log.e(TAG, "Invalid EventId!");
            return;
        }

        // The caller's bundle is replaced here by the rank bundle, so eventId and time must be
        // read before this line.
        bundle = EventRepository.getEventRanks(context, eventId);
        if (bundle == null)
            return;
        // Normalises the name to lowercase with spaces removed, so "Quiz Bowl" becomes "quizbowl";
        // some ids override the result below.
        String eventName = bundle.getString("name").toLowerCase().replace(" ", "");

        // Ids 2 through 46 inclusive all share this single eventName, whatever their stored name.
        if (id >= 2 && id <= 46) {
            eventName = "formalinformal";
        }

        String team1 = bundle.getString("rank1");
        String team2 = bundle.getString("rank2");
        String team3 = bundle.getString("rank3");

        MyJobService jobService = new MyJobService();

        // One Bundle is reused for all three jobs; only teamName and position change between
        // calls, so type, eventId, eventName and time are the same in each job.
        Bundle data = new Bundle();
        data.putString("type", "eventResult");
        if (id == 50) {
            eventName = "cyberbrigeton";
        }
        Log.i(TAG, "eventName : " + eventName);
        data.putString("eventId", eventId);
        data.putString("eventName", eventName);
        data.putString("time", time);

        com.firebase.jobdispatcher.FirebaseJobDispatcher jobDispatcher = VolleyManager.getInstance(context).getJobDispatcher();
        String tag;

        data.putString("teamName", team1);
        data.putString("position", "1st");
        // Each job's tag joins eventName and the team name, so each ranked team gets its own tag.
        tag = eventName + team1;
        jobService.scheduleJob(jobDispatcher, data, tag);

        data.putString("teamName", team2);
        data.putString("position", "2nd");
        tag = eventName + team2;
        jobService.scheduleJob(jobDispatcher, data, tag);

        data.putString("teamName", team3);
        data.putString("position", "3rd");
        tag = eventName + team3;
        jobService.scheduleJob(jobDispatcher, data, tag);
    }
}
