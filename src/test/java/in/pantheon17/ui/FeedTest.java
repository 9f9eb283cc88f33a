/*
 * Checks the home screen's feeds under Robolectric, using the ReplacementServer rule for the app's
 * network calls. start() marks the welcome flow as seen, builds HomeActivity and waits for the
 * start-up state. arrive() then writes one feed item through FeedRepository and drains the main
 * looper so the lists rebind. find() and row() walk the view tree because rows share one layout id
 * and can only be told apart by their text. One test follows a personal feed row's click, share
 * and floating-button intents; the other checks that new items go on top and that the unread badge
 * survives a rebuilt activity.
 */
package in.pantheon17.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.design.widget.FloatingActionButton;

import java.util.function.Predicate;

import in.pantheon17.HomeActivity;
import in.pantheon17.R;
import in.pantheon17.ReplacementServer;
import in.pantheon17.data.FeedRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Rule public ReplacementServer server = new ReplacementServer();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the home screen once the start-up data and the feed sync are in. */
    private ActivityController<HomeActivity> start() throws InterruptedException {
        // The flag is keyed by WelcomeActivity's class name; commit() writes it before setup() so
        // HomeActivity can read it while it starts.
        context.getSharedPreferences("welcome_screen", Context.MODE_PRIVATE).edit().putBoolean(WelcomeActivity.class.getName(), true).commit();
        // setup() takes the activity through create, start and resume, so it is live while the
        // wait below runs.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Both conditions must hold; any single notification posted to the shadow
        // NotificationManager satisfies the second.
        ReplacementServer.await(() -> PreferenceManager.getDefaultSharedPreferences(context).contains("isInitialised")
                && shadowOf(context.getSystemService(NotificationManager.class)).size() > 0);
        return controller;
    }

    /** Stores a feed item through the app, as a push or sync would. */
    private void arrive(String eventId, String title, String subscribed) throws InterruptedException {
        Bundle item = new Bundle();
        item.putString("eventId", eventId);
        item.putString("title", title);
        item.putString("message", title + " message");
        // The time is the current milliseconds as a string, so a later arrive() in the same test
        // carries an equal or later stamp.
        item.putString("time", String.valueOf(System.currentTimeMillis()));
        // The tests pass "1" for an item they then find in the personal feed list and "0" for one
        // they find in the feed tab.
        item.putString("subscribed", subscribed);
        item.putString("type", "announcement");
        FeedRepository.insertFeed(context, item);
        // Draining the main looper runs whatever the insert posted, so callers can look for the
        // row right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that tests a view before its children and returns the first match in
     * child order; a leaf skips the loop because the instanceof check fails. Returns null when
     * nothing matches.
     */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Returns the first view with the feed item id whose subtree has a TextView showing exactly
     * the title, or null, in which case the caller's click throws.
     */
    private static View row(View list, String title) {
        return find(list, v -> v.getId() == R.id.feed_item_main_layout
                && find(v, t -> t instanceof TextView && title.equals(((TextView) t).getText().toString())) != null);
    }

    @Test
    public void personalFeedOpensTheEventAndShares() throws Exception {
        HomeActivity activity = start().get();
        arrive("1", "Inauguration moved", "1");
        View row = row(activity.findViewById(R.id.personal_feed_recycler_view), "Inauguration moved");

        // Each getNextStartedActivity() takes the oldest queued intent, so each check below sees
        // only the intent from its own click.
        row.performClick();
        assertEquals(EventDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first ImageView in the row is clicked as the share button; the shared text must
        // equal the message arrive() built from the title.
        find(row, v -> v instanceof ImageView).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Inauguration moved message", shared.getStringExtra(Intent.EXTRA_TEXT));

        // The floating button is found from the scroll view's parent, so it sits beside the scroll
        // view and not inside it.
        find((View) activity.findViewById(R.id.home_scroll_view).getParent(), v -> v instanceof FloatingActionButton).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String badge(HomeActivity activity) {
        // The third navigation tab's second child is read as its badge text.
        ViewGroup tab = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(2);
        return ((TextView) tab.getChildAt(1)).getText().toString();
    }

    @Test
    public void feedTabShowsNewItemsOnTopAndTheBadgeCountsThoseArrivingElsewhere() throws Exception {
        ActivityController<HomeActivity> controller = start();
        HomeActivity activity = controller.get();
        ViewGroup tabs = activity.findViewById(R.id.navigation);
        // The feed tab is opened before the item arrives, so that item is seen at once and the
        // badge does not count it.
        tabs.getChildAt(2).performClick();
        arrive("NA", "Gates open", "0");
        View list = activity.findViewById(R.id.feed_recycler_view);
        // The first feed item row in the list must be the new one.
        assertEquals(find(list, v -> v.getId() == R.id.feed_item_main_layout), row(list, "Gates open"));

        tabs.getChildAt(0).performClick();
        // An item that arrives while the first tab is shown is counted, so the badge reads "1".
        arrive("NA", "Lunch served", "0");
        assertEquals("1", badge(activity));

        // A freshly built activity must still show "1", so the count cannot live only in the
        // destroyed activity's views.
        controller.pause().stop().destroy();
        assertEquals("1", badge(Robolectric.buildActivity(HomeActivity.class).setup().get()));
    }
}
