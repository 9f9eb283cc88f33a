/*
 * Handles taps on home feed rows. A row with a linked event id loads that event, marks its
 * schedule day for refresh, stores it with EventItem.setCurrent and then opens
 * EventDetailActivity. Rows without an event do nothing.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.view.View;

import in.pantheon17.e.EventItem;
import in.pantheon17.e.FeedItem;

class HomeFeedItemClickListener implements com.mikepenz.fastadapter.FastAdapter.OnClickListener<FeedItem> {
    HomeFeedItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Used for its context and to start the detail activity.
     */
    final HomeFragment fragment;

    /**
     * Opens the details of the event linked to the clicked feed item, if there is one.
     *
     * @param view     the View whose click is to be handled
     * @param adapter  the adapter whose content has been clicked
     * @param feedItem the {@link FeedItem} clicked inside the recycler
     * @param position the position of the item in the adapter
     */
    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter<FeedItem> adapter, FeedItem feedItem, int position) {
        String eventId = feedItem.getEventId();
        // "NA" marks a feed item with no linked event; such clicks are consumed but do nothing.
        if (!"NA".equals(eventId)) {
            // A null result, such as an id that is not stored, skips the whole launch without any
            // message.
            EventItem eventItem = EventItem.loadEventById(fragment.getContext(), eventId);
            if (eventItem != null) {
                int day = eventItem.getDay();
                // day is 1-based while needsRefresh is 0-based: day 1 marks index 0. A day of 0 or
                // past the array length throws.
                ScheduleFragment.needsRefresh[day - 1] = true;
                // setCurrent runs before startActivity, so the event is already stored when the
                // detail screen is requested.
                EventItem.setCurrent(eventItem);
                fragment.startActivity(new Intent(fragment.getContext(), EventDetailActivity.class));
            }
        }
        // The click is always reported as handled, even when no event was found.
        return true;
    }
}
