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
        // dy > 0 means the list moved toward later items and calls fab.b(); zero or upward
        // movement calls fab.a().
        if (dy > 0)
            fragment.binding.addFab.b();
        else
            fragment.binding.addFab.a();
    }
}
