/*
 * Shows one event's details through data binding. The event is loaded by the id carried in the
 * launching intent's action, or is the current event when the intent has no action. On Lollipop
 * and later it tints the system bars dark red. One toggle listener serves both the description
 * label and its icon, and the action button is wired to subscribe to the event being shown.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import in.pantheon17.R;
import in.pantheon17.databinding.ActivityEventDetailBinding;
import in.pantheon17.e.EventItem;
import in.pantheon17.utils.ThemeColors;

public class EventDetailActivity extends android.support.v7.app.AppCompatActivity {

    ActivityEventDetailBinding binding;

    Toast subscribeToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_detail);
        // This runs before ThemeColors.instance is read for the bar tint further down.
        ThemeColors.loadColors(getResources());
        Intent intent = getIntent();
        String eventId = null;
        EventItem eventItem;

        if ((eventId = intent.getAction()) != null) {
            // the intent action carries the event id
            eventItem = EventItem.loadEventById(this, eventId);
        } else {
            // no id given, use the current event
            eventItem = EventItem.getCurrent();
        }

        subscribeToast = new Toast(this);

        binding.setEvent(eventItem);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // tint status and navigation bars
            this.getWindow().setStatusBarColor(ThemeColors.instance.getNiceRedDark());
            this.getWindow().setNavigationBarColor(ThemeColors.instance.getNiceRedDark());
        }


        // A single shared instance, so tapping either the label or the icon runs the same toggle.
        ToggleDetailsListener listener = new ToggleDetailsListener(this);

        // main body item listener
        binding.contentLayout.labelDescriptionText.setOnClickListener(listener);
        // icon image listener
        binding.contentLayout.descriptionToggleImage.setOnClickListener(listener);

        // The listener receives the same EventItem that was bound to the layout, whichever way it
        // was loaded.
        binding.actionButton.setOnClickListener(new EventSubscribeClickListener(this, eventItem));
    }
}
