/*
 * Receives live feed callbacks and moves the work onto the UI thread with runOnUiThread. There an
 * AddFeedItemRunnable adds the item, or reloads the feed when the item is null.
 */
package in.pantheon17.ui;

import android.util.Log;

import in.pantheon17.e.FeedItem;
import in.pantheon17.utils.EventUpdateHub;

class FeedUpdateListener implements EventUpdateHub.FeedLiveUpdates {
    FeedUpdateListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    final FeedFragment fragment;

    @Override
    public void onNewFeed(FeedItem item) {
        Log.d("FeedFragment", "onNewFeed: Inside callback");
        fragment._mActivity.runOnUiThread(new AddFeedItemRunnable(this, item));

    }


}
