package in.pantheon17.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import in.pantheon17.R;

class YearHintRunnable implements Runnable {

    final RegistrationSpinnerListener host;

    YearHintRunnable(RegistrationSpinnerListener host) {
        this.host = host;
    }

    /**
     * Writes the year prompt above the selected item. It is posted, because the selected view is
     * null before layout.
     */
    @Override
    public void run() {
        ((TextView) ((RelativeLayout) host.activity.binding.secondSpinner
                .getSelectedView()).getChildAt(0))
                .setText(R.string.title_registration_year);
    }
}
