/*
 * Hooks clicks on the icon of each schedule row and toggles that event's subscription. The
 * database row is written first; only a one-row update flips the item's flag, redraws that row and
 * replaces the previous toast, while any other result only logs a warning.
 */
package in.pantheon17.ui;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.FastAdapter;
import in.pantheon17.data.EventRepository;
import in.pantheon17.e.EventItem;

class EventSubscriptionHolder extends ClickEventHook<EventItem> {

    final DayScheduleFragment fragment;
    /**
     * Holds the latest toast so the next successful toggle can cancel it before showing its own.
     */
    Toast subscribeToast;

    EventSubscriptionHolder(DayScheduleFragment fragment) {
        this.fragment = fragment;
        subscribeToast = new Toast(fragment.getContext());
    }

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        // Other holder types return null, so no click is hooked on them.
        if(viewHolder instanceof EventItem.EventViewHolder) {
            return ((EventItem.EventViewHolder) viewHolder).binding.icon;
        }
        return null;
    }

    @Override
    public void onClick(View v, int position, FastAdapter<EventItem> adapter, EventItem item) {
        boolean isSubscribedBeforeClick = item.isSubscribed();
        int rows = EventRepository.setSubscribed(fragment.getContext(), item.getEventId(), isSubscribedBeforeClick);
        if(rows == 1) {
            item.setSubscribed(!isSubscribedBeforeClick);
            adapter.notifyAdapterItemChanged(position);
            if (subscribeToast != null)
                subscribeToast.cancel();
            // Wording follows the old state: an event subscribed before the click gives "You'll
            // not receive notifications for" plus its name.
            String message = (isSubscribedBeforeClick ? "You'll not" : "You'll") + " receive notifications for " + item.getName();
            subscribeToast = Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT);
            subscribeToast.show();
        } else Log.w("EventItemClickEventHook", "onClick: DB Update failed for subscription of event id " + item.getEventId() + " Rows updated = " + rows);
    }
}
