/*
 * Shows a short toast reading "LeaderBoards" on each click; the fragment is used only for its
 * context.
 */
package in.pantheon17.ui;

import android.view.View;
import android.widget.Toast;

class LeaderboardClickListener implements android.view.View.OnClickListener {

    final FeedFragment fragment;

    LeaderboardClickListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.fragment.getContext(), "LeaderBoards", Toast.LENGTH_SHORT).show();
    }
}
