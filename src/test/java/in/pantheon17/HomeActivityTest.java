/*
 * Robolectric tests of the home screen: the first launch through the welcome screen, the four
 * navigation tabs and their colours, the feed badge, recreation and back handling, and event
 * status updates after destruction. Views are checked through find and shows, which see only shown
 * views, so a fragment counts as displayed only when its title is visible. homeAfterWelcome sets
 * the two preference flags that a later launch has.
 */
package in.pantheon17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synnapps.carouselview.CarouselView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import in.pantheon17.ui.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The first shown view in view's tree that matches. */
    private static View find(View view, Predicate<View> matches) {
        // A hidden view ends the search of its whole branch, since its children are not shown
        // either; a match counts only when it is shown.
        if (!view.isShown() || matches.test(view)) {
            return view.isShown() ? view : null;
        }
        // Searches depth first in child order, and the first match wins; for a view that is not a
        // group the instanceof test ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares characters, so styled text also counts; for example, shows(tab,
        // "3") finds a badge reading exactly 3 but not 13.
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null;
    }

    /** A later launch: welcome completed, start-up data loaded. */
    private static ActivityController<HomeActivity> homeAfterWelcome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("welcome_screen", Context.MODE_PRIVATE).edit()
                .putBoolean(WelcomeActivity.class.getName(), true).commit();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isInitialised", true).commit();
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @Test
    public void firstLaunchShowsWelcomeThenHome() throws Exception {
        // With no preferences set, HomeActivity must start WelcomeActivity at once.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        View page = welcome.getWindow().getDecorView();
        assertTrue(shows(page, "Welcome") && shows(page, "Log In") && shows(page, "Sign Up"));

        welcome.onBackPressed();
        // button1 is the dialog's positive button, which here skips the intro and finishes the
        // welcome screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        // Hands the welcome screen's result code back to home, as the framework does when an
        // activity returns.
        shadowOf(home).receiveResult(intent, shadowOf(welcome).getResultCode(), null);
        View screen = home.getWindow().getDecorView();
        // This class has no server rule, so await here only runs the looper.
        ReplacementServer.await(() -> PreferenceManager.getDefaultSharedPreferences(home).contains("isInitialised"));

        assertTrue(shows(screen, home.getString(R.string.title_home)));
        assertEquals(6, ((ViewGroup) find(screen, v -> v instanceof CarouselView)).getChildCount());
        assertTrue(shows(screen, "Inauguration at 9:30 AM in the Main Auditorium."));
        ViewGroup navigation = home.findViewById(R.id.navigation);
        assertTrue(navigation.isShown() && navigation.getChildCount() == 4);
        // A fresh launch after the welcome result must not show the welcome screen again.
        assertNull(shadowOf(Robolectric.buildActivity(HomeActivity.class).setup().get()).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsFragmentAndColoursTheBars() {
        HomeActivity home = homeAfterWelcome().get();
        ViewGroup navigation = home.findViewById(R.id.navigation);
        // The three arrays are indexed by tab position 0 to 3 and must keep that order.
        int[] titles = {R.string.title_home, R.string.title_schedule, R.string.title_feed, R.string.title_info};
        int[] main = {R.color.colorPrimary, R.color.niceRed, R.color.niceYellow, R.color.niceGreen};
        int[] dark = {R.color.colorPrimaryDark, R.color.niceRedDark, R.color.niceYellowDark, R.color.niceGreenDark};
        // Visits tabs 1, 2, 3 and then 0, so going back home is checked after the others have been
        // shown.
        for (int tab : new int[]{1, 2, 3, 0}) {
            navigation.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int other = 0; other < 4; other++) {
                assertEquals(other == tab, shows(home.getWindow().getDecorView(), home.getString(titles[other])));
            }
            // The navigation background takes the tab's main colour and the status bar its dark
            // shade; for example, tab 1 expects niceRed and niceRedDark.
            assertEquals(home.getColor(main[tab]), ((ColorDrawable) navigation.getBackground()).getColor());
            assertEquals(home.getColor(dark[tab]), home.getWindow().getStatusBarColor());
        }
    }

    @Test
    public void feedBadgeShowsStoredCountAndClearsOnFeedTab() {
        // Set before launch so that the badge is drawn from the stored count.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("unreadCount", 3).commit();
        HomeActivity home = homeAfterWelcome().get();
        ViewGroup feedTab = (ViewGroup) ((ViewGroup) home.findViewById(R.id.navigation)).getChildAt(2);
        assertTrue(shows(feedTab, "3"));

        feedTab.performClick();
        // The tap must both hide the badge and reset the stored count to 0; the default of -1
        // tells a missing key apart from a reset.
        assertFalse(shows(feedTab, "3"));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(home).getInt("unreadCount", -1));
    }

    @Test
    public void recreatedHomeKeepsItsTabAndBackGoesHomeThenLeaves() {
        ActivityController<HomeActivity> controller = homeAfterWelcome();
        ((ViewGroup) controller.get().findViewById(R.id.navigation)).getChildAt(3).performClick();
        HomeActivity home = controller.recreate().get();
        assertTrue(shows(home.getWindow().getDecorView(), home.getString(R.string.title_info)));

        // The first back returns from another tab to home; the second back leaves the activity.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(home.getWindow().getDecorView(), home.getString(R.string.title_home)));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void destroyedHomeNoLongerHearsEventStatuses() {
        // Destroyed before the database change, so any listener still registered would write
        // eurekaStatus as false.
        HomeActivity home = homeAfterWelcome().destroy().get();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("eventsStatus/eureka").setValue(false);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            // True, which is also the default for a missing key, means no false flag was written
            // after destruction.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("eurekaStatus", true));
        } finally {
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("eventsStatus/eureka").setValue(true);
        }
    }
}
