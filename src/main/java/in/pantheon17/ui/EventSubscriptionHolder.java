package in.pantheon17.ui;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import b.d.a.d.a_2;
import b.d.a.e_2;
import in.pantheon17.data.EventRepository;
import in.pantheon17.e.EventItem;

/**
 * Handles taps on the subscribe icon inside a schedule row.
 */
class EventSubscriptionHolder extends a_2<EventItem> {

    final DayScheduleFragment fragment;
    Toast subscribeToast;

    EventSubscriptionHolder(DayScheduleFragment fragment) {
        this.fragment = fragment;
        // A placeholder; each successful toggle replaces it with the toast it shows.
        subscribeToast = new Toast(fragment.l());
    }

    @Override
    public View a(RecyclerView.ViewHolder viewHolder) {
        // Only EventViewHolder rows expose the icon; any other holder gets null.
        if(viewHolder instanceof EventItem.EventViewHolder) {
            EventItem.EventViewHolder eventViewHolder = (EventItem.EventViewHolder)viewHolder;
            return eventViewHolder.binding.icon;
        }
        return null;
    }

    @Override
    public void a(View v, int position, e_2<EventItem> adapter, EventItem item) {
        boolean isSubscribedBeforeClick = item.isSubscribed();
        // The repository gets the state from before the click; exactly one updated row counts as
        // success.
        int rows = EventRepository.setSubscribed(fragment.l(), item.getEventId(), isSubscribedBeforeClick);
        // On any other row count, the item and list stay unchanged and only a warning is logged.
        if(rows == 1) {
            item.setSubscribed(!isSubscribedBeforeClick);
            adapter.o(position);
            // Cancelling the previous toast stops rapid taps from queueing several messages.
            if (subscribeToast != null)
                subscribeToast.cancel();
            // For example, unsubscribing shows "You'll not receive notifications for <name>".
            String message = (isSubscribedBeforeClick ? "You'll not" : "You'll") + " receive notifications for " + item.getName();
            subscribeToast = Toast.makeText(fragment.l(), message, Toast.LENGTH_SHORT);
            subscribeToast.show();
        } else Log.w("EventItemClickEventHook", "onClick: DB Update failed for subscription of event id " + item.getEventId() + " Rows updated = " + rows);
    }
}
