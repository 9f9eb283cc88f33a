/*
 * Carries one feed item to the UI thread and, when run, has the home fragment put it at the top of
 * its feed list.
 */
package in.pantheon17.ui;

import in.pantheon17.e.FeedItem;

class FeedUpdateRunnable implements Runnable {

    final FeedUpdateDispatcher owner;
    final FeedItem feedItem;

    FeedUpdateRunnable(FeedUpdateDispatcher owner, FeedItem feedItem) {
        this.owner = owner;
        this.feedItem = feedItem;
    }

    @Override
    public void run() {
        owner.home.addFeedItem(feedItem);
    }
}
