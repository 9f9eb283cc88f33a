/*
 * Declares an abstract binding whose layout includes three item bindings, kept as public final
 * fields so a subclass and its callers can reach each item directly.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for an info screen made of three included two-text items.
 */
public abstract class FragmentInfoChildBinding extends ViewDataBinding {
    public final ItemInfoPantheonBinding aboutItem;
    public final ItemInfoPantheonBinding socialItem;
    public final ItemInfoPantheonBinding themeItem;

    protected FragmentInfoChildBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ItemInfoPantheonBinding aboutItem
            , ItemInfoPantheonBinding socialItem
            , ItemInfoPantheonBinding themeItem
    ) {
        super(bindingComponent, root, localFieldCount);
        // The registration order about, social, theme matches cases 0, 1 and 2 in the subclass's
        // change handler; keep them aligned.
        this.aboutItem = aboutItem;
        // Each item is tied to this binding as its container, so a rebind requested by the item is
        // routed through here.
        setContainedBinding(this.aboutItem);
        this.socialItem = socialItem;
        setContainedBinding(this.socialItem);
        this.themeItem = themeItem;
        setContainedBinding(this.themeItem);
    }
}
