/*
 * Holds the single title view of a sponsor row. With no variables, the constructor only stores
 * that view.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * A layout with a single title text and no variables.
 */
public abstract class ItemSponsorBinding extends ViewDataBinding {
    public final TextView titleText;

    protected ItemSponsorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
