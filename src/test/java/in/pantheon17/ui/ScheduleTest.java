/*
 * Exercises the home screen's schedule tab under Robolectric. openSchedule marks the welcome
 * screen as seen and the feed as read, starts HomeActivity, waits for the isInitialised preference
 * and taps the second navigation item. Helpers walk the visible view tree to find day labels, the
 * first visible RecyclerView's rows and their texts, and locate the quiz row by its venue-and-time
 * text. The tests compare each day and the detail screen with fixed expected lists, toggle a
 * subscription from both screens, and push an event update through the job service to see that
 * only that day reloads. Idling the main looper after each tap lets posted UI work finish before
 * anything is checked.
 */
package in.pantheon17.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.pantheon17.HomeActivity;
import in.pantheon17.R;
import in.pantheon17.ReplacementServer;
import in.pantheon17.data.EventRepository;
import in.pantheon17.network.MyJobService;
import in.pantheon17.network.VolleyManager;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    @Rule public ReplacementServer server = new ReplacementServer();

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> controller;
    /**
     * Both are set by openSchedule, which every test must call first.
     */
    private HomeActivity home;

    // First start on the start-up data (the feed read up to now, so the start-up sync changes no
    // event), then the schedule tab.
    private void openSchedule() throws InterruptedException {
        // Marking WelcomeActivity completed keeps HomeActivity from starting the welcome screen,
        // which WelcomeTest shows it does when this flag is absent.
        context.getSharedPreferences("welcome_screen", Context.MODE_PRIVATE).edit()
                .putBoolean(WelcomeActivity.class.getName(), true).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("latestFeedTimestamp", String.valueOf(System.currentTimeMillis())).commit();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Polls up to 500 times at 20 ms, about 10 seconds, for start-up to set isInitialised. If
        // the flag never appears, the loop simply ends and the test goes on.
        for (int i = 0; i < 500 && !PreferenceManager.getDefaultSharedPreferences(context).contains("isInitialised"); i++) {
            Thread.sleep(20);
        }
        ((ViewGroup) home.findViewById(R.id.navigation)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The shown views of a type, in screen order.
    private static <T extends View> List<T> shown(View view, Class<T> type, List<T> found) {
        // A hidden view is skipped together with its whole subtree, so text inside a collapsed
        // section is not found.
        if (view.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(view)) found.add(type.cast(view));
        // Depth-first, parent before children, which gives the screen order that the expected
        // lists depend on.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : shown(root, TextView.class, new ArrayList<>())) texts.add(view.getText().toString());
        return texts;
    }

    private void showDay(int day) {
        for (TextView label : shown(home.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            // Clicks every visible label that reads exactly "Day N", so a label shown twice would
            // be clicked twice.
            if (label.getText().toString().equals("Day " + day)) label.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> rows() {
        // Rows are the children of the first child of the first visible RecyclerView in tree
        // order, so only rows currently laid out are seen, not every item of the adapter.
        ViewGroup list = (ViewGroup) shown(home.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())
                .get(0).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private List<String> shownRows() {
        List<String> shown = new ArrayList<>();
        // Each row becomes its visible texts joined by ", ", for example "Quiz, Lecture Hall 2 |
        // 02:00 PM".
        for (View row : rows()) shown.add(String.join(", ", texts(row)));
        return shown;
    }

    private View quizRow() {
        // Matches on the venue-and-time text alone, so any row carrying that text counts as the
        // quiz.
        for (View row : rows()) if (texts(row).contains("Lecture Hall 2 | 02:00 PM")) return row;
        throw new AssertionError("Quiz not shown");
    }

    private EventDetailActivity openDetail() {
        quizRow().performClick();
        // The detail activity is built from the intent that the row click started on the home
        // activity.
        return Robolectric.buildActivity(EventDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void browseTheDaysAndOpenAnEvent() throws Exception {
        openSchedule();
        String[][] days = {
                {"Inauguration, Main Auditorium | 09:30 AM", "Illuminati, Lecture Hall 1 | 10:30 AM",
                        "Debate, Seminar Hall | 11:00 AM", "Quiz, Lecture Hall 2 | 02:00 PM",
                        "Eureka, Seminar Hall | 04:00 PM", "Street Play, Open Air Theatre | 05:30 PM"},
                {"Codezilla, Computer Centre | 10:00 AM", "Droid Trooper, Robotics Lab | 11:30 AM",
                        "Photography, Campus | 12:00 PM", "Group Dance, Main Auditorium | 03:00 PM",
                        "Poetry, Lecture Hall 1 | 04:30 PM", "Battle of Bands, Open Air Theatre | 06:00 PM"},
                {"Robotics Workshop, TBA | TBA", "Cyber Bridgeton, Computer Centre | 10:00 AM",
                        "Painting, Art Room | 11:00 AM", "Mime, Main Auditorium | 02:00 PM",
                        "Fashion Show, Main Auditorium | 05:00 PM", "Prize Distribution, Main Auditorium | 07:00 PM"}};
        // Days are shown from 3 down to 1, so every switch goes to a different day and day 1 is
        // the last one shown.
        for (int day = 3; day >= 1; day--) {
            showDay(day);
            assertEquals(Arrays.asList(days[day - 1]), shownRows());
        }

        View screen = openDetail().getWindow().getDecorView();
        String description = "A written round followed by a stage final.";
        // texts() lists every visible TextView in tree order, so this list fixes both the fields
        // and their order, including the empty text between the coordinators and the results.
        assertEquals(Arrays.asList("Event Details", "Quiz", "Time", "02:00 PM", "Venue", "Lecture Hall 2",
                "Status", "Completed", "Team size", "3", "Description", description, "Coordinators",
                "Asha Verma", "9876500001", "Rohan Das", "9876500002", "", "Results", "1st", "2nd", "3rd",
                "Team_Beta", "Team_Gamma", "Team_Alpha", "50", "30", "20"), texts(screen));
        // Tapping the description label hides the description, and tapping the toggle icon shows
        // it again.
        screen.findViewById(R.id.label_description_text_view).performClick();
        assertFalse(texts(screen).contains(description));
        screen.findViewById(R.id.description_toggle_image_view).performClick();
        assertTrue(texts(screen).contains(description));
    }

    // Taps the button, then checks the toast, the icon and the stored flag.
    private void tapSubscribe(ImageView button, boolean subscribes) {
        button.performClick();
        // Idled so the click's toast, the icon change and the stored flag are all in place before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals((subscribes ? "You'll" : "You'll not") + " receive notifications for Quiz",
                ShadowToast.getTextOfLatestToast());
        assertIcon(button, subscribes);
        // The quiz is looked up in the repository by event id "3".
        assertEquals(subscribes, EventRepository.isSubscribed(context, "3"));
    }

    private static void assertIcon(ImageView icon, boolean subscribed) {
        // The icon is identified by the drawable resource it was created from: the filled one when
        // subscribed, the bordered one otherwise.
        assertEquals(subscribed ? R.drawable.ic_subscribe_fill_white_24dp : R.drawable.ic_subscribe_border_white_24dp,
                shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void subscribeAndUnsubscribeFromTheListAndTheDetailScreen() throws Exception {
        openSchedule();
        // The row's first visible ImageView is taken as its subscribe button.
        ImageView rowIcon = shown(quizRow(), ImageView.class, new ArrayList<>()).get(0);
        tapSubscribe(rowIcon, true);

        ImageView button = openDetail().binding.actionButton;
        // The detail screen opens already showing the subscription made from the list.
        assertIcon(button, true);
        tapSubscribe(button, false);
        tapSubscribe(button, true);

        // Back on the list, the row shows what the detail screen stored.
        controller.pause().resume();
        // The list is checked only after the pause and resume have been idled through, so any
        // refresh they post has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertIcon(rowIcon, true);
        tapSubscribe(rowIcon, false);
    }

    @Test
    public void anEventUpdateReloadsOnlyItsDay() throws Exception {
        openSchedule();
        // The pager drops and re-creates the day-1 page, as it does with pages out of view.
        for (Fragment tab : home.getFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                // Pages are recognised by their DAY_ARG argument, and every tab's child fragments
                // are scanned, so every day-1 page found is detached and reattached.
                if (page.getArguments().getInt(DayScheduleFragment.DAY_ARG) == 1) {
                    // commitNow applies each transaction at once, so the detach is complete before
                    // the attach begins.
                    tab.getChildFragmentManager().beginTransaction().detach(page).commitNow();
                    tab.getChildFragmentManager().beginTransaction().attach(page).commitNow();
                }
            }
        }
        // Kept to prove later that day 1 was not reloaded: the same view object must still be its
        // first row.
        View firstOfDay1 = rows().get(0);

        // The bundle carries an event-update message: type, eventId 50, a title, a text and the
        // current time.
        Bundle update = new Bundle();
        update.putString("type", "eventUpdate");
        update.putString("eventId", "50");
        update.putString("title", "Moved");
        update.putString("message", "Now at 1 PM.");
        update.putString("time", String.valueOf(System.currentTimeMillis()));
        new MyJobService().scheduleJob(VolleyManager.getInstance(context).getJobDispatcher(), update, "eventUpdate");
        showDay(3);
        // The updated row leaves 10:00 AM, index 1, for 01:00 PM, after Painting at 11:00 AM, and
        // so must sit at index 2.
        ReplacementServer.await(() -> shownRows().contains("Cyber Bridgeton, Computer Centre | 01:00 PM"));
        assertEquals(2, shownRows().indexOf("Cyber Bridgeton, Computer Centre | 01:00 PM"));
        showDay(1);
        // assertSame, not equals: day 1 must still hold the very row view captured before the
        // update.
        assertSame(firstOfDay1, rows().get(0));
    }
}
