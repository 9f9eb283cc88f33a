package in.pantheon17.ui;

import android.content.Intent;
import android.view.View;

import b.d.a.e_2.OnClickListener;
import b.d.a.f;
import in.pantheon17.e.EventItem;

/**
 * Opens the detail screen for a tapped row of the day schedule.
 */
class EventItemClickListener implements OnClickListener<EventItem> {

    final DayScheduleFragment fragment;

    EventItemClickListener(DayScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(View v, f<EventItem> adapter, EventItem item, int position) {
        // The Intent carries no extras, so the chosen event reaches the detail screen only through
        // setCurrent, which must run first.
        EventItem.setCurrent(item);
        fragment.a(new Intent(fragment.l(), EventDetailActivity.class));
        // Kept so DayScheduleFragment.A can hand this row's position to adapter.d later.
        fragment.selectedPosition = position;
        return true;
    }
}
