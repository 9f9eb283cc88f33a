/*
 * Hides or shows the leaderboard search button as the list scrolls.
 */
package in.pantheon17.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class LeaderboardScrollListener extends RecyclerView.OnScrollListener {

    final LeaderboardActivity activity;

    LeaderboardScrollListener(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any downward scroll (dy > 0) hides the button; scrolling up, or dy of zero, shows it
        // again only while the search field is GONE, so an open search keeps it hidden.
        if (dy > 0)
            activity.binding.searchFab.hide();
        else if (activity.binding.searchEditText.getVisibility() == View.GONE)
            activity.binding.searchFab.show();
    }
}
