/*
 * Toggles a content view between VISIBLE and GONE on each click, turning an arrow image to 180
 * degrees when shown and back to 0 when hidden.
 */
package in.pantheon17.ui;

import android.view.View;
import android.widget.ImageView;

class ExpandToggleListener implements View.OnClickListener {

    final View contentView;
    final ImageView arrowView;
    final InfoFragment owner;
    boolean expanded;

    ExpandToggleListener(InfoFragment owner, View contentView, ImageView arrowView) {
        this.owner = owner;
        this.contentView = contentView;
        this.arrowView = arrowView;
        expanded = false;
    }

    @Override
    public void onClick(View v) {
        // State comes from the view's current visibility, so separate listeners attached to the
        // same content view stay in step.
        expanded = contentView.getVisibility() == View.VISIBLE;
        if (expanded) {
            contentView.setVisibility(View.GONE);
            arrowView.setRotation(0);
            expanded = false;
        } else {
            contentView.setVisibility(View.VISIBLE);
            arrowView.setRotation(180);
            expanded = true;
        }
    }
}
