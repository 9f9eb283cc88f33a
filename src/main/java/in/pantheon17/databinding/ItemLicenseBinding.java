/*
 * Holds the three TextViews and the three string variables of a license entry. The constructor
 * only stores the views. Subclasses receive heading, body and footer through the abstract setters
 * and decide on their binding pass how each string is shown. No view is made visible or hidden
 * here, so that rule lives entirely in the subclass.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Heading, body and footer texts. The subclass binds the three strings.
 */
public abstract class ItemLicenseBinding extends ViewDataBinding {
    public final TextView headingText;
    public final TextView footerText;
    public final TextView bodyText;

    // variables
    protected String body;
    protected String heading;
    protected String footer;

    /**
     * Views are stored in parameter order: heading, footer, body. A subclass that passes them in a
     * different order binds text into the wrong view.
     */
    protected ItemLicenseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView headingText, TextView footerText, TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.headingText = headingText;
        this.footerText = footerText;
        this.bodyText = bodyText;
    }
    /**
     * Implementations store the body, mark it dirty and request a rebind.
     */
    public abstract void setBody(String body);

    /**
     * Implementations store the heading, mark it dirty and request a rebind.
     */
    public abstract void setHeading(String heading);

    /**
     * Implementations store the footer, mark it dirty and request a rebind.
     */
    public abstract void setFooter(String footer);
}
