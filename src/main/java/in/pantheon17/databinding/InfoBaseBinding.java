package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for an info screen made of three included two-text items.
 */
public abstract class InfoBaseBinding extends ViewDataBinding {
    public final TwoTextBaseBinding aboutItem;
    public final TwoTextBaseBinding socialItem;
    public final TwoTextBaseBinding themeItem;

    protected InfoBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount
            , TwoTextBaseBinding aboutItem
            , TwoTextBaseBinding socialItem
            , TwoTextBaseBinding themeItem
    ) {
        super(bindingComponent, root_view, localFieldCount);
        // The registration order about, social, theme matches cases 0, 1 and 2 in the subclass's
        // change handler; keep them aligned.
        this.aboutItem = aboutItem;
        setContainedBinding(this.aboutItem);
        this.socialItem = socialItem;
        setContainedBinding(this.socialItem);
        this.themeItem = themeItem;
        setContainedBinding(this.themeItem);
    }
}
