/*
 * Holds the views and the two string variables of a row with a title, a subtitle and an icon. The
 * constructor only keeps the views passed in. Subclasses assign title and subtitle through the
 * abstract setters and turn them into view updates on their binding pass. The icon has no
 * variable, so the layout alone decides what it shows.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Two texts and an icon. The subclass binds title and subtitle.
 */
public abstract class ItemInfoPantheonBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView iconImage;

    // variables
    protected String subtitle;
    protected String title;

    /**
     * Views are stored in parameter order, so subclasses must pass subtitle, then title, then
     * icon.
     */
    protected ItemInfoPantheonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView subtitleText, TextView titleText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
    /**
     * Implementations store the title, mark it dirty and request a rebind.
     */
    public abstract void setTitle(String title);

    /**
     * Implementations store the subtitle, mark it dirty and request a rebind.
     */
    public abstract void setSubtitle(String subtitle);
}
