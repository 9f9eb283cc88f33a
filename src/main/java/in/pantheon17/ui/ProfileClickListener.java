/*
 * Opens ProfileActivity from the HomeFragment's context when the attached view is clicked.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    ProfileClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), ProfileActivity.class));
    }
}
