/*
 * Walks the Info tab's pages under Robolectric and checks their texts, expand and collapse
 * behaviour, and link intents. page() opens the home screen with the start-up load marked done,
 * switches to the fourth navigation tab, clicks the inner tab whose text matches, and returns the
 * list inside the pager's visible page. The tests address views by child index in that list, so a
 * reordered layout breaks them. registerBrowser() adds an activity that handles https VIEW
 * intents. This lets a test first check that link clicks start nothing while no app can open them,
 * then that they start the right page once one can. The home field shares page()'s activity with
 * the tests.
 */
package in.pantheon17.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;

import in.pantheon17.HomeActivity;
import in.pantheon17.R;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * Set by page(); tests read started intents from it, so page() must run first.
     */
    private HomeActivity home;

    // Opens the Info tab on the home screen, then the page of that title; gives the page's list.
    private ViewGroup page(String title) {
        // Without this flag the home screen is not the one shown; commit() stores it before the
        // activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("welcome_screen", Context.MODE_PRIVATE)
                .edit().putBoolean(WelcomeActivity.class.getName(), true).commit();
        // No start-up data load: its thread would outlive the test.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("isInitialised", true).commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.navigation)).getChildAt(3).performClick();
        // Child 3 of the fragment frame is used as the Info view, matching navigation item 3
        // clicked just above.
        View info = ((ViewGroup) home.findViewById(R.id.main_fragment_frame)).getChildAt(3);
        ArrayList<View> tabs = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the title, ignoring case, so the
        // first such view in tree order is clicked; get(0) throws if there is none.
        info.findViewsWithText(tabs, title, View.FIND_VIEWS_WITH_TEXT);
        tabs.get(0).performClick();
        // Idling the looper lets the pager finish changing pages before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pager = info.findViewById(R.id.view_pager);
        // The pager's children include pages that are not shown, so the first VISIBLE child is
        // taken as the current page and its first child as the list; the loop relies on one page
        // being visible.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (ViewGroup) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            }
        }
    }

    private static String text(ViewGroup parent, int child) {
        return ((TextView) parent.getChildAt(child)).getText().toString();
    }

    /**
     * After this call, intents viewing https links resolve to an activity under an example
     * package; tests call it only after checking the case with no handler.
     */
    private static void registerBrowser() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents sent through startActivity resolve only to filters that list
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void aboutTextsExpandFromTitleAndCollapseFromArrow() {
        ViewGroup list = page("Pantheon");
        String[] titles = {"About", "Theme", "Social Cause"};
        for (int i = 0; i < titles.length; i++) {
            // Each item's first child holds a head (title, then arrow) and the content below it.
            ViewGroup item = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            ViewGroup head = (ViewGroup) item.getChildAt(0);
            assertEquals(titles[i], text(head, 0));
            View content = item.getChildAt(1);
            assertEquals(View.GONE, content.getVisibility());
            // Clicking the title expands the content and turns the arrow to 180 degrees; clicking
            // the arrow collapses it and turns the arrow back to 0.
            head.getChildAt(0).performClick();
            assertEquals(View.VISIBLE, content.getVisibility());
            assertEquals(180f, head.getChildAt(1).getRotation(), 0f);
            head.getChildAt(1).performClick();
            assertEquals(View.GONE, content.getVisibility());
            assertEquals(0f, head.getChildAt(1).getRotation(), 0f);
        }
    }

    @Test
    public void sixContactsInOrderExpandToTheirDetails() {
        ViewGroup list = page("Contact");
        // Each entry gives the head text, details child 0 and details child 4; one entry expects
        // empty text in child 4.
        String[][] contacts = {{"Faculty", "Dr. Alex Morgan", "faculty.contact@mail.example"},
                {"Press", "Sam Carter", "publicity@fest.example"},
                {"Finance", "Casey Brooks", "finance@fest.example"},
                {"Events", "Jamie Ward", "events@fest.example"},
                {"Hospitality", "Riley Quinn", ""},
                {"Web", "Avery Cole", "webteam@fest.example"}};
        // The page must hold exactly these six rows, no more.
        assertEquals(contacts.length, list.getChildCount());
        for (int i = 0; i < contacts.length; i++) {
            ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            ViewGroup head = (ViewGroup) row.getChildAt(0);
            ViewGroup details = (ViewGroup) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
            head.getChildAt(0).performClick();
            assertEquals(View.VISIBLE, row.getChildAt(1).getVisibility());
            // The three texts are compared as one array, so a failure shows all of them together.
            assertArrayEquals(contacts[i], new String[]{text(head, 0), text(details, 0), text(details, 4)});
            head.getChildAt(1).performClick();
            assertEquals(View.GONE, row.getChildAt(1).getVisibility());
        }
    }

    @Test
    public void developerPicturesAndIconsOpenTheirPagesWhereSomethingCanOpenThem() throws Exception {
        ViewGroup list = page("About");
        ViewGroup first = (ViewGroup) list.getChildAt(3);
        ViewGroup second = (ViewGroup) list.getChildAt(7);
        // Links come in groups of three: a picture at list index 0 or 4, then the two icons of the
        // row after it at 3 or 7.
        View[] links = {list.getChildAt(0), first.getChildAt(0), first.getChildAt(1),
                list.getChildAt(4), second.getChildAt(0), second.getChildAt(1)};
        String[] pages = {"https://www.facebook.com/member.one", "https://www.facebook.com/member.one",
                "https://www.linkedin.com/in/member-three", "https://www.facebook.com/member.two",
                "https://www.facebook.com/member.two", "https://www.linkedin.com/in/memberfour"};
        for (View link : links) {
            link.performClick();
        }
        // With no handler for https links registered yet, none of the six clicks may start an
        // activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        registerBrowser();
        for (int i = 0; i < links.length; i++) {
            // i % 3 gives the kind of link: 0 is the picture and is not checked for a drawable, 1
            // the first icon and 2 the second, each checked against its own resource.
            if (i % 3 != 0) {
                int logo = i % 3 == 1 ? R.drawable.ic_facebook_app_logo_green_black
                        : R.drawable.ic_linkedin_logo_green_black;
                // The shadow drawable records the resource id it was created from, so the icon is
                // checked by resource rather than by pixels.
                assertEquals(logo, shadowOf(((ImageView) links[i]).getDrawable()).getCreatedFromResId());
            }
            links[i].performClick();
            // getDataString() gives the intent's URI as text; each click's intent is taken off the
            // queue before the next click.
            assertEquals(pages[i], shadowOf(home).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void licensesButtonOpensNameVersionLinksAndLicenses() throws Exception {
        // Child 8 of the About page's list is clicked as the licenses button.
        page("About").getChildAt(8).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LicensesActivity.class.getName(), intent.getComponent().getClassName());
        // The clicked intent is passed to the built activity, so it starts as the button launched
        // it.
        LicensesActivity licenses = Robolectric.buildActivity(LicensesActivity.class, intent).setup().get();
        View logo = licenses.findViewById(R.id.bit_logo);
        // The logo's parent is the list holding the name line, the link texts and the licence
        // entries indexed below.
        ViewGroup list = (ViewGroup) logo.getParent();
        assertEquals("Pantheon17\nVersion 1.0", text(list, 1));
        ArrayList<String> links = new ArrayList<>();
        // Children 2 and 3 hold spanned text; every URLSpan in both, in span order, is collected
        // into one list of four.
        for (int child = 2; child <= 3; child++) {
            Spanned spanned = (Spanned) ((TextView) list.getChildAt(child)).getText();
            for (URLSpan span : spanned.getSpans(0, spanned.length(), URLSpan.class)) {
                links.add(span.getURL());
            }
        }
        assertArrayEquals(new String[]{"mailto:feedback@fest.example", "https://play.fest.example/app",
                "mailto:bugs@fest.example", "https://www.fest.example/help"}, links.toArray());

        String[] titles = {"Server APIs & UI Improvements", "Graphics", "AHBottomNavigation",
                "Fragmentation", "Schematic", "FastAdapter", "Flubber", "TextFieldBoxes", "Welcome",
                "CarouselView", "CircleImageView", "LiteUtilities", "Montserrat", "URLImageParser.java"};
        for (int i = 0; i < titles.length; i++) {
            // Entries start at child 5 and follow the order of titles, each with its title as
            // child 0.
            assertEquals(titles[i], text((ViewGroup) list.getChildAt(5 + i), 0));
        }
        ViewGroup flubber = (ViewGroup) list.getChildAt(11);
        assertEquals(View.GONE, flubber.getChildAt(1).getVisibility());
        assertEquals("Apache License 2.0", text(flubber, 2));
        assertEquals("Copyright 2017 Drew Park", text((ViewGroup) list.getChildAt(10), 1));

        logo.performClick();
        // The logo click, like the developer links, starts nothing until registerBrowser() has
        // run.
        assertNull(shadowOf(licenses).getNextStartedActivity());
        registerBrowser();
        logo.performClick();
        assertEquals("https://www.institute.example", shadowOf(licenses).getNextStartedActivity().getDataString());
    }
}
