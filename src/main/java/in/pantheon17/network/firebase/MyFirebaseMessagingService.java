/*
 * Receives Firebase Cloud Messaging data messages and turns each into local work: a stored feed
 * item with a notification, a scheduled background job, or a broadcast. handleDataMessage checks
 * routing flags in a fixed order (personal message, event sync, team sync, feed sync) and stops at
 * the first one that is set. Only after that does updateCode choose between an announcement, a
 * team update and an event update. Most paths end with a local pushNotification broadcast.
 * Announcements are checked against the same latestFeedTimestamp cut-off that the feed sync
 * listener uses.
 */
package in.pantheon17.network.firebase;

import android.support.v4.content.LocalBroadcastManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.pantheon17.HomeActivity;
import in.pantheon17.data.FeedRepository;
import in.pantheon17.network.MyJobService;
import in.pantheon17.network.VolleyManager;
import in.pantheon17.ui.FeedFragment;
import in.pantheon17.ui.HomeFragment;
import in.pantheon17.utils.NotificationHelper;

import java.sql.Timestamp;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;


        /*
            Handle the data payload
        */

        if (remoteMessage.getData().size() > 0) {

            Log.i(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try {
                // The data map holds string keys and values, so every field reaches
                // handleDataMessage as text. org.json's getInt and getBoolean convert text such as
                // 3 or true.
                JSONObject json = new JSONObject(remoteMessage.getData());
                handleDataMessage(json);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }


    /*
    * Handle a data message received from the server
    * */
    private void handleDataMessage(JSONObject json) {
        String id, title, message, timestamp;
        int updateCode;
        Log.i(TAG, "Json : " + json.toString());
        // All five fields are required. A missing one throws JSONException and the whole message
        // is dropped with only a log line, even when a routing flag below would not need that
        // field.
        try {
            title = json.getString("title");
            message = json.getString("message");
            updateCode = json.getInt("updateCode");
            timestamp = json.getString("timestamp");
            id = json.getString("eventId");
            try {
                // This only checks that the timestamp parses as a long. For example, abc is
                // replaced by the current time in milliseconds, so the later Timestamp
                // construction cannot fail on it.
                Long.valueOf(timestamp);
            } catch (Exception e) {
                Log.w(TAG, "handleDataMessage: Invalid Server Time");
                timestamp = String.valueOf(System.currentTimeMillis());
            }

            // While notifications are disabled, static flags are set so the feed and home screens
            // know to refresh, and the message is still handled below.
            if(!NotificationHelper.isEnabled()) {
                FeedFragment.needsRefresh = true;
                HomeFragment.feedSubscribed = true;
            }

            MyJobService jobService = new MyJobService();
            FirebaseJobDispatcher dispatcher = VolleyManager.getInstance(this).getJobDispatcher();

            // Personalized Message
            if (json.has("personalMessage") && json.getBoolean("personalMessage")) {
                // A personal message is kept only when its pantheonId equals the value stored
                // under that key in the default preferences. It is stored with subscribed 1 and
                // shown at once, with no timestamp cut-off. The method returns either way, so a
                // personal message never reaches the sync flags or updateCode.
                final String PUSHCODE_KEY = "pantheonId";
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                String pushCode = sharedPreferences.getString(PUSHCODE_KEY, "");
                if (json.has("pantheonId") && pushCode.equals(json.getString("pantheonId"))) {
                    Bundle feedItem = new Bundle();
                    feedItem.putString("eventId", "NA");
                    feedItem.putString("title", title);
                    feedItem.putString("message", message);
                    feedItem.putString("time", timestamp);
                    feedItem.putString("subscribed", "1");
                    feedItem.putString("type", "announcement");
                    FeedRepository.insertFeed(getApplicationContext(), feedItem);
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    NotificationHelper helper = new NotificationHelper(this);
                    helper.showNotification(title, message, timestamp, 1, intent);
                    broadcastPushNotification(message);
                }
                return;
            }

            // The three sync flags are checked in this order, and the first one set wins. Each one
            // only schedules a job, tagged eventSync, teamSync or feedSync, and then broadcasts.
            if (json.has("eventSync") && json.getBoolean("eventSync")) {
                Bundle extras = new Bundle();
                extras.putString("type", "eventsFullSync");
                jobService.scheduleJob(dispatcher, extras, "eventSync");
                broadcastPushNotification(message);
                return;
            }
            if (json.has("teamSync") && json.getBoolean("teamSync")) {
                Bundle extras = new Bundle();
                extras.putString("type", "teamsFullSync");
                jobService.scheduleJob(dispatcher, extras, "teamSync");
                broadcastPushNotification(message);
                return;
            }
            if (json.has("feedSync") && json.getBoolean("feedSync")) {
                Bundle extras = new Bundle();
                extras.putString("type", "feedsSync");
                jobService.scheduleJob(dispatcher, extras, "feedSync");
                broadcastPushNotification(message);
                return;
            }

            Log.i(TAG, "title: " + title);
            Log.i(TAG, "message: " + message);
            Log.i(TAG, "updateCode: " + updateCode);
            Log.i(TAG, "timestamp: " + timestamp);
            Log.i(TAG, "EventID:" + id);
            // Used only by the announcement branch; the update branches schedule jobs instead.
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);

            // Announcement
            if (updateCode == 0) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                Log.i(TAG, "handleDataMessage: Old Announcement");
                Timestamp incoming = new Timestamp(Long.valueOf(timestamp));
                // For example, with a stored cut-off of 1000, an incoming time of 999 drops the
                // message with no feed item, notification or broadcast, while 1000 or later is
                // kept. The cut-off is read here but not written.
                String storedLatest = sharedPreferences.getString("latestFeedTimestamp", "0");
                Log.w(TAG, "handleDataMessage: Stored Latest Time: " + storedLatest);
                Log.w(TAG, "handleDataMessage: Incoming Time: " + incoming);

                if(incoming.before(new Timestamp(Long.valueOf(storedLatest))))
                    return;

                Log.i(TAG, "No, it was New Announcement");

                // Broadcast announcements are stored with subscribed 0, unlike personal messages.
                Bundle feedItem = new Bundle();
                feedItem.putString("eventId", "NA");
                feedItem.putString("title", title);
                feedItem.putString("message", message);
                feedItem.putString("time", timestamp);
                feedItem.putString("subscribed", "0");
                feedItem.putString("type", "announcement");
                FeedRepository.insertFeed(getApplicationContext(), feedItem);

                NotificationHelper helper = new NotificationHelper(this);
                helper.showNotification(title, message, timestamp, 1, intent);
            } else if (updateCode == 3) {
                Bundle extras = new Bundle();
                String teamName, eventName;
                try {
                    eventName = json.getString("eventName");
                    teamName = json.getString("teamName");
                } catch (JSONException e) {
                    Log.e(TAG, "handleDataMessage: " + e.getMessage());
                    return;
                }
                extras.putString("type", "teamUpdate");
                extras.putString("teamName", teamName);
                extras.putString("eventName", eventName);
                jobService.scheduleJob(dispatcher, extras, eventName + teamName);
            } else {
                // Every code other than 0 and 3 lands here as an eventUpdate job. isResult is true
                // only for 2, and the job tag is the event id followed by the timestamp. The
                // extras are the fields that ServerRequest.fetchEvent lists for its bundle.
                Log.i(TAG, "Update Operation");
                // 2 = Result Declared
                Bundle extras = new Bundle();
                extras.putString("type", "eventUpdate");
                extras.putString("eventId", id);
                extras.putString("title", title);
                extras.putString("message", message);
                extras.putString("time", timestamp);
                extras.putBoolean("isResult", (updateCode == 2));
                jobService.scheduleJob(dispatcher, extras, id + timestamp);
            }
            // Reached by an announcement that passes the cut-off, by a scheduled team update and
            // by every event update.
            broadcastPushNotification(message);
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /*
    * Tells the home screen, while it shows, that a push notification was received
    * */
    private void broadcastPushNotification(String message) {
        // A local receiver must register for the action pushNotification and read the message
        // extra. Only receivers inside this app see a LocalBroadcastManager broadcast.
        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
    }
}
