/*
 * Handles the reply to an event fetch started from an update Bundle holding eventId, title,
 * message, time and isResult. On success, the event row is rewritten while keeping the local
 * subscribed flag, and a feed entry is built from the Bundle. A notification that opens
 * EventDetailActivity is then shown, and results are passed to TeamContract. The event is stored
 * before the result jobs are scheduled. A false success flag, or a body that fails to parse,
 * leaves everything unchanged.
 */
package in.pantheon17.network;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import in.pantheon17.data.EventRepository;
import in.pantheon17.data.FeedRepository;
import in.pantheon17.data.TeamContract;
import in.pantheon17.ui.EventDetailActivity;
import in.pantheon17.utils.NotificationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the updated event with its stored subscription, adds the update to the feed linked to
 * the event, notifies, and for a result schedules the podium teams' result jobs.
 */
class EventUpdateListener implements com.android.volley.Response.Listener<String> {

    final ServerRequest server;
    final Bundle update;

    EventUpdateListener(ServerRequest server, Bundle update) {
        this.server = server;
        this.update = update;
    }

    @Override
    public void onResponse(String response) {
        Log.i(ServerRequest.TAG, "Response: " + response);
        try {
            JSONObject serverResponse = new JSONObject(response);
            // An unknown event (404) changes nothing.
            if (!serverResponse.getBoolean("success"))
                return;
            String eventId = update.getString("eventId");
            // The flag is read before the insert and written into the event, so the stored row
            // keeps the user's current choice whatever the server sends; it is stored as the
            // string "1" or "0".
            String subscribed = EventRepository.isSubscribed(server.context, eventId) ? "1" : "0";
            JSONObject event = serverResponse.getJSONObject("data");
            event.put("subscribed", subscribed);
            EventRepository.insertEventFromJson(server.context, event);

            // Subscribers also see the update on the home screen's feed.
            boolean isResult = update.getBoolean("isResult");
            Bundle feedItem = new Bundle();
            feedItem.putString("eventId", eventId);
            feedItem.putString("title", update.getString("title"));
            feedItem.putString("message", update.getString("message"));
            feedItem.putString("time", update.getString("time"));
            feedItem.putString("subscribed", subscribed);
            // The feed entry carries the same subscribed string as the stored event, so the two
            // agree.
            feedItem.putString("type", isResult ? "result" : "announcement");
            FeedRepository.insertFeed(server.context, feedItem);

            // Type 3 shows the trophy, type 2 the schedule icon.
            Intent intent = new Intent(server.context, EventDetailActivity.class);
            intent.setAction(eventId);
            NotificationHelper helper = new NotificationHelper(server.context);
            helper.showNotification(update.getString("title"), update.getString("message"), update.getString("time"), isResult ? 3 : 2, intent);

            // The ranks were just stored, so the result jobs read the new podium.
            if (isResult)
                TeamContract.sendEventResults(server.context, update);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
