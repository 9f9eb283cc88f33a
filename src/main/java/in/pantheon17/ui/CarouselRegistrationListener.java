/*
 * Handles a tap on a home carousel page. It reads that page's open flag from the default shared
 * preferences, using the key in the fragment's statusKeys. It then either starts
 * EventRegistrationActivity with the page index as the intent action or shows a
 * closed-registration toast.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.synnapps.carouselview.ImageClickListener;

class CarouselRegistrationListener implements ImageClickListener {
    CarouselRegistrationListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Supplies the context, the statusKeys array and startActivity, so it has to be attached to an
     * activity when a page is tapped.
     */
    final HomeFragment fragment;

    @Override
    public void onClick(int position) {
        // A missing preference counts as open; statusKeys[position] must follow the carousel page
        // order.
        boolean canRegister = PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).getBoolean(fragment.statusKeys[position], true);
        if (canRegister) {
            Intent intent = new Intent(fragment.getContext(), EventRegistrationActivity.class);
            // The position is carried as the intent action string, e.g. page 2 becomes "2".
            intent.setAction(String.valueOf(position));
            fragment.startActivity(intent);
        } else {
            Toast.makeText(fragment.getContext(), "Registrations for this event has been closed.", Toast.LENGTH_SHORT).show();
            return;
        }

    }
}
