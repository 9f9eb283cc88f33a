/*
 * Shows either the login form or the signed-in profile in one layout, chosen by
 * UserProfile.isLoggedIn() in updateView at creation and on each new intent. Login runs
 * LoginClickListener, then attemptLogin's local checks, then ProfileUtils.verifyApplicant with a
 * LoginCallback that relaunches this activity to redraw. The profile view binds the user, lists
 * their records and wires the event-registration and logout buttons. The small listener classes
 * reach back through the package-private binding and methods.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.regex.Pattern;

import in.pantheon17.R;
import in.pantheon17.databinding.ActivityProfileBinding;
import in.pantheon17.e.UserProfile;
import in.pantheon17.utils.ProfileUtils;
import in.pantheon17.utils.SimpleListAdapter;

public class ProfileActivity extends AppCompatActivity {

    ActivityProfileBinding binding;
    /**
     * Read once in onCreate only to pick the title; updateView checks UserProfile.isLoggedIn()
     * itself.
     */
    boolean loggedIn;

    public interface ClickToRegister {
        void onClick(int eventId);
    }

    /**
     * Preference keys for each event's open/closed flag, indexed by the eventId given to
     * ClickToRegister, so position 0 to 5 is the event id.
     */
    String[] eventStatusKeys  = {"illuminatiStatus", "eurekaStatus", "codezillaStatus",
            "droidtrooperStatus", "cyberbrigetonStatus", "formalinformalStatus"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored login flag restores the session on a cold start: the saved id and email are
        // passed to ProfileUtils, and the profile is built and marked logged in before loggedIn is
        // read and updateView runs.
        if (preferences.getBoolean("user_logged_in", false)) {
            ProfileUtils utils = new ProfileUtils(this);
            utils.verifyApplicantWithoutCallback(preferences.getString("pantheonId",
                    ""), preferences.getString(" memberEmail", ""));
            UserProfile user = utils.buildProfile();
            user.login();
        }
        loggedIn = UserProfile.isLoggedIn();

        String title = getString(loggedIn ? R.string
                .title_profile : R.string.title_profile_login);
        binding.setTitle(title);
        updateView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateView();
    }

    void updateView() {
        if (UserProfile.isLoggedIn())
            showProfile();
        else
            showLoginPage();
    }

    /**
     * Listeners are set again on each call; setOnClickListener replaces the previous one, so
     * repeated calls do not stack handlers.
     */
    private void showLoginPage() {
        Log.d("ProfileActivity", "showLoginPage: Login Page");
        binding.scrollView.setVisibility(View.GONE);
        findViewById(R.id.content_login).setVisibility(View.VISIBLE);

        binding.loginContent.submitButton.setOnClickListener(new LoginClickListener(this));
        binding.loginContent.cancelButton.setOnClickListener(new
                RegistrationNavListener(this));
    }

    /**
     * Checks the form before any network call; each failure toasts and calls hideLoginProgress,
     * because LoginClickListener already showed the progress bar. The id must be "PA17/" and five
     * digits with no leading zero: "PA17/12345" passes, "PA17/01234" and "pa17/12345" fail.
     */
    final void attemptLogin() {

        String userId = binding.loginContent.idEditText.getText().toString();
        String memberEmail = binding.loginContent.emailEditText.getText().toString();

        if (TextUtils.isEmpty(userId) || !Pattern.matches("^PA17[/][1-9][0-9]{4}$", userId)) {
            Toast.makeText(this, "Enter a valid pantheon id!", Toast.LENGTH_SHORT)
                                                                             .show();

            hideLoginProgress();
            return;
        }

        if (TextUtils.isEmpty(memberEmail) || !Patterns.EMAIL_ADDRESS.matcher(memberEmail)
                                                                                      .matches()) {

            Toast.makeText(this, "Enter a valid email address", Toast
                    .LENGTH_SHORT).show();
            hideLoginProgress();
            return;
        }

        ProfileUtils utils = new ProfileUtils(this);
        // The reply arrives later in LoginCallback, which also hides the progress bar.
        utils.verifyApplicant(userId, memberEmail, new LoginCallback(this, userId));
    }

    /**
     * Builds the profile afresh on each call, binds it and lists its records; each record is a
     * String[] of event name, rank and points that ScoreRowBinder writes into the three view ids
     * in that order.
     */
    private void showProfile() {
        Log.d("ProfileActivity", "showProfile: Profile Page");
        findViewById(R.id.content_login).setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);

        EventRegistrationActivity.EventRegistration registrationEvent = new EventRegistrationActivity.EventRegistration();
        registrationEvent.setClickListener(new EventRegistrationClickListener(this));
        binding.profileContent.setRegistration(registrationEvent);

        UserProfile user = new ProfileUtils(this).buildProfile();
        binding.setUser(user);
        user.login();

        List<String[]> recordsList = user.getRecords();
        SimpleListAdapter<String[]> adapter = new SimpleListAdapter<>(this, recordsList,
                R.layout.item_achievement);
        adapter.setViewIds(new int[]{R.id.event_name_text_view, R.id.rank_text_view,
                R.id.points_text_view});
        adapter.setBindListener(new ScoreRowBinder(this));

        binding.profileContent.achievementsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.profileContent.achievementsRecyclerView.setAdapter(adapter);
        // With nested scrolling off, the list moves with the outer scroll view instead of
        // scrolling by itself.
        binding.profileContent.achievementsRecyclerView.setNestedScrollingEnabled(false);
        binding.profileContent.achievementsRecyclerView.setHasFixedSize(true);

        binding.profileContent.primaryButton.setOnClickListener(new
                LogoutListener(this));

    }

    final void showLoginProgress() {
        binding.loginContent.loginProgressBar.setVisibility(View.VISIBLE);
        binding.loginContent.submitButton.setVisibility(View.GONE);
    }

    final void hideLoginProgress() {
        binding.loginContent.loginProgressBar.setVisibility(View.GONE);
        binding.loginContent.submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * The event id travels as the intent's action string, so event 2 becomes action "2" for
     * EventRegistrationActivity.
     */
    void startEventRegistration(int eventID) {
        Intent intent = new Intent(this, EventRegistrationActivity.class);
        intent.setAction(String.valueOf(eventID));
        startActivity(intent);
    }
}
