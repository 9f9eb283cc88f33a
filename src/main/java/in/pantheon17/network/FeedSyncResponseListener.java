/*
 * Handles the server's reply to a feed sync. On success it tells the callback, schedules full
 * event and team syncs, shows one generic notification and stores the announcements that are newer
 * than the last one seen. The preference latestFeedTimestamp is both the cut-off read here and the
 * value this listener advances, and ServerRequest.syncFeed sends that same preference with its
 * request. Announcement dates pass through ServerRequest.parseTimestamp into epoch milliseconds
 * before they are compared.
 */
package in.pantheon17.network;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import in.pantheon17.HomeActivity;
import in.pantheon17.data.FeedRepository;
import in.pantheon17.utils.NotificationHelper;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedSyncResponseListener implements com.android.volley.Response.Listener<String> {

    final ServerRequest.VolleyFeedSyncCallback callback;
    final ServerRequest server;

    FeedSyncResponseListener(ServerRequest server, ServerRequest.VolleyFeedSyncCallback callback) {
        this.server = server;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        Log.i(ServerRequest.TAG, "Response: " + response);
        JSONObject serverResponse;
        try {
            serverResponse = new JSONObject(response);
            boolean success = serverResponse.getBoolean("success");
            if(!success) {
                // A reply with success false goes to the callback as the raw body, and nothing
                // else in the reply is read.
                callback.onFeedSynced(response, false);
                return;
            }

            // The callback hears of success before the announcements are read, so a later
            // JSONException leaves it already told true.
            callback.onFeedSynced(response, true);
            JSONArray announcementsArray = serverResponse.getJSONArray("data");
            int numAnnouncements = announcementsArray.length();
            // An empty data array ends the work here: no jobs are scheduled, no notification is
            // shown and nothing is inserted.
            if(numAnnouncements <= 0) return;
            MyJobService jobService = new MyJobService();
            FirebaseJobDispatcher dispatcher = VolleyManager.getInstance(server.context).getJobDispatcher();
            Bundle extras = new Bundle();

            //Do a full Sync
            extras.putString("type", "eventsFullSync");
            // The same Bundle object goes to both schedule calls, with type overwritten to
            // teamsFullSync between them.
            jobService.scheduleJob(dispatcher, extras, "eventSync");
            extras.putString("type", "teamsFullSync");
            jobService.scheduleJob(dispatcher, extras, "teamSync");

            //Show a generic notification stating you have new Messages here
            NotificationHelper notificationHelper = new NotificationHelper(server.context);
            Intent intent = new Intent(server.context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationHelper.showNotification("Alert!", "You have new messages!", String.valueOf(System.currentTimeMillis()), 1, intent);

            //Build bundles for the new feed items
            List<Bundle> bundles = new ArrayList<>();

            JSONObject announcement;
            String timeStamp;
            // A missing preference counts as time zero, so every announcement passes the cut-off.
            Timestamp latest = new Timestamp(Long.valueOf(PreferenceManager.getDefaultSharedPreferences(server.context).getString("latestFeedTimestamp", "0")));
            Timestamp incoming;
            // The walk starts at the last array entry and moves back, so the newest item must be
            // last. It stops at the first item older than the cut-off. For example, a cut-off of
            // 1000 with times 900, 1000, 1100 stores 1100 as the new cut-off, keeps 1100 and 1000,
            // and stops at 900. Equal times pass because before is strict.
            for(int i = numAnnouncements-1; i >= 0; i--) {
                announcement = announcementsArray.getJSONObject(i);
                timeStamp = ServerRequest.parseTimestamp(announcement.getString("date"));

                incoming = new Timestamp(Long.valueOf(timeStamp));
                if(incoming.before(latest))
                    break;

                // Updating the new latest timestamp from Server
                if(i==numAnnouncements-1)
                    PreferenceManager.getDefaultSharedPreferences(server.context).edit().putString("latestFeedTimestamp", timeStamp).commit();

                // Each kept announcement becomes a feed Bundle with eventId NA, subscribed 0 and
                // type announcement. Only the last entry's time is written back as the new
                // cut-off, and only if that entry passed the check.
                Bundle feedItem = new Bundle();
                feedItem.putString("eventId", "NA");
                feedItem.putString("title", announcement.getString("title"));
                feedItem.putString("message", announcement.getString("message"));
                feedItem.putString("time", timeStamp);
                feedItem.putString("subscribed", "0");
                feedItem.putString("type", "announcement");
                bundles.add(feedItem);
            }

            // Store the new feed items
            FeedRepository.insertFeeds(server.context, bundles.toArray(new Bundle[0]));
        } catch (JSONException e) {
            // A parse error at any step after the success check is only printed. Bundles gathered
            // so far are not stored, because the insert comes after the loop.
            e.printStackTrace();
        }
    }
}
