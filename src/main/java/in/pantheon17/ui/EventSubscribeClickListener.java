/*
 * Toggles the subscription of the event shown on the detail screen. The stored row is updated
 * first through EventRepository; only when exactly one row changed does it swap the button icon,
 * flip the in-memory flag and show a toast, and any other count is just logged.
 */
package in.pantheon17.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import in.pantheon17.R;
import in.pantheon17.data.EventRepository;
import in.pantheon17.e.EventItem;

class EventSubscribeClickListener implements android.view.View.OnClickListener {

    final EventDetailActivity activity;
    final EventItem event;

    EventSubscribeClickListener(EventDetailActivity eventDetailActivity, EventItem eventItem) {
        this.activity = eventDetailActivity;
        this.event = eventItem;
    }

    @Override
    public void onClick(View view) {
        boolean isSubscribedBeforeClick= this.event.isSubscribed();
        int rowsUpdated = EventRepository.setSubscribed(this.activity, this.event.getEventId(), isSubscribedBeforeClick);
        if (rowsUpdated == 1) {
            // Chosen from the state before the click: a subscribed event now shows the outlined
            // icon, an unsubscribed one the filled icon.
            this.activity.binding.actionButton.setImageResource(isSubscribedBeforeClick ? R.drawable.ic_subscribe_border_white_24dp : R.drawable.ic_subscribe_fill_white_24dp);
            this.event.setSubscribed(!isSubscribedBeforeClick);
            // Cancelling the toast kept on the activity stops rapid taps from stacking messages.
            if (this.activity.subscribeToast != null) {
                this.activity.subscribeToast.cancel();
            }
            this.activity.subscribeToast = Toast.makeText(this.activity, (isSubscribedBeforeClick ? "You'll not" : "You'll") + " receive notifications for " + this.event.getName(), Toast.LENGTH_SHORT);
            this.activity.subscribeToast.show();
            return;
        }
        Log.w("EventItemClickEventHook", "onClick: DB Update failed for subscription of event id " + this.event.getEventId() + " Rows updated = " + rowsUpdated);
    }
}
