/*
 * Opens the detail screen for a tapped schedule row: the item is stored with EventItem.setCurrent
 * before the activity starts, and returning true marks the click as handled.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter.OnClickListener;
import com.mikepenz.fastadapter.IAdapter;
import in.pantheon17.e.EventItem;

class EventItemClickListener implements OnClickListener<EventItem> {

    final DayScheduleFragment fragment;

    EventItemClickListener(DayScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onClick(View v, IAdapter<EventItem> adapter, EventItem item, int position) {
        EventItem.setCurrent(item);
        fragment.startActivity(new Intent(fragment.getContext(), EventDetailActivity.class));
        // Kept so DayScheduleFragment.onResume can hand this row's position to notifyAdapterItemChanged later.
        fragment.selectedPosition = position;
        return true;
    }
}
