package in.pantheon17.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import in.pantheon17.R;

class GenderHintRunnable implements Runnable {

    final RegistrationSpinnerListener host;

    GenderHintRunnable(RegistrationSpinnerListener host) {
        this.host = host;
    }

    /**
     * Writes the gender prompt above the selected item's text. Posted, because the selected view
     * is null until the spinner lays out.
     */
    @Override
    public void run() {
        ((TextView) ((RelativeLayout) host.activity.binding.firstSpinner
                .getSelectedView()).getChildAt(0))
                .setText(R.string.title_registration_gender);
    }
}
