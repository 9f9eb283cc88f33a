/*
 * Sets the third spinner's selected row title to the institute heading; the selected view must be
 * a RelativeLayout whose first child is a TextView, or the casts throw.
 */
package in.pantheon17.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import in.pantheon17.R;

class CollegeTitleRunnable implements Runnable {

    final RegistrationActivity activity;

    CollegeTitleRunnable(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void run() {
        ((TextView)((RelativeLayout)this.activity.binding.thirdSpinner.getSelectedView()).getChildAt(0)).setText(R.string.title_registration_institute);
    }
}
