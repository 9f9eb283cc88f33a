/*
 * Robolectric tests of push message handling. receive builds a data message, by default a general
 * announcement with update code 0 and no linked event, and hands it to a freshly set up
 * MyFirebaseMessagingService. Tests then read the stored feeds and the posted notifications. They
 * check that an older announcement is dropped, a personal message reaches only the matching id,
 * the home screen toasts on an accepted push and a result push adds a congratulation.
 */
package in.pantheon17.network.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import in.pantheon17.HomeActivity;
import in.pantheon17.ReplacementServer;
import in.pantheon17.e.FeedItem;
import in.pantheon17.ui.WelcomeActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Rule public ReplacementServer server = new ReplacementServer();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Hands a data message to the app's service, as the messaging host does. */
    private void receive(String title, long time, String... extra) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("message", title + " in the Main Auditorium");
        data.put("updateCode", "0");
        data.put("timestamp", String.valueOf(time));
        // "NA" is the no-event marker that the feed click handler also checks for.
        data.put("eventId", "NA");
        // Extra arguments are key and value pairs that overwrite the defaults; for example,
        // "updateCode", "2" replaces 0.
        for (int i = 0; i < extra.length; i += 2) data.put(extra[i], extra[i + 1]);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("sender", data));
    }

    private List<Notification> notifications() {
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private String titles(String feed) {
        StringBuilder titles = new StringBuilder();
        // A ';' follows each title, so startsWith("X;") matches the first stored title in full and
        // not just a prefix of it.
        for (FeedItem item : FeedItem.loadFeeds(context, feed)) titles.append(item.getTitle()).append(';');
        return titles.toString();
    }

    @Test
    public void announcementLandsInTheFeedAndNotifiesUnlessOlderThanTheLatest() {
        receive("Prize distribution today", System.currentTimeMillis());
        // A fixed timestamp below the current time, so it is older than the announcement just
        // stored.
        receive("Old news", 1507800000000L);

        assertTrue(titles("all_feed").startsWith("Prize distribution today;"));
        assertFalse(titles("all_feed").contains("Old news"));
        // Only the first message notifies; the old one is neither stored nor notified.
        assertEquals(1, notifications().size());
        assertEquals("Prize distribution today", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void personalMessageLandsOnlyForTheStoredId() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pantheonId", "PA17/10001").commit();
        // This message names a different id from the stored one, so only the next one may land and
        // notify.
        receive("Your team is through", System.currentTimeMillis(), "personalMessage", "true", "pantheonId", "PA17/10002");
        receive("Your team won", System.currentTimeMillis(), "personalMessage", "true", "pantheonId", "PA17/10001");

        // The accepted personal message goes to subscribed_feed, and the refused one must not
        // reach all_feed either.
        assertTrue(titles("subscribed_feed").startsWith("Your team won;"));
        assertFalse(titles("all_feed").contains("Your team is through"));
        assertEquals(1, notifications().size());
    }

    @Test
    public void anAcceptedPushShowsNewUpdateOnTheHomeScreen() {
        context.getSharedPreferences("welcome_screen", Context.MODE_PRIVATE).edit().putBoolean(WelcomeActivity.class.getName(), true).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isInitialised", true).commit();
        // The home screen must be running to show the toast; the controller is not kept.
        Robolectric.buildActivity(HomeActivity.class).setup();
        receive("Prize distribution today", System.currentTimeMillis());
        // Runs queued main-thread work before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("New update", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultPushStoresTheCongratulationBesideTheUpdate() throws Exception {
        // A member of Team_Alpha, first in event 2 (Debate)
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pantheonId", "PA17/10001")
                .putString("formalinformal", "Team_Alpha").commit();
        receive("Debate results", System.currentTimeMillis(), "updateCode", "2", "eventId", "2");
        // Two notifications are expected, one for the update and one for the congratulation;
        // polling covers the round trip to the server.
        ReplacementServer.await(() -> notifications().size() == 2);

        // The congratulation must be stored ahead of the update it follows.
        assertTrue(titles("all_feed").startsWith("Congratulations!;Debate results;"));
    }
}
