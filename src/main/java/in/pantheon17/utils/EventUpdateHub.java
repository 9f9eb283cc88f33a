/*
 * Groups two listener interfaces: one is signalled when stored events change, and one is handed
 * each new feed item. The class itself holds no state.
 */
package in.pantheon17.utils;

import in.pantheon17.e.FeedItem;

public class EventUpdateHub {

    /**
     * Callback with no arguments, so implementers learn only that an update happened.
     */
    public interface EventLiveUpdates {
        void onEventsUpdated();
    }

    /**
     * Passes one FeedItem per call to the implementer.
     */
    public interface FeedLiveUpdates {
        void onNewFeed(FeedItem item);
    }
}
