/*
 * Opens a fixed LinkedIn profile through the fragment's linkedInIntent, going through
 * openIfResolvable so nothing happens when no app handles it.
 */
package in.pantheon17.ui;

import android.view.View;

class LinkedInProfileListener implements View.OnClickListener {

    final InfoFragment fragment;

    LinkedInProfileListener(InfoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openIfResolvable(fragment.linkedInIntent("memberfour"));

    }
}
