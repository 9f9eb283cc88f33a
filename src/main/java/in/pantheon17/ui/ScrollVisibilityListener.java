package in.pantheon17.ui;

import android.support.v7.widget.RecyclerView;

class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    final FeedFragment fragment;

    ScrollVisibilityListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy > 0 means the list moved toward later items and calls fab.hide(); zero or upward
        // movement calls fab.show().
        if (dy > 0)
            fragment.binding.addFab.hide();
        else
            fragment.binding.addFab.show();
    }
}
