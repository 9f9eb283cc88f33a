/*
 * Robolectric tests for work the home screen starts by itself: the feed sync against the
 * replacement server, and the registration flags that the carousel reads from the event status
 * database. Each test marks start-up as done through start and launches HomeActivity. It then
 * drives the main looper until background answers have arrived, and only then checks the stored
 * feed, the notifications or which pages open a form.
 */
package in.pantheon17;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.synnapps.carouselview.CarouselView;

import in.pantheon17.e.FeedItem;
import in.pantheon17.ui.WelcomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {
    /**
     * Each test gets its own server, started before the test and stopped after it.
     */
    @Rule public ReplacementServer server = new ReplacementServer();

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    /** Opens the home screen, with the start-up data taken as loaded. */
    private HomeActivity start() {
        // Without this flag HomeActivity first starts WelcomeActivity, as the first-launch test in
        // HomeActivityTest shows.
        context.getSharedPreferences("welcome_screen", Context.MODE_PRIVATE).edit().putBoolean(WelcomeActivity.class.getName(), true).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isInitialised", true).commit();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (FeedItem item : FeedItem.loadFeeds(context, "all_feed")) titles.add(item.getTitle());
        return titles;
    }

    @Test
    public void feedSyncAtStartStoresEveryNewAnnouncement() throws Exception {
        // The database outlives one test here: start from an empty feed
        context.getContentResolver().delete(in.pantheon17.data.Feed.CONTENT_URI, null, null);
        // The start-up data's latest announcement, 2017-10-13T03:00:00Z
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("latestFeedTimestamp", "1507863600000").commit();
        start();
        // Waits for the first notification as the sign that the sync ran; await gives up after 500
        // rounds, and then the asserts below fail.
        ReplacementServer.await(() -> shadowOf(notifications).size() > 0);

        // Exactly these two titles, in this order, must be stored; any extra or repeated
        // announcement breaks the list equality.
        assertEquals(Arrays.asList("Quiz results", "Opening ceremony"), titles());
        assertEquals("You have new messages!", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /** Taps each carousel page in turn; true where it opens the registration form. */
    private static boolean[] registrationOpens(HomeActivity activity) {
        // The carousel is the first child of home_content_linear_layout, and its children are the
        // pages, one per event.
        ViewGroup pages = (CarouselView) ((ViewGroup) activity.findViewById(R.id.home_content_linear_layout)).getChildAt(0);
        boolean[] opens = new boolean[pages.getChildCount()];
        for (int i = 0; i < opens.length; i++) {
            pages.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so one page's launch cannot be
            // counted again for the next page.
            opens[i] = shadowOf(activity).getNextStartedActivity() != null;
        }
        return opens;
    }

    @Test
    public void registrationFlagsFollowTheDatabase() throws Exception {
        HomeActivity activity = start();
        // Runs queued main-thread work before the pages are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // illuminati, eureka, codezilla, droidtrooper, cyberbrigeton, formalinformal
        assertArrayEquals(new boolean[]{true, true, true, false, false, true}, registrationOpens(activity));
        // After the loop, the latest toast comes from the last closed page tapped, which is page
        // 4.
        assertEquals("Registrations for this event has been closed.", ShadowToast.getTextOfLatestToast());

        // Closing eureka in the database must flip page 1 to closed once the looper runs, without
        // restarting the activity.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("eventsStatus/eureka").setValue(false);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            assertArrayEquals(new boolean[]{true, false, true, false, false, true}, registrationOpens(activity));
        } finally {
            // Reopens eureka in any case, because the database state outlives this test and the
            // other tests expect eureka to be open.
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("eventsStatus/eureka").setValue(true);
        }
    }
}
