/*
 * Abstract data binding for an app bar that exposes its tab strip and title view and declares
 * three bindable values (title, active flag, tab color), whose setters a concrete subclass must
 * implement.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AppBarBinding extends ViewDataBinding {

    /**
     * The first three arguments go unchanged to ViewDataBinding; the two views are stored in final
     * public fields.
     */
    protected AppBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.design.widget.TabLayout tabLayout, android.widget.TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbarTitle = toolbarTitle;
    }
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.widget.TextView toolbarTitle;

    /**
     * Protected backing fields for the values passed to the abstract setters.
     */
    protected boolean active;
    protected int tabColor;
    protected String title;


    public abstract void setTitle(String title);

    public abstract void setActive(boolean active);

    public abstract void setTabColor(int tabColor);
}
