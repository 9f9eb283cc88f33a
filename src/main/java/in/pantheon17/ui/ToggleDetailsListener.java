package in.pantheon17.ui;

import android.view.View;

class ToggleDetailsListener implements android.view.View.OnClickListener {

    final EventDetailActivity activity;
    boolean expanded;

    ToggleDetailsListener(EventDetailActivity eventDetailActivity) {
        this.activity = eventDetailActivity;
        // Must match the starting visibility of descriptionText, since the first tap collapses it.
        this.expanded = true;
    }

    @Override
    public void onClick(View view) {
        if (this.expanded) {
            // GONE leaves no space for the hidden content; the arrow turns 180 degrees while
            // collapsed.
            this.activity.binding.contentLayout.descriptionText.setVisibility(View.GONE);
            this.activity.binding.contentLayout.descriptionToggleImage.setRotation(180f);
            this.expanded = false;
            return;
        }
        this.activity.binding.contentLayout.descriptionText.setVisibility(View.VISIBLE);
        this.activity.binding.contentLayout.descriptionToggleImage.setRotation(0f);
        this.expanded = true;
    }
}
