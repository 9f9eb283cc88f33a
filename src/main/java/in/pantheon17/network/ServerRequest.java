/*
 * Builds and queues the app's Volley requests for team data, all teams, team registration, the
 * announcement feed sync, all events and a single event. Each method pairs its request with
 * listener objects that hold this instance, so they can reach its context, and usually with a
 * caller callback. Results arrive later through those listeners, never as return values. Every
 * request goes onto the shared queue that VolleyManager keeps for the context. parseTimestamp
 * turns server dates into epoch milliseconds for the feed code.
 */
package in.pantheon17.network;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequest {

    /**
     * Shared log tag; the listeners in this package log under it too.
     */
    static final String TAG = ServerRequest.class.getSimpleName();
    /**
     * Package-visible so the listeners can reach the context through their server field, as
     * FeedSyncResponseListener does for preferences, jobs and notifications.
     */
    Context context;
    private final String allTeamsEndpoint = "https://fest.example/api/teams/getAllTeams";
    private final String postApplicantsEndpoint = "https://www.fest.example/api/applicants/getApplicantsByTeam";
    private final String feedSyncEndpoint = "https://fest.example/api/announcements/getAnnouncementsByTime";
    private final String registerTeamEndpoint = "https://www.fest.example/api/teams/register";
    private final String allEventsEndpoint = "https://fest.example/api/events/getAllEvents";
    private final String eventByIdEndpoint = "https://fest.example/api/events/getEventById";

    public ServerRequest(Context context) {
        this.context = context;
    }

    public interface VolleyFetchTeamDataCallback {
        void onTeamDataFetched(String jsonResult, boolean success);
    }

    /**
     * Reads teamName and eventName from the arguments. It hands both, plus the notification flag
     * and the whole bundle, to TeamDataListener, and the same callback goes to
     * TeamDataErrorListener.
     */
    public void fetchTeamData(Bundle arguments, boolean enableNotification, VolleyFetchTeamDataCallback callback) {
        String teamName = arguments.getString("teamName");
        String eventName = arguments.getString("eventName");

        // Under DefaultRetryPolicy(5000, 3, 1.0f) Volley first waits 5000 ms, and the multiplier
        // of 1 doubles the timeout on each retry: 5000, 10000, 20000 and then 40000 ms across the
        // first try and three retries.
        TeamDataRequest stringRequest = new TeamDataRequest(this, com.android.volley.Request.Method.POST, postApplicantsEndpoint, new TeamDataListener(this, callback, eventName, teamName, enableNotification, arguments), new TeamDataErrorListener(this, callback), eventName, teamName);

        // Set retry policy
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 3, 1.0f));
        // Add the request to the RequestQueue.
        VolleyManager.getInstance(context).addToRequestQueue(stringRequest);
    }

    public interface VolleyFetchAllTeamsCallback {
        void onAllTeamsFetched(String response, boolean success);
    }

    /**
     * Sends a GET with no body. The two listeners share the callback, so whichever one Volley
     * calls reports the result, under the same 5000 ms, three-retry policy as fetchTeamData.
     */
    public void fetchAllTeams(VolleyFetchAllTeamsCallback callback) {
        // Request a string response from the provided URL.
        com.android.volley.Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, allTeamsEndpoint, new FetchAllTeamsResponseListener(this, callback), new FetchAllTeamsErrorListener(this, callback));
        // Set retry policy
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 3, 1.0f));
        // Add the request to the RequestQueue.
        VolleyManager.getInstance(context).addToRequestQueue(stringRequest);
    }

    public interface VolleyRegisterTeamCallback {
        void onRegistered(int code, JSONObject response, boolean success);
    }

    /**
     * Sends eventName and teamName, plus the applicants array under teamMembers, as a single JSON
     * body.
     */
    public void registerTeam(String eventName, String teamName, JSONArray applicants, VolleyRegisterTeamCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("eventName", eventName);
        params.put("teamName", teamName);

        JSONObject jsonBody = new JSONObject(params);
        try {
            jsonBody.put("teamMembers", applicants);
        } catch (JSONException e) {
            e.printStackTrace();
            // If the array cannot be added, the callback gets code 666 with success false and
            // nothing is sent.
            callback.onRegistered(666, null, false);
            return;
        }

        // The policy below allows 10000 ms and zero retries, so a registration POST that times out
        // is reported as an error rather than sent again.
        com.android.volley.Request<JSONObject> newRequest = new com.android.volley.toolbox.JsonObjectRequest(
                com.android.volley.Request.Method.POST, registerTeamEndpoint, jsonBody,
                new RegisterTeamResponseListener(this, callback), new RegisterTeamErrorListener(this, callback));

        // Set retry policy
        newRequest.setRetryPolicy((new com.android.volley.DefaultRetryPolicy(10000, 0, 1f)));
        // Add the request to the RequestQueue.
        VolleyManager.getInstance(context).addToRequestQueue(newRequest);
    }

    /**
     * Turns a server date of the form date, T, then time in HH:mm:ss.SSS followed by one trailing
     * character into epoch milliseconds as a string, reading it as GMT. A parse failure returns
     * the current time instead, so callers always get a number. The input must contain T, or
     * parts[1] throws.
     */
    public static String parseTimestamp(String timestamp) {
        String[] parts = timestamp.split("T");
        String onlyDate = parts[0];
        String onlyTime = parts[1];
        onlyTime = onlyTime.substring(0,onlyTime.length()-1); // Drop the last character
        String formatted = onlyDate + " " + onlyTime;
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        // Without GMT the device's own zone would shift every parsed time, while the feed cut-offs
        // compare these values with each other.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String response;
        try {
            Date date = dateFormat.parse(formatted);
            response = String.valueOf(date.getTime());
        } catch (ParseException e) {
            response = String.valueOf(System.currentTimeMillis());
            Log.w(TAG, "Time parse error");
        }
        return response;
    }

    public interface VolleyFeedSyncCallback {
        void onFeedSynced(String response, boolean success);
    }

    /**
     * Sends the stored latestFeedTimestamp, or zero if none is stored, as the time for
     * TimeRequest. FeedSyncResponseListener later advances that same preference.
     */
    public void syncFeed(VolleyFeedSyncCallback callback) {
        // The Long round trip normalises the stored text, so 007 becomes 7. A non-numeric value
        // throws here, before any request is queued.
        final String latestTimeStamp = String.valueOf(Long.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getString("latestFeedTimestamp", "0")));

        Log.i(TAG, "feedSync: " + latestTimeStamp);

        // Request a string response from the provided URL.
        TimeRequest stringRequest = new TimeRequest(this, com.android.volley.Request.Method.POST, feedSyncEndpoint, new FeedSyncResponseListener(this, callback), new FeedSyncErrorListener(this, callback), latestTimeStamp);
        // Set retry policy
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 3, 1.0f));
        // Add the request to the RequestQueue.
        VolleyManager.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Takes no callback, so results go only to AllEventsListener and EventErrorListener.
     */
    public void fetchAllEvents() {
        // Request a string response from the provided URL.
        com.android.volley.Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, allEventsEndpoint, new AllEventsListener(this), new EventErrorListener());
        // Set retry policy
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 3, 1.0f));
        // Add the request to the RequestQueue.
        VolleyManager.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * The bundle is an eventUpdate job's extras: eventId, title, message, time and isResult.
     */
    public void fetchEvent(Bundle update) {
        // Only the eventId goes into the request; the whole update bundle stays with
        // EventUpdateListener for when the reply arrives.
        EventRequest stringRequest = new EventRequest(com.android.volley.Request.Method.POST, eventByIdEndpoint, new EventUpdateListener(this, update), new EventErrorListener(), update.getString("eventId"));
        // Set retry policy
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 3, 1.0f));
        // Add the request to the RequestQueue.
        VolleyManager.getInstance(context).addToRequestQueue(stringRequest);
    }
}
