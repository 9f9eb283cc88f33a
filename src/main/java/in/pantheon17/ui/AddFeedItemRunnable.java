/*
 * Runs on the UI thread for a FeedUpdateListener. A non-null item is added to the owner's
 * FeedFragment, while a null item makes the fragment reload its whole feed.
 */
package in.pantheon17.ui;

import android.util.Log;

import in.pantheon17.e.FeedItem;

class AddFeedItemRunnable implements Runnable {
    AddFeedItemRunnable(FeedUpdateListener owner, FeedItem item) {
        this.owner = owner;
        this.item = item;
    }

    final FeedUpdateListener owner;
    final FeedItem item;

    @Override
    public void run() {
        if (this.item != null) {
            owner.fragment.addFeedItem(item);
        } else {
            Log.d("FeedFragment", "run: Refreshing view");
            owner.fragment.refreshFeed();
        }

    }
}
