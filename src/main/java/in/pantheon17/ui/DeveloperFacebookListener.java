/*
 * On click, asks InfoFragment for a Facebook view intent for a fixed profile id and starts it only
 * when an app can handle it.
 */
package in.pantheon17.ui;

import android.view.View;

class DeveloperFacebookListener implements View.OnClickListener {

    final InfoFragment fragment;

    DeveloperFacebookListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openIfResolvable(fragment.facebookIntent("member.one"));
    }
}
