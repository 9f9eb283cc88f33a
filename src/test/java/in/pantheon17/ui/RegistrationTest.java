/*
 * Drives the three-step sign-up screen under Robolectric. Step one takes the name, email and
 * phone, step two the OTP that the server rule recorded for that email, and step three the year,
 * the institute and the roll number. Each test fills fields on the activity's binding, taps the
 * shared next button and waits until the expected toast and the pattern of visible steps agree.
 * Each test gets a freshly built activity and a logged-out user. The loginData node is cleared
 * after every test.
 */
package in.pantheon17.ui;

import static in.pantheon17.ReplacementServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import in.pantheon17.R;
import in.pantheon17.ReplacementServer;
import in.pantheon17.databinding.ActivityRegistrationBinding;
import in.pantheon17.e.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Rule
    public ReplacementServer server = new ReplacementServer();

    private final ActivityController<RegistrationActivity> controller =
            Robolectric.buildActivity(RegistrationActivity.class).setup();

    @Before
    public void loggedOut() {
        // Runs after the activity is set up and before any step, so the first test's final
        // isLoggedIn check can only pass if registration itself logs the user in.
        UserProfile.setLoggedIn(false);
    }

    @After
    public void forgetLogIns() {
        // Clears the whole loginData node, so an id recorded by one test cannot satisfy or disturb
        // the loginData check of a later one.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("loginData").setValue((Object) null);
    }

    private ActivityRegistrationBinding form() {
        // Read on every call, never cached, because recreate() replaces the activity and with it
        // the binding.
        return controller.get().binding;
    }

    /** Which of the three steps are on screen, e.g. "010" for step 2 alone. */
    private String steps() {
        // Any visibility other than VISIBLE counts as 0, so an INVISIBLE step and a GONE step both
        // read as hidden.
        return "" + (form().step1LinearLayout.getVisibility() == View.VISIBLE ? 1 : 0)
                + (form().step2LinearLayout.getVisibility() == View.VISIBLE ? 1 : 0)
                + (form().step3LinearLayout.getVisibility() == View.VISIBLE ? 1 : 0);
    }

    /** Taps the button and waits for the toast and the steps shown. */
    private void next(String toast, String steps) throws InterruptedException {
        // Reset first, so a toast left over from an earlier tap cannot satisfy the wait or the
        // assertion below.
        ShadowToast.reset();
        form().nextButton.performClick();
        // A null toast means only the steps are waited for, and the assertion that follows then
        // demands that no toast appeared at all.
        await(() -> steps.equals(steps()) && (toast == null || toast.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(steps, steps());
    }

    private void stepOne(String name, String email, String phone, String toast, String steps) throws InterruptedException {
        form().nameEditText.setText(name);
        form().emailEditText.setText(email);
        form().phoneEditText.setText(phone);
        next(toast, steps);
    }

    private void stepTwo(String otp, String toast, String steps) throws InterruptedException {
        form().otpEditText.setText(otp);
        next(toast, steps);
    }

    /** The spinner's title and the value it shows, e.g. "Year: 3rd Year". */
    static String shown(Spinner spinner) {
        // Assumes the selected item view is a ViewGroup whose first child is the title TextView
        // and which holds a spinner_text_view for the value. Any other item layout fails the cast.
        ViewGroup selected = (ViewGroup) spinner.getSelectedView();
        return ((TextView) selected.getChildAt(0)).getText() + ": "
                + ((TextView) selected.findViewById(R.id.spinner_text_view)).getText();
    }

    @Test
    public void signUpGivesANewIdShownOnTheProfile() throws Exception {
        // A valid step one shows no toast and moves to step two alone.
        stepOne("kiran rao", "kiran.rao@example.com", "9012345678", null, "010");
        // The code is read back from the server rule for the email just typed, so step two passes
        // whatever code was generated.
        stepTwo(server.server.otpSentTo("kiran.rao@example.com"), null, "001");
        // The institute name box starts hidden on step three.
        assertEquals(View.GONE, form().instituteNameFieldBox.getVisibility());
        form().secondSpinner.setSelection(3);
        await(() -> true);
        assertEquals("Year: 3rd Year", shown(form().secondSpinner));
        form().rollNoEditText.setText("BE/10017/17");
        ShadowToast.reset();
        form().nextButton.performClick();
        // Success finishes the activity, and the toast is checked only once that has happened.
        await(() -> controller.get().isFinishing());
        assertEquals("Registration Successful", ShadowToast.getTextOfLatestToast());

        // The profile screen is built from the intent the registration activity started, and its
        // name field shows the new id.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        assertEquals("PA17/10006", profile.binding.profileContent.nameText.getText().toString());
        assertTrue(UserProfile.isLoggedIn());
        // The same number, 10006, is then expected to be true in the login data.
        assertEquals(true, ProfileTest.loginData("10006"));
    }

    @Test
    public void eachStepRefuses() throws Exception {
        // Each bad step one is refused with its own toast and leaves only step one visible
        // ("100"). The fourth attempt is refused as already registered.
        stepOne("", "kiran.rao@example.com", "9012345678", "Enter your name", "100");
        stepOne("kiran rao", "kiran.rao@example", "9012345678", "Enter a valid email address", "100");
        stepOne("kiran rao", "kiran.rao@example.com", "5012345678", "Enter a valid 10 digit phone number", "100");
        stepOne("asha verma", "asha.verma@example.com", "9876543210", "Already registered!", "100");

        stepOne("kiran rao", "kiran.rao@example.com", "9012345678", null, "010");
        String otp = server.server.otpSentTo("kiran.rao@example.com");
        // The wrong code is built to differ from the real one: if the sent code is 000000 the test
        // types 000001, otherwise 000000. The form stays on step two.
        stepTwo(otp.equals("000000") ? "000001" : "000000", "OTP Verification Error", "010");

        stepTwo(otp, null, "001");
        // Choosing item 1 of the third spinner shows the institute name box. The box is left
        // empty, so step three is refused with the college-name toast and stays on "001".
        form().thirdSpinner.setSelection(1);
        await(() -> form().instituteNameFieldBox.getVisibility() == View.VISIBLE);
        form().rollNoEditText.setText("17/1");
        next("Enter the college name", "001");
    }

    @Test
    public void aRotationKeepsOnlyTheCurrentStep() throws Exception {
        stepOne("kiran rao", "kiran.rao@example.com", "9012345678", null, "010");
        // recreate() destroys and rebuilds the activity as a rotation does. The step reached must
        // survive it, read through the new binding.
        controller.recreate();
        assertEquals("010", steps());
        stepTwo(server.server.otpSentTo("kiran.rao@example.com"), null, "001");
        controller.recreate();
        assertEquals("001", steps());
        // After rebuilding on step three, the institute box is still hidden, since no institute
        // choice was made.
        assertEquals(View.GONE, form().instituteNameFieldBox.getVisibility());
    }
}
