/*
 * Puts the gender heading into the first spinner's selected row. The spinner must already have a
 * selected view; with none, or with a row that is not a RelativeLayout holding a TextView first,
 * it throws.
 */
package in.pantheon17.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import in.pantheon17.R;

class GenderPromptRunnable implements Runnable {

    final RegistrationActivity activity;

    GenderPromptRunnable(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void run() {
        RelativeLayout spinnerLayout = (RelativeLayout) this.activity.binding.firstSpinner.getSelectedView();
        TextView tv = (TextView) spinnerLayout.getChildAt(0);
        tv.setText(R.string.title_registration_gender);
    }
}
