/*
 * Click handler that passes a fixed profile id to facebookIntent and starts the result through
 * openIfResolvable, which skips intents no app can handle.
 */
package in.pantheon17.ui;

import android.view.View;

class TeamFacebookListener implements View.OnClickListener {

    final InfoFragment fragment;

    TeamFacebookListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openIfResolvable(fragment.facebookIntent("member.one"));
    }
}
