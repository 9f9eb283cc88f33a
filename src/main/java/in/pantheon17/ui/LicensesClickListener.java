package in.pantheon17.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the licenses screen.
 */
class LicensesClickListener implements View.OnClickListener {

    final InfoFragment fragment;

    LicensesClickListener(InfoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.a(new Intent(fragment.l(), LicensesActivity.class));
    }
}
