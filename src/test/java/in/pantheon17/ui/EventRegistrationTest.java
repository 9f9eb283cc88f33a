/*
 * Robolectric tests of team registration against the replacement server. They cover which carousel
 * pages and profile links open the form, a successful registration that the server then remembers,
 * the form's checks on names, ids and emails, and each server error message. submit fills the
 * codezilla form row by row, clears old toasts, clicks submit and returns the answer as toast
 * text. Each test then checks whether the submit button and the progress bar are showing.
 */
package in.pantheon17.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import in.pantheon17.HomeActivity;
import in.pantheon17.ReplacementServer;
import in.pantheon17.databinding.ItemTeamMemberBinding;

@RunWith(RobolectricTestRunner.class)
public class EventRegistrationTest {

    @Rule
    public ReplacementServer server = new ReplacementServer();

    private final Context context = RuntimeEnvironment.getApplication();

    /** The form for codezilla (carousel page 2: teams of 1 to 3). */
    private static EventRegistrationActivity codezillaForm() {
        // The intent action "2" is the carousel position, so this is the same form that a tap on
        // page 2 starts.
        return Robolectric.buildActivity(EventRegistrationActivity.class, new Intent("2")).setup().get();
    }

    /** Picks the team size, fills in the name and each member's id and email, submits, waits for the toast. */
    private static String submit(EventRegistrationActivity form, String teamName, String... members) throws Exception {
        // members holds id and email pairs, so the team size is members.length / 2 and the spinner
        // index is one less; for example, 4 strings pick index 1, shown as Team size: 2.
        form.binding.spinner.setSelection(members.length / 2 - 1);
        // An always-true condition skips the polling loop and idles the looper once, so the
        // selection takes effect before the rows are filled.
        ReplacementServer.await(() -> true);
        form.binding.inputEdit.setText(teamName);
        ItemTeamMemberBinding[] rows = {form.binding.firstField, form.binding.secondField, form.binding.thirdField};
        for (int i = 0; i < members.length / 2; i++) {
            rows[i].idEditText.setText(members[2 * i]);
            rows[i].emailEditText.setText(members[2 * i + 1]);
        }
        // Clears earlier toasts, so the wait below ends only on this submission's answer.
        ShadowToast.reset();
        form.binding.submitButton.performClick();
        // Refusals by the form and answers from the server both end in a toast, so one wait covers
        // both.
        ReplacementServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void carouselPagesOfOpenEventsOpenTheirFormAndClosedOnesSaySo() throws Exception {
        // Only the welcome flag is set, not isInitialised, so the start-up load runs and is
        // awaited below.
        context.getSharedPreferences("welcome_screen", Context.MODE_PRIVATE).edit()
                .putBoolean("in.pantheon17.ui.WelcomeActivity", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the flags come from eventsStatus: droid trooper closed
        ReplacementServer.await(() -> PreferenceManager.getDefaultSharedPreferences(context).contains("droidtrooperStatus")
                && PreferenceManager.getDefaultSharedPreferences(context).contains("isInitialised"));
        ViewGroup carousel = home.findFragment(HomeFragment.class).binding.carousel;
        // Page 3 is droidtrooper, which the server has closed: the tap must give a toast and start
        // no activity.
        carousel.getChildAt(3).performClick();
        assertEquals("Registrations for this event has been closed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Page 0 is illuminati, which is open; the form is built from the very intent that this
        // tap started.
        carousel.getChildAt(0).performClick();
        EventRegistrationActivity form = Robolectric.buildActivity(EventRegistrationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Register a team for Illuminati", form.binding.headerText.getText().toString());

        // the profile's "Register Now!" link under Eureka
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("user_logged_in", true)
                .putString("pantheonId", "PA17/10005").commit();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The Eureka link must start the form with action "1", the same as carousel page 1.
        profile.binding.profileContent.eventFourText.performClick();
        assertEquals("1", shadowOf(profile).getNextStartedActivity().getAction());
    }

    @Test
    public void aTeamOfTwoIsRegisteredAndStored() throws Exception {
        EventRegistrationActivity form = codezillaForm();
        assertEquals("Registration Successful!", submit(form, "Night_Owls",
                "PA17/10002", "rahul.singh@example.com", "PA17/10005", "priya.sharma@example.com"));
        // The spinner and the visible rows must match the size that submit picked: row two shown
        // and row three gone.
        assertEquals("Team size: 2", RegistrationTest.shown(form.binding.spinner));
        assertEquals(View.VISIBLE, form.binding.secondField.getRoot().getVisibility());
        assertEquals(View.GONE, form.binding.thirdField.getRoot().getVisibility());
        // the server keeps the team: its members can't join another codezilla team
        assertEquals("One or more member(s) has already registered for this event.",
                submit(codezillaForm(), "Late_Owls", "PA17/10005", "priya.sharma@example.com"));
    }

    @Test
    public void theFormRefusesBadNamesIdsAndEmails() throws Exception {
        String badName = "Team name must be of 1-20 consisting of alphanumeric characters and underscore";
        // Each row holds a team name, an id, an email and the expected toast, all for one-member
        // teams; a space and a 21-character name both break the name rule.
        String[][] refusals = {
                {"Night Owls", "PA17/10005", "priya.sharma@example.com", badName},
                {"A234567890123456789_1", "PA17/10005", "priya.sharma@example.com", badName},
                {"Owls", "PA17/01234", "priya.sharma@example.com", "Invalid pantheon id!"},
                {"Owls", "PA17/10005", "priya.sharma@", "Invalid email address format"},
        };
        EventRegistrationActivity form = codezillaForm();
        // The same form is reused, so after each refusal it must be back in its editable state.
        for (String[] refusal : refusals) {
            assertEquals(refusal[3], submit(form, refusal[0], refusal[1], refusal[2]));
            assertEquals(View.VISIBLE, form.binding.submitButton.getVisibility());
            assertEquals(View.GONE, form.binding.progressBar.getVisibility());
        }
    }

    @Test
    public void eachServerErrorShowsItsMessageAndTheFormComesBack() throws Exception {
        // each with priya (PA17/10005, in no team) as the first member; no team name means no server
        String[][] errors = {
                {"Owls", "PA17/10005", "priya.sharma@example.com", "Duplicate members"},
                {"Owls", "PA17/10009", "nobody@example.com", "One or more member(s) not found!"},
                {"Owls", "PA17/10001", "asha.verma@example.com", "One or more member(s) has already registered for this event."},
                {"CodeKnights", "PA17/10002", "rahul.singh@example.com", "Team already exists. Try another name."},
                {null, "PA17/10002", "rahul.singh@example.com", "Could not connect to the server. Try again later."},
        };
        EventRegistrationActivity form = codezillaForm();
        for (String[] error : errors) {
            if (error[0] == null) {
                server.server.stop();
            }
            // A null name becomes Owls, because the name has to pass the form's check; otherwise
            // the name toast would come instead of the connection error.
            assertEquals(error[3], submit(form, error[0] == null ? "Owls" : error[0],
                    "PA17/10005", "priya.sharma@example.com", error[1], error[2]));
            // After every server answer, including no answer at all, the submit button must be
            // visible again.
            assertEquals(View.VISIBLE, form.binding.submitButton.getVisibility());
        }
    }
}
