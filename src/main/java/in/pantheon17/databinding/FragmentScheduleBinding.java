/*
 * Declares a schedule screen: an included app-bar binding, a LinearLayout and a ViewPager, plus
 * three variables that a subclass forwards to the app bar. The constructor only stores what it is
 * given. The subclass resolves the views and decides how each setter marks work.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base for a pager screen with an included app bar. Subclasses implement the three setters and
 * keep the values in the protected fields.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
    /**
     * Protected holders for the three variables; only subclasses read them when binding.
     */
    protected String title;
    protected boolean active;
    protected int tabColor;
    public final AppBarBinding appBar;
    public final LinearLayout layout;
    public final ViewPager viewPager;

    protected FragmentScheduleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarBinding appBar
        , LinearLayout layout
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        // Registers the included app bar as contained by this binding.
        setContainedBinding(this.appBar);
        this.layout = layout;
        this.viewPager = viewPager;
    }

    public abstract void setTitle(String title);
    public abstract void setActive(boolean active);
    public abstract void setTabColor(int tabColor);
}
