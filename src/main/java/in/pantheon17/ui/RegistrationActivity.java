/*
 * Runs a multi-step sign-up: steps 1 to 3 are layouts switched by goToStep, and step 4 means
 * finished. Form values live in plain fields that are saved to and restored from the
 * instance-state bundle together with the current step. Network calls go through RegistrationApi,
 * each with its own result callback. On completion it marks the user in Firebase, stores a profile
 * JSON, sets the logged-in preference and opens ProfileActivity, then finishes with RESULT_OK.
 */
package in.pantheon17.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import in.pantheon17.R;
import in.pantheon17.databinding.ActivityRegistrationBinding;
import in.pantheon17.network.RegistrationApi;
import in.pantheon17.utils.ProfileUtils;

public class RegistrationActivity extends AppCompatActivity {

    ActivityRegistrationBinding binding;

    String name;
    String gender;
    String email;
    String phoneNumber;
    String collegeName;
    String year;
    String city;
    String state;
    String rollNumber;
    String otp;

    /**
     * Visible step, 1 to 3; goToStep reads it to hide the old layout before the new one appears.
     */
    int currentStep;

    static final String TAG = RegistrationActivity.class.getSimpleName();
    /**
     * Read by goToStep(4) and saveProfile, so it must hold the issued id before the final step;
     * substring(5) needs at least five characters.
     */
    String pantheonId;
    /**
     * One listener instance is shared by the gender, year and state spinners; the institute
     * spinner gets its own.
     */
    AdapterView.OnItemSelectedListener spinnerListener = new
            RegistrationSpinnerListener(this);

    @SuppressLint("ApplySharedPref")
    final void goToStep(int step) {
        hideProgress();
        getStepLayout(currentStep).setVisibility(View.GONE);
        LinearLayout stepLayout = getStepLayout(step);
        if (stepLayout != null)
            stepLayout.setVisibility(View.VISIBLE);

        if (step == 4) {
            Toast.makeText(this, "Registration Successful", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);

            // Same key scheme as login: "PA17/12345" gives "loginData/12345".
            com.google.firebase.database.FirebaseDatabase.getInstance().getReference("loginData/"+pantheonId.substring(5)).setValue(true);
            saveProfile();

            finish();
        } else {
            if (step == 3) {
                binding.firstSpinner.post(new GenderPromptRunnable(this));
                binding.secondSpinner.post(new YearPromptRunnable(this));
                binding.thirdSpinner.post(new CollegeTitleRunnable(this));
                binding.nextButton.setText(R.string.title_registration_register);
            } else {
                binding.nextButton.setText(R.string.title_registration_continue);
            }
        }
        currentStep = step;
    }
    /**
     * Shows progress, then sends name, email, phone and the given otp to
     * RegistrationApi.verifyCaptcha; CaptchaVerificationCallback receives the outcome.
     */
    void verifyOtp(String otp) {

        showProgress();
        RegistrationApi registrationApi = new RegistrationApi(this);
        registrationApi.verifyCaptcha(name, email, phoneNumber, otp, new
                CaptchaVerificationCallback(this));
    }

    private LinearLayout getStepLayout(int step) {
        switch (step) {
            case 1:
                return binding.step1LinearLayout;
            case 2:
                return binding.step2LinearLayout;
            case 3:
                return binding.step3LinearLayout;
            default:
                return null;
        }
    }

    /**
     * Sends the collected form fields in one call; RegistrationSuccessCallback receives the reply.
     */
    final void registerUser() {
        RegistrationApi registrationApi = new RegistrationApi(this);
        registrationApi.register(name, gender, email, phoneNumber, collegeName, year, city,
                state, rollNumber, new RegistrationSuccessCallback(this));
    }

    /**
     * Sends the stored otp field, not a parameter, with email and phone to
     * RegistrationApi.verifyOtp; OtpVerificationCallback receives the outcome.
     */
    final void sendOtp() {
        RegistrationApi registrationApi = new RegistrationApi(this);
        registrationApi.verifyOtp(email, phoneNumber, otp, new
                OtpVerificationCallback(this));
    }

    final void showProgress() {
        binding.nextProgressBar.setVisibility(View.VISIBLE);
        binding.nextButton.setVisibility(View.GONE);
    }

    final void hideProgress() {
        binding.nextProgressBar.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.VISIBLE);
    }

    /**
     * Each spinner gets an adapter over its own string-array resource.
     */
    private void setupSpinners() {
        binding.firstSpinner.setAdapter(createSpinnerAdapter(R.array.registration_gender_list));
        binding.secondSpinner.setAdapter(createSpinnerAdapter(R.array.registration_year_list));
        binding.thirdSpinner.setAdapter(createSpinnerAdapter(R.array.registration_institute_list));
        binding.fourthSpinner.setAdapter(createSpinnerAdapter(R.array.registration_institute_state_list));
    }

    /**
     * The next button's clicks all go to RegistrationClickListener, which decides what each step
     * does.
     */
    private void setupListeners() {
        binding.nextButton.setOnClickListener(new RegistrationClickListener(this));
        binding.firstSpinner.setOnItemSelectedListener(spinnerListener);
        binding.secondSpinner.setOnItemSelectedListener(spinnerListener);
        binding.fourthSpinner.setOnItemSelectedListener(spinnerListener);
        binding.thirdSpinner.setOnItemSelectedListener(new
                InstitutionSelectionListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        currentStep = 1;
        // Every key written by onSaveInstanceState is present, even with a null value, so fields
        // saved as null come back null.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("name"))
                name = savedInstanceState.getString("name");
            if (savedInstanceState.containsKey("gender"))
                gender = savedInstanceState.getString("gender");
            if (savedInstanceState.containsKey("email"))
                email = savedInstanceState.getString("email");
            if (savedInstanceState.containsKey("phoneNumber"))
                phoneNumber = savedInstanceState.getString("phoneNumber");
            if (savedInstanceState.containsKey("collegeName"))
                collegeName = savedInstanceState.getString("collegeName");
            if (savedInstanceState.containsKey("year"))
                year = savedInstanceState.getString("year");
            if (savedInstanceState.containsKey("city"))
                city = savedInstanceState.getString("city");
            if (savedInstanceState.containsKey("state"))
                state = savedInstanceState.getString("state");
            if (savedInstanceState.containsKey("rollNumber"))
                rollNumber = savedInstanceState.getString("rollNumber");
            if (savedInstanceState.containsKey("otp"))
                otp = savedInstanceState.getString("otp");


            if (savedInstanceState.containsKey("current_step")) {
                // goToStep(3) posts runnables that only run after onCreate returns, so the
                // spinners set up in onPostCreate already have adapters by then. currentStep is
                // still 1 here, so goToStep hides step 1.
                if (savedInstanceState.getInt("current_step") != 1)
                    goToStep(savedInstanceState.getInt("current_step"));
            }
        }
        // Makes links in the privacy policy text clickable.
        binding.privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Listeners attach here, while the adapters attach later in onPostCreate.
        setupListeners();
    }

    /**
     * The adapters come after the restored view state: restoring a spinner with an adapter selects
     * its first item at once, and the listeners' hint runnables then find no selected view in a
     * hidden step.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupSpinners();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes every field, null ones included, and the step under "current_step" so onCreate
        // can return to it.
        super.onSaveInstanceState(outState);
        outState.putInt("current_step", currentStep);
        outState.putString("name", name);
        outState.putString("gender", gender);
        outState.putString("email", email);
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("collegeName", collegeName);
        outState.putString("year", year);
        outState.putString("city", city);
        outState.putString("state", state);
        outState.putString("rollNumber", rollNumber);
        outState.putString("otp", otp);
    }

    /**
     * Builds {"data": {...}} with id, name, email, gender and the string "null" for each of the
     * six events named in ProfileActivity.eventStatusKeys (without the Status suffix), then hands
     * it to ProfileUtils.saveProfile.
     */
    private void saveProfile() {

        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("id", pantheonId);
            dataJson.put("name", name);
            dataJson.put("email", email);
            dataJson.put("gender", gender);
            dataJson.put("formalinformal", "null");
            dataJson.put("illuminati", "null");
            dataJson.put("droidtrooper", "null");
            dataJson.put("eureka", "null");
            dataJson.put("codezilla", "null");
            dataJson.put("cyberbrigeton", "null");
            JSONObject json = new JSONObject();
            json.put("data", dataJson);

            new ProfileUtils(this).saveProfile(json);
            // commit() writes synchronously, so the ProfileActivity started next already reads the
            // logged-in flag in onCreate.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("user_logged_in", true).commit();
            startActivity(new Intent(this, ProfileActivity.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * item_spinner is the closed view and item_spinner_dropdown the list row; the items come from
     * the given array resource.
     */
    private ArrayAdapter<String> createSpinnerAdapter(int arrayRes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_spinner,
                R.id.spinner_text_view, getResources().getStringArray(arrayRes));
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        return adapter;
    }


}
