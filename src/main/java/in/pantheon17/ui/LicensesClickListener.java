/*
 * Opens LicensesActivity with an explicit intent built from the fragment's context, and starts it
 * through the fragment itself.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.view.View;

class LicensesClickListener implements View.OnClickListener {

    final InfoFragment fragment;

    LicensesClickListener(InfoFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getContext(), LicensesActivity.class));
    }
}
