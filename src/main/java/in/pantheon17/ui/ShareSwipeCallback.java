package in.pantheon17.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.pantheon17.e.FeedItem;

/**
 * Same plain-text share as SwipeShareCallback, but the intent goes to a HomeFragment.
 */
class ShareSwipeCallback extends b.d.a.d.a_2<FeedItem> {


    ShareSwipeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

    @Override
    public View a(RecyclerView.ViewHolder viewHolder) {
        // Only feed rows have a share button; other view holders yield null.
        if (viewHolder instanceof FeedItem.FeedViewHolder)
            return ((FeedItem.FeedViewHolder) viewHolder).binding.icon;
        return null;
    }

    @Override
    public void a(View view, int position, b.d.a.e_2<FeedItem> adapter, FeedItem item) {
        String shareBody = item.getMessage();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        fragment.a(shareIntent);
    }
}
