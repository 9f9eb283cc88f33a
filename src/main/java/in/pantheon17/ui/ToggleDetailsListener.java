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
            // 8 is View.GONE, so the hidden content takes no space; the arrow turns 180 degrees
            // while collapsed.
            this.activity.binding.contentLayout.descriptionText.setVisibility(8);
            this.activity.binding.contentLayout.descriptionToggleImage.setRotation(180f);
            this.expanded = false;
            return;
        }
        this.activity.binding.contentLayout.descriptionText.setVisibility(0);
        this.activity.binding.contentLayout.descriptionToggleImage.setRotation(0f);
        this.expanded = true;
    }
}
