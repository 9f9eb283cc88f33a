package in.pantheon17;

/**
 * Forwards each new feed item to incrementUnreadCount.
 */
class FeedSyncListener implements HomeActivity.NewFeedListener {
    final HomeActivity activity;

    FeedSyncListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewFeed() {
        activity.incrementUnreadCount();
    }
}
