/*
 * Registers a team for one event, chosen by an index carried in the launching intent's action. The
 * index picks the display title and allowed team sizes from EventRegistration's static tables, and
 * the event key from this activity's eventNames, so all three arrays must stay in the same order.
 * On submit, registerTeam validates the team name and checks the event's 'Status' preference. It
 * then validates the id and email of as many member rows as the spinner's size, and sends the
 * members as a JSONArray through ServerRequest with a TeamRegistrationCallback. Each validation
 * failure shows a toast and calls showForm.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import in.pantheon17.R;
import in.pantheon17.databinding.ActivityEventRegistrationBinding;
import in.pantheon17.databinding.ItemTeamMemberBinding;
import in.pantheon17.network.ServerRequest;

public class EventRegistrationActivity extends android.support.v7.app.AppCompatActivity {

    public static class EventRegistration {

        public static String [] eventNames = new String [] {
                "Illuminati",
                "Eureka",
                "Codezilla",
                "Droid Trooper",
                "Cyber Bridgeton",
                "Formal / Informal",
        };

        /**
         * Row i lists the team sizes allowed for event i; the largest, 8, matches the eight member
         * rows registerTeam reads.
         */
        public static int [][] teamSizes = new int[][]
                { {1, 2, 3, 4, 5}, {1, 2, 3, 4, 5}, {1, 2, 3}, {4, 5}, {4}, {6, 7, 8} };

        public final android.databinding.ObservableInt teamSize;

        public ProfileActivity.ClickToRegister clickListener;

        public EventRegistration() {
            teamSize = new android.databinding.ObservableInt();
        }

        /**
         * Forwards the event id only when the clicked view, which must be a TextView, shows
         * exactly 'Register Now!'; any other label does nothing.
         */
        public void handleClick(View view, int eventId) {
            TextView textView = (TextView) view;
            if (textView.getText().toString().equals("Register Now!")) {
                clickListener.onClick(eventId);
            }
        }

        public void setClickListener(ProfileActivity.ClickToRegister clickListener) {
            this.clickListener = clickListener;
        }
    }

    ActivityEventRegistrationBinding binding;

    int eventIndex;
    EventRegistration registration;

    /**
     * Lower-case event keys in the same order as the display names; registerTeam sends them to the
     * server and appends 'Status' to form preference keys.
     */
    String [] eventNames = new String [] {
            "illuminati",
            "eureka",
            "codezilla",
            "droidtrooper",
            "cyberbrigeton",
            "formalinformal",
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_event_registration);

        Intent intent = getIntent();
        // The action must be a decimal index from 0 to 5; for '2' the title is Codezilla and the
        // spinner offers 1, 2 and 3.
        eventIndex = Integer.parseInt(intent.getAction());
        registration = new EventRegistration();

        binding.setTitle(EventRegistration.eventNames[eventIndex]);
        binding.setRegistration(registration);

        ArrayAdapter<Integer> spinnerAdapter;

        // The int row is boxed because ArrayAdapter takes an object array; registerTeam later
        // parses the selected item's text back to an int.
        Integer [] objects = new Integer [EventRegistration.teamSizes[eventIndex].length];

        for (int i = 0; i < objects.length; ++i) {
            objects[i] = EventRegistration.teamSizes[eventIndex][i];
        }

        spinnerAdapter = new ArrayAdapter<Integer>(
                this, R.layout.item_spinner, R.id.spinner_text_view, objects);

        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        binding.spinner.setAdapter(spinnerAdapter);
        binding.spinner.setOnItemSelectedListener(spinnerListener);

        binding.submitButton.setOnClickListener(new RegisterTeamClickListener(this));
    }

    /**
     * Created as a field initializer, so it already exists when onCreate registers it with the
     * spinner.
     */
    AdapterView.OnItemSelectedListener spinnerListener = new TeamSizeSelectionListener(this);

    final void registerTeam() {

        String teamName = binding.inputEdit.getText().toString();

        // The pattern needs at least one letter, digit or underscore, so valid names are 1 to 20
        // characters: 'team_1' passes, while 'my team' fails on the space.
        if (!Pattern.matches("^[a-zA-Z0-9_]+$", teamName) || teamName.length() > 20) {
            String regInfo = "Team name must be of 1-20 "
                    + "consisting of alphanumeric characters and underscore";
            Toast.makeText(this, regInfo, Toast.LENGTH_SHORT).show();
            showForm();
            return;
        }

        String eventName = eventNames[eventIndex];

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing preference counts as open; only a stored false closes registration and
        // finishes the activity. For index 3 the key is 'droidtrooperStatus'.
        boolean status = prefs.getBoolean(eventName + "Status", true);

        if (!status) {
            Toast.makeText(this, "Registrations for this event has been closed.",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // collect all
        ItemTeamMemberBinding [] fieldsBinding = new ItemTeamMemberBinding[8];

        fieldsBinding[0] = binding.firstField;
        fieldsBinding[1] = binding.secondField;
        fieldsBinding[2] = binding.thirdField;
        fieldsBinding[3] = binding.fourthField;
        fieldsBinding[4] = binding.fifthField;
        fieldsBinding[5] = binding.sixthField;
        fieldsBinding[6] = binding.seventhField;
        fieldsBinding[7] = binding.eighthField;

        // Only the first teamSize rows are read and validated; with size 4, rows five to eight are
        // ignored whatever they hold.
        int teamSize = Integer.parseInt(binding.spinner.getSelectedItem().toString());

        JSONArray jsonArray = new JSONArray();
        JSONObject currentJson;
        String id;
        String email;

        for (int i = 0; i < teamSize; ++i) {

            currentJson = new JSONObject();
            id = fieldsBinding[i].idEditText.getText().toString();
            email = fieldsBinding[i].emailEditText.getText().toString();

            // An id must be 'PA17/' followed by five digits whose first digit is not zero:
            // 'PA17/12345' passes, 'PA17/01234' fails.
            if (TextUtils.isEmpty(id) || !Pattern.matches("^PA17[/][1-9][0-9]{4}$", id)) {
                Toast.makeText(this, "Invalid pantheon id!", Toast.LENGTH_SHORT).show();
                showForm();
                return;
            }

            // The first bad row of either kind stops the whole registration before any request is
            // built.
            if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(this, "Invalid email address format", Toast.LENGTH_SHORT).show();
                showForm();
                return;
            }

            try {
                currentJson.put("id", id);
                currentJson.put("email", email);
            } catch (JSONException e) {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                Log.e("EventRegistration", "handleRegistration: ", e.getCause());
                e.printStackTrace();
                showForm();
                return;
            }

            jsonArray.put(currentJson);
        }

        String teamMembers = jsonArray.toString();

        ServerRequest serverRequest = new ServerRequest(this);

        Log.i("EventRegistration", "eventName " + eventName);
        Log.i("EventRegistration", "teamName " + teamName);
        Log.i("EventRegistration", "teamMembers " + teamMembers);

        serverRequest.registerTeam(eventName, teamName, jsonArray,
                new TeamRegistrationCallback(this));
    }

    /**
     * showProgress and showForm swap the submit button and the progress bar, so exactly one of the
     * two is visible after either call.
     */
    final void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.submitButton.setVisibility(View.GONE);

    }

    final void showForm() {
        binding.progressBar.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.VISIBLE);
    }
}
