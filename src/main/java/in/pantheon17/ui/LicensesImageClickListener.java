/*
 * Builds a view intent for the link in the bit_link string resource and starts it only when the
 * package manager resolves an activity for it.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.pantheon17.R;

/**
 * Opens the institute's website from its logo, if something can show it.
 */
class LicensesImageClickListener implements View.OnClickListener {

    final LicensesActivity activity;

    LicensesImageClickListener(LicensesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.bit_link)));
        // Starting an unresolved intent throws ActivityNotFoundException; here the tap simply does
        // nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
