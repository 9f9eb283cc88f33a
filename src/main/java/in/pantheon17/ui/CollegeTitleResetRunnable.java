package in.pantheon17.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import in.pantheon17.R;

/**
 * Shows the institute spinner's title above its value; expects a RelativeLayout whose first
 * child is a TextView.
 */
class CollegeTitleResetRunnable implements Runnable {

    final InstitutionSelectionListener owner;

    CollegeTitleResetRunnable(InstitutionSelectionListener institutionSelectionListener) {
        this.owner = institutionSelectionListener;
    }

    @Override
    public void run() {
        ((TextView)((RelativeLayout)this.owner.activity.binding.thirdSpinner.getSelectedView()).getChildAt(0)).setText(R.string.title_registration_institute);
    }
}
