/*
 * Tests the profile screen: log-in, a session restored after a restart, refusals shown as toasts,
 * and log-out. The ReplacementServer rule answers the app's requests, and loginData() reads the
 * realtime database to see what a log-in wrote there. The process keeps UserProfile state, the
 * database tree and the content tables between tests. So @Before marks the user logged out and
 * @After clears loginData and both tables. logIn() fills the form and submits it; each test then
 * waits on a toast, a started activity or a view's text before it asserts.
 */
package in.pantheon17.ui;

import static in.pantheon17.ReplacementServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import in.pantheon17.ReplacementServer;
import in.pantheon17.data.Event;
import in.pantheon17.data.EventRepository;
import in.pantheon17.data.Team;
import in.pantheon17.data.TeamContract;
import in.pantheon17.databinding.ContentProfileBinding;
import in.pantheon17.e.UserProfile;
import in.pantheon17.network.MyJobService;
import in.pantheon17.network.VolleyManager;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public ReplacementServer server = new ReplacementServer();

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Default preferences hold user_logged_in, the stored session flag the tests check.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

    @Before
    public void loggedOut() {
        // UserProfile.setLoggedIn is static, so its state carries from one test to the next unless
        // reset here.
        UserProfile.setLoggedIn(false);
    }

    /** The database tree and the tables (one helper a process) outlive a test. */
    @After
    public void forgetLogIns() {
        // Writing null to loginData deletes that node; the cast picks the setValue(Object)
        // overload.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("loginData").setValue((Object) null);
        ctx.getContentResolver().delete(Event.CONTENT_URI, null, null);
        ctx.getContentResolver().delete(Team.CONTENT_URI, null, null);
    }

    /** The realtime database's value at loginData/digits, once it has told it. */
    static Object loginData(String digits) throws InterruptedException {
        // A one-slot array lets the anonymous listener hand the value back to this method.
        Object[] value = {null};
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("loginData/" + digits).addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                // A GenericTypeIndicator of Object yields plain Java values such as Boolean, Long,
                // String, Map or List.
                value[0] = snapshot.getValue(new com.google.firebase.database.GenericTypeIndicator<Object>() {});
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // A null value, as for a node that does not exist, keeps the wait going; the listener
        // stays registered after the return.
        await(() -> value[0] != null);
        return value[0];
    }

    private static ProfileActivity logIn(String id, String email) {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.binding.loginContent.idEditText.setText(id);
        activity.binding.loginContent.emailEditText.setText(email);
        activity.binding.loginContent.submitButton.performClick();
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void logInShowsTheProfileAndKeepsTheUserAfterARestart() throws Exception {
        // The server's teams and events reach the local tables through the full-sync jobs
        Bundle extras = new Bundle();
        // The one Bundle is reused: each pass sets type and then schedules the job of that same
        // name.
        for (String type : new String[]{"eventsFullSync", "teamsFullSync"}) {
            extras.putString("type", type);
            new MyJobService().scheduleJob(VolleyManager.getInstance(ctx).getJobDispatcher(), extras, type);
        }
        // One known team's wins and one known event's name show that both syncs have reached the
        // local tables.
        await(() -> TeamContract.getTeamWins(ctx, "BrightSparks", "illuminati") != null
                && EventRepository.getEventName(ctx, "53") != null);

        ProfileActivity form = logIn("PA17/10001", "asha.verma@example.com");
        // peekNextStartedActivity() leaves the intent queued; here it only signals that the log-in
        // went through.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The log-in must write true under the id's digits after the slash: "PA17/10001" gives
        // loginData/10001.
        assertEquals(true, loginData("10001"));

        // A restart: the process forgets, the stored log-in brings the profile back
        UserProfile.setLoggedIn(false);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ContentProfileBinding profile = activity.binding.profileContent;
        // The profile texts fill in later, so the greeting is awaited before the exact checks.
        await(() -> text(profile.greetingText).contains("Asha"));
        assertEquals("Hello, Asha Verma!", text(profile.greetingText));
        assertEquals("PA17/10001", text(profile.nameText));
        assertEquals("Team_Alpha", text(profile.eventFiveText));
        assertEquals("BrightSparks", text(profile.eventSixText));
        assertEquals("DroidSquad", text(profile.eventThreeText));
        assertEquals("CodeKnights", text(profile.eventOneText));
        assertEquals("Register Now!", text(profile.eventFourText));
        // Achievement rows are the children of the recycler's first child, each read by row() as
        // event, rank and points.
        ViewGroup rows = (ViewGroup) profile.achievementsRecyclerView.getChildAt(0);
        assertEquals(3, rows.getChildCount());
        assertEquals("Debate 1st 50", row(rows.getChildAt(0)));
        assertEquals("Quiz 3rd 20", row(rows.getChildAt(1)));
        assertEquals("Illuminati 1st 100", row(rows.getChildAt(2)));

        // "Register Now!" opens that event's team registration (Eureka is index 1)
        profile.eventFourText.performClick();
        // The started intent's action carries the event's index as a string.
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getAction());
    }

    private static String row(View row) {
        return text(row.findViewById(in.pantheon17.R.id.event_name_text_view)) + " "
                + text(row.findViewById(in.pantheon17.R.id.rank_text_view)) + " "
                + text(row.findViewById(in.pantheon17.R.id.points_text_view));
    }

    @Test
    public void refusalsOnTheFormAndFromTheServer() throws Exception {
        // Each case gives an id, an email and the expected toast: a bad id, a bad email, a wrong
        // pair, and finally no server.
        String[][] cases = {
                {"PA17/02345", "asha.verma@example.com", "Enter a valid pantheon id!"},
                {"PA17/10001", "asha.verma@example", "Enter a valid email address"},
                {"PA17/10001", "rahul.singh@example.com", "Incorrect Pantheon id and/or email address"},
                {"PA17/10001", "asha.verma@example.com", "Can't connect right now. Try again later."}};
        for (String[] c : cases) {
            // The server is stopped only for the last case, and nothing restarts it within this
            // test, so it must stay last.
            if (c[2].startsWith("Can't"))
                server.server.stop();
            // Clearing toasts lets the wait below see only this attempt's toast.
            ShadowToast.reset();
            ProfileActivity activity = logIn(c[0], c[1]);
            // Form checks show their toast at once, so it is asserted right after the click;
            // server refusals are only waited for.
            if (c[2].startsWith("Enter"))
                assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // After any refusal the submit button is still shown, nothing is started and no
            // session is kept in memory or in preferences.
            assertEquals(View.VISIBLE, activity.binding.loginContent.submitButton.getVisibility());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(UserProfile.isLoggedIn() || prefs.getBoolean("user_logged_in", false));
        }
    }

    @Test
    public void logOutShowsTheFormAndSignUpOpensRegistration() throws Exception {
        prefs.edit().putBoolean("user_logged_in", true).putString("pantheonId", "PA17/10005")
                .putString(" memberName", "Priya Sharma").commit();
        // With a stored session the activity opens on the profile, shown by the visible scroll
        // view.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.scrollView.getVisibility());

        activity.binding.profileContent.primaryButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The default of true makes a missing key fail too, so log-out must store false, not just
        // remove the flag.
        assertFalse(UserProfile.isLoggedIn() || prefs.getBoolean("user_logged_in", true));
        // The intent from log-out is replayed into a new activity, which must show the log-in form
        // with the profile scroll view gone.
        ProfileActivity form = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertEquals(View.GONE, form.binding.scrollView.getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(in.pantheon17.R.id.content_login).getVisibility());

        // Cancel on the log-in form must start RegistrationActivity.
        form.binding.loginContent.cancelButton.performClick();
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
