package in.pantheon17.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import in.pantheon17.R;

class YearPromptRunnable implements Runnable {

    final RegistrationActivity activity;

    YearPromptRunnable(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    /**
     * Shows the year spinner's title above its value, with the same layout expectation as
     * GenderPromptRunnable.
     */
    @Override
    public void run() {
        ((TextView)((RelativeLayout)this.activity.binding.secondSpinner.getSelectedView()).getChildAt(0)).setText(R.string.title_registration_year);
    }
}
