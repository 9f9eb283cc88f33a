/*
 * Passes each team size pick to a TeamSizeRunnable posted on the spinner, so the heading and the
 * stored size update on the UI thread after the selection is handled.
 */
package in.pantheon17.ui;

import android.view.View;
import android.widget.AdapterView;

class TeamSizeSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {

    final EventRegistrationActivity activity;

    TeamSizeSelectionListener(EventRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
        this.activity.binding.spinner.post(new TeamSizeRunnable(this, position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
