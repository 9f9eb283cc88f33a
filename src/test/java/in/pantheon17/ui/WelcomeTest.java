/*
 * Checks the welcome screen's two ways out. The back key asks whether to skip the intro, and the
 * log-in and sign-up buttons start the profile and registration screens for a result. Completion
 * is read from the welcome_screen preferences under WelcomeActivity's class name. The tests clear
 * those preferences first, so each case starts uncompleted.
 */
package in.pantheon17.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import in.pantheon17.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("welcome_screen", Context.MODE_PRIVATE);

    private boolean completed() {
        return prefs.getBoolean(WelcomeActivity.class.getName(), false);
    }

    @Test
    public void backAsksToSkipIntroYesCompletesNoShowsTheSwipeHint() {
        // Runs the No case first and then Yes, clearing the preferences and building a fresh
        // activity each time.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            boolean yes = button == DialogInterface.BUTTON_POSITIVE;
            prefs.edit().clear().commit();
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            welcome.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Skip Intro", shadowOf(dialog).getTitle().toString());
            dialog.getButton(button).performClick();
            // Idled so the button's toast and any finish have happened before they are checked.
            shadowOf(Looper.getMainLooper()).idle();
            // Yes finishes the screen and records completion with a log-in hint. No only shows the
            // swipe hint and leaves both checks false.
            assertEquals(yes ? "Use profile button in Home to login or sign up" : "Swipe left",
                    ShadowToast.getTextOfLatestToast());
            assertEquals(yes, welcome.isFinishing());
            assertEquals(yes, completed());
        }
    }

    @Test
    public void firstLaunchButtonsOpenLogInAndSignUpAndComingBackCompletes() {
        prefs.edit().clear().commit();
        // isInitialised is preset as in ReminderTest. With welcome_screen cleared, HomeActivity
        // starts WelcomeActivity, which is rebuilt here from that intent.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("isInitialised", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The button bar is the second child of the content root's first child, where child 0 is
        // Log In and child 1 is Sign Up.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) welcome.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1);
        String[] texts = {"Log In", "Sign Up"};
        Class<?>[] screens = {ProfileActivity.class, RegistrationActivity.class};
        ShadowActivity.IntentForResult started = null;
        // Goes from Sign Up (i = 1, request code 101) to Log In (i = 0, code 100), so started
        // holds the Log In request when the loop ends.
        for (int i = 1; i >= 0; i--) {
            Button button = (Button) bar.getChildAt(i);
            assertEquals(texts[i], button.getText().toString());
            button.performClick();
            started = shadowOf(welcome).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            assertEquals(100 + i, started.requestCode);
        }
        // Starting either screen does not by itself complete the intro.
        assertFalse(completed());

        // Even a cancelled result from the profile screen finishes the welcome screen and marks it
        // completed.
        shadowOf(welcome).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(welcome.isFinishing());
        assertTrue(completed());
    }
}
