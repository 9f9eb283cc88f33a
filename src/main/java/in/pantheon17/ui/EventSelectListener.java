/*
 * Opens the event linked to a tapped feed post. A post with event id "NA", or whose id finds no
 * event, does nothing; otherwise that event's day is flagged for reload, the event is made current
 * and the detail screen starts. The click is reported handled in every case.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import in.pantheon17.e.EventItem;
import in.pantheon17.e.FeedItem;

class EventSelectListener implements FastAdapter.OnClickListener<FeedItem> {

    final FeedFragment fragment;

    EventSelectListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onClick(View v, IAdapter<FeedItem> adapter, FeedItem item, int position) {
        String eventId = item.getEventId();
        if (!"NA".equals(eventId)) {
            // 按id查找event
            EventItem event = EventItem.loadEventById(fragment.getContext(), eventId);
            if (event != null) {
                // Set event to refresh
                int day = event.getDay();
                // Flags that day so DayScheduleFragment.onResume reloads it; the day must be 1 to 3.
                ScheduleFragment.needsRefresh[day - 1] = true;
                EventItem.setCurrent(event);
                // 打开event详情页面
                fragment.startActivity(new Intent(fragment.getContext(), EventDetailActivity.class));
            }
        }
        return true;
    }
}
