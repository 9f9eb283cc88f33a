/*
 * On click, builds a LinkedIn profile intent for a fixed id through InfoFragment and starts it
 * only when some app can handle it.
 */
package in.pantheon17.ui;

import android.view.View;

class DeveloperLinkedInListener implements View.OnClickListener {

    final InfoFragment fragment;

    DeveloperLinkedInListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openIfResolvable(fragment.linkedInIntent("member-three"));
    }
}
