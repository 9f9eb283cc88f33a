/*
 * Stores feed items through the content resolver at Feed.CONTENT_URI. As each item is handled, it
 * is pushed to the live FeedFragment listener, and subscribed items also go to the HomeFragment
 * listener. The single insert also records the item's time and raises an unread counter in the
 * default SharedPreferences. The batch insert instead raises HomeActivity.unreadCount whenever a
 * listener call fails. Announcements from the server are turned into feed bundles and sent through
 * the batch path.
 */
package in.pantheon17.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import in.pantheon17.HomeActivity;
import in.pantheon17.e.FeedItem;
import in.pantheon17.network.ServerRequest;
import in.pantheon17.ui.FeedFragment;
import in.pantheon17.ui.HomeFragment;
import in.pantheon17.utils.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedRepository {

    /**
     * MAX over a TEXT time column compares the values as strings. Returns "" when the query fails
     * or returns no rows.
     */
    public static String getLatestFeedTime(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String selection = null;
        String sortOrder = null;
        String[] selectionArgs = null;
        String[] projection = new String[]{"MAX(time) AS max_time"};
        Cursor cursor = resolver.query(Feed.CONTENT_URI, projection, selection, selectionArgs, sortOrder);
        if (cursor == null) {
            return "";
        }

        if (cursor.getCount() < 1) {
            cursor.close();
            return "";
        }
        cursor.moveToNext();
        String maxTimestamp = cursor.getString(cursor.getColumnIndex("max_time"));
        cursor.close();
        return maxTimestamp;
    }

    /**
     * Bundle keys that are absent read as null and are stored as null.
     */
    public static void insertFeed(Context context, Bundle bundle) {
        String eventId = bundle.getString("eventId");
        String title = bundle.getString("title");
        String message = bundle.getString("message");
        String time = bundle.getString("time");
        String type = bundle.getString("type");
        String subscribed = bundle.getString("subscribed");
        Log.d("FeedContract", "insertFeed: time:" + time);
        ContentValues values = new ContentValues();
        values.put("eventId", eventId);
        values.put("title", title);
        values.put("message", message);
        values.put("time", time);
        values.put("type", type);
        values.put("subscribed", subscribed);
        Log.i("FeedContract", "Inserting feed");
        context.getContentResolver().insert(Feed.CONTENT_URI, values);
        Log.i("FeedContract", "insertFeed: maxFirebaseTime: " + time);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously. The stored timestamp is this item's time, even if it is
        // older than one already stored.
        preferences.edit()
                .putString("latestFeedTimestamp", time)
                .putInt("unreadCount", preferences.getInt("unreadCount", 0) + 1)
                .commit();
        // The feed list gets the item in the yellow-black color. A subscribed item ("1") is also
        // sent to the home list in the primary black color. Any exception, such as a listener
        // field being null, is logged and swallowed after the row and preferences are already
        // written.
        try {
            Log.d("FeedContract", "insertFeed: before callback call");
            FeedItem feedItem = new FeedItem(eventId, title, message, time, ThemeColors.instance.getNiceYellowBlackColor());
            FeedFragment.liveUpdates.onNewFeed(feedItem);
            if ("1".equals(subscribed)) {
                feedItem = new FeedItem(eventId, title, message, time, ThemeColors.instance.getPrimaryBlackColor());
                HomeFragment.feedUpdates.onNewFeed(feedItem);
            }
        } catch (Exception e) {
            Log.w("FeedContract", "insertFeed: New Feed in Background");
            e.printStackTrace();
        }
    }

    /**
     * Listeners are called per item before the single bulkInsert at the end. A failing call raises
     * HomeActivity.unreadCount rather than the preference counter, and the preference timestamp is
     * not touched.
     */
    public static void insertFeeds(Context context, Bundle[] bundles) {
        int length = bundles.length;
        ContentValues[] values = new ContentValues[length];
        for (int i = 0; i < length; i++) {
            String eventId = bundles[i].getString("eventId");
            String title = bundles[i].getString("title");
            String message = bundles[i].getString("message");
            String time = bundles[i].getString("time");
            String type = bundles[i].getString("type");
            String subscribed = bundles[i].getString("subscribed");
            values[i] = new ContentValues();
            values[i].put("eventId", eventId);
            values[i].put("title", title);
            values[i].put("message", message);
            values[i].put("time", time);
            values[i].put("type", type);
            values[i].put("subscribed", subscribed);
            try {
                Log.d("FeedContract", "insertFeed: before callback call");
                FeedItem feedItem = new FeedItem(eventId, title, message, time, ThemeColors.instance.getNiceYellowBlackColor());
                FeedFragment.liveUpdates.onNewFeed(feedItem);
                if ("1".equals(subscribed)) {
                    feedItem = new FeedItem(eventId, title, message, time, ThemeColors.instance.getPrimaryBlackColor());
                    HomeFragment.feedUpdates.onNewFeed(feedItem);
                }
            } catch (Exception e) {
                // If the feed-list call succeeds but the home call throws, the count is still
                // raised for that item.
                Log.d("FeedContract", "insertFeedFromBundles: In Background");
                HomeActivity.unreadCount++;
            }
        }
        Log.i("FeedContract", "Inserting feed");
        context.getContentResolver().bulkInsert(Feed.CONTENT_URI, values);
    }

    /**
     * Each announcement becomes a bundle with eventId "NA" and type "announcement", with its date
     * converted by ServerRequest.parseTimestamp. An element that fails JSON reading is printed and
     * skipped, and the rest still go through.
     */
    public static void insertAnnouncements(Context context, JSONArray data) {
        int length = data.length();
        List<Bundle> listBundle = new ArrayList<>();
        for (int i = 0; i < length; i ++) {
            try {
                JSONObject announcement = data.getJSONObject(i);
                String time = ServerRequest.parseTimestamp(announcement.getString("date"));
                Bundle bundle = new Bundle();
                bundle.putString("eventId", "NA");
                bundle.putString("title", announcement.getString("title"));
                bundle.putString("message", announcement.getString("message"));
                bundle.putString("time", time);
                bundle.putString("subscribed", "0");
                bundle.putString("type", "announcement");
                listBundle.add(bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only the last announcement is marked subscribed, so only it also reaches the home list.
        // For example, with three announcements the first two go only to the feed list and the
        // third goes to both. An empty list leaves all flags alone and passes a zero-length array
        // on.
        if (!listBundle.isEmpty())
            listBundle.get(listBundle.size() - 1).putString("subscribed", "1");
        FeedRepository.insertFeeds(context, listBundle.toArray(new Bundle[0]));
    }
}
