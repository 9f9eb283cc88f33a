/*
 * Handles a register click on the profile page: reads the event's status flag from default shared
 * preferences, then either opens registration for that event or shows a closed toast.
 */
package in.pantheon17.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

class EventRegistrationClickListener implements ProfileActivity.ClickToRegister {

    final ProfileActivity activity;

    EventRegistrationClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int eventId) {

        SharedPreferences preferences =PreferenceManager.getDefaultSharedPreferences
                (activity.getApplicationContext());

        // eventId indexes eventStatusKeys, so it must be 0 to 5; a missing key defaults to true,
        // so an event counts as open until a false flag is stored.
        if(preferences.getBoolean(activity.eventStatusKeys[eventId],true))
            activity.startEventRegistration(eventId);
        else
            Toast.makeText(activity.getApplicationContext(),"Registrations for this event has been closed.",Toast.LENGTH_SHORT).show();
    }
}
