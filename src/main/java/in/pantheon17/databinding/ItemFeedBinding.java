/*
 * Declares a feed row: a RelativeLayout, three text views and an icon, plus the FeedItem variable
 * that the subclass binds. Both inflate methods go through DataBindingUtil with item_feed, and the
 * three-argument one uses the default DataBindingComponent. Both cast the result to this type.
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
 * Base for the item_feed row, exposing its layout, three text views and icon. The subclass binds a
 * FeedItem from listItem.
 */
public abstract class ItemFeedBinding extends ViewDataBinding {
    public final RelativeLayout root;
    public final TextView titleText;
    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView detailText;
    /**
     * Read only by the subclass when binding; callers set it through setListItem.
     */
    protected in.pantheon17.e.FeedItem listItem;

    protected ItemFeedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , TextView titleText
        , ImageView icon
        , TextView subtitleText
        , TextView detailText
    ) {
        super(bindingComponent, root, localFieldCount);
        // The public field root holds the RelativeLayout passed as rootLayout. That layout need
        // not be the View handed to super as the binding root.
        this.root = rootLayout;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
    /**
     * Implementations store the item, mark it dirty and request a rebind.
     */
    public abstract void setListItem(in.pantheon17.e.FeedItem listItem);

    public static ItemFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only while item_feed inflates to a subclass of this type.
        return (ItemFeedBinding)DataBindingUtil.inflate(inflater, in.pantheon17.R.layout.item_feed, root, attachToRoot, bindingComponent);
    }

}
