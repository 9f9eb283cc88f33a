package in.pantheon17.utils;

import in.pantheon17.e.FeedItem;

/**
 * Passes one FeedItem per call to the implementer.
 */
public interface FeedLiveUpdates {
    void onFeedUpdate(FeedItem item);
}
