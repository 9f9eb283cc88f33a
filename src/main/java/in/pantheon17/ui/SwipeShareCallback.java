/*
 * Hooks clicks on the icon view of each FeedItem row in a FeedFragment list. A click starts an
 * ACTION_SEND intent that carries the item's message as plain text.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.pantheon17.e.FeedItem;

class SwipeShareCallback extends com.mikepenz.fastadapter.listeners.ClickEventHook<FeedItem> {

    SwipeShareCallback(FeedFragment fragment) {
        this.fragment = fragment;
    }

    final FeedFragment fragment;

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        // Only FeedViewHolder rows expose an icon to hook. Returning null for any other holder
        // leaves that row without this click hook.
        if(viewHolder instanceof FeedItem.FeedViewHolder) return ((FeedItem.FeedViewHolder)viewHolder).binding.icon;
        return null;
    }

    @Override
    public void onClick(View view, int position, com.mikepenz.fastadapter.FastAdapter<FeedItem> adapter, FeedItem item) {
        // The message is sent as EXTRA_TEXT with the text/plain type, so a receiving app gets
        // plain text only.
        String shareBody = item.getMessage();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        fragment.startActivity(shareIntent);
    }
}
