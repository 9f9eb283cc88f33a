/*
 * Runs after a team size pick. It writes the team size heading into the selected row, then stores
 * the size from teamSizes at row eventIndex, column position into the registration's teamSize;
 * position 1 takes that event's second listed size.
 */
package in.pantheon17.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import in.pantheon17.R;

class TeamSizeRunnable implements Runnable {

    final TeamSizeSelectionListener owner;

    final int position;

    TeamSizeRunnable(TeamSizeSelectionListener teamSizeSelectionListener, int position) {
        this.owner = teamSizeSelectionListener;
        this.position = position;
    }

    @Override
    public void run() {
        ((TextView)((RelativeLayout)this.owner.activity.binding.spinner.getSelectedView()).getChildAt(0)).setText(R.string.title_event_registration_team_size);
        this.owner.activity.registration.teamSize.set(EventRegistrationActivity.EventRegistration.teamSizes[this.owner.activity.eventIndex][this.position]);
    }
}
