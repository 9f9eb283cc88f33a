package in.pantheon17.ui;

import in.pantheon17.e.FeedItem;
import in.pantheon17.utils.EventUpdateHub.FeedLiveUpdates;

/**
 * Listen to feed updates and add these to home screen.
 */
class FeedUpdateDispatcher implements FeedLiveUpdates {

    final HomeFragment home;

    /**
     * Holds the fragment whose feed list receives the updates.
     */
    FeedUpdateDispatcher(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onNewFeed(FeedItem feedItem) {
        // Adapter and view changes must happen on the UI thread, so each update is posted there
        // instead of being applied on the caller's thread.
        home._mActivity.runOnUiThread(new FeedUpdateRunnable(this, feedItem));
    }

}
