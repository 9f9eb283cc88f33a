/*
 * Declares an event row: its title, item layout, subtitle and icon views, plus an EventItem
 * variable that the subclass binds. The static inflate methods inflate item_event through
 * DataBindingUtil, and the shorter one supplies the default DataBindingComponent. Both cast the
 * result to this type, so callers get typed access to the row's views.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base for the item_event row. The subclass stores the bound EventItem in event and formats its
 * details into the views.
 */
public abstract class ItemEventBinding extends ViewDataBinding {
    public final TextView title;
    public final RelativeLayout itemLayout;
    public final TextView subtitle;
    public final ImageView icon;
    /**
     * Protected, so only the subclass reads it while binding. Callers set it through setEvent.
     */
    protected in.pantheon17.e.EventItem event;

    protected ItemEventBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView title
        , RelativeLayout itemLayout
        , TextView subtitle
        , ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.itemLayout = itemLayout;
        this.subtitle = subtitle;
        this.icon = icon;
    }
    /**
     * Implementations store the event and schedule a rebind of the row.
     */
    public abstract void setEvent(in.pantheon17.e.EventItem event);

    public static ItemEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only while item_event inflates to a subclass of this type. The shorter
     * overload uses the default binding component.
     */
    public static ItemEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return (ItemEventBinding)DataBindingUtil.inflate(inflater, in.pantheon17.R.layout.item_event, root, attachToRoot, bindingComponent);
    }

}
