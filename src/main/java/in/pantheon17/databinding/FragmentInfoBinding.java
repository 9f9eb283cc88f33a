/*
 * Declares the abstract binding for a layout holding an included app bar, a LinearLayout and a
 * ViewPager. Title, active flag and tab colour are kept as protected fields; a subclass's setters
 * store them there and pass them on to the app bar binding during its rebind pass.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base for the pager layout: app bar, content layout and view pager, plus the title, active
 * state and tab colour that subclasses forward to the app bar.
 */
public abstract class FragmentInfoBinding extends ViewDataBinding {
    public final AppBarBinding appBar;
    public final LinearLayout contentLayout;
    public final ViewPager viewPager;
    protected boolean active;
    protected int tabColor;
    protected String title;

    /**
     * Arguments are positional: appBar, contentLayout, viewPager.
     */
    protected FragmentInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarBinding appBar
            , LinearLayout contentLayout
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        // Links the app bar as an included binding of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.appBar);
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTabColor(int tabColor);

    public abstract void setTitle(java.lang.String title);

    public abstract void setActive(boolean active);
}
