/*
 * Click listener that builds the fragment's Facebook intent for one fixed profile id and opens it
 * only if some app resolves it.
 */
package in.pantheon17.ui;

import android.view.View;

class CoordinatorFacebookListener implements View.OnClickListener {

    final InfoFragment fragment;

    CoordinatorFacebookListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openIfResolvable(fragment.facebookIntent("member.two"));
    }
}
