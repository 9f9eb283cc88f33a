/*
 * Click handler that opens LeaderboardActivity from the feed screen, using the fragment it was
 * built with for both the context and the launch.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.view.View;

class LeaderboardOpenListener implements View.OnClickListener {
    LeaderboardOpenListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    final FeedFragment fragment;

    /**
     * Builds an intent for LeaderboardActivity and passes it to the fragment; the clicked view is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), LeaderboardActivity.class));
    }
}
