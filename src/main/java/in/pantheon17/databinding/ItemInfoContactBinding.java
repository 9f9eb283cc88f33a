/*
 * Declares a team contact card: a ConstraintLayout, seven text views and an avatar image, plus two
 * variables, a TeamContact and a label string. The constructor stores views that a subclass has
 * already resolved. The two abstract setters are how callers supply the values that the subclass
 * then binds into those views.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import in.pantheon17.ui.InfoFragment.TeamContact;

/**
 * Holds the views of a team contact card and its two variables. The subclass sets dirty bits and
 * pushes the values into the views.
 */
public abstract class ItemInfoContactBinding extends ViewDataBinding {
    /**
     * Public and final, so holders of the binding can reach each view directly after construction.
     */
    public final ConstraintLayout rootLayout;
    public final TextView emailText;
    public final TextView nameText;
    public final TextView labelText;
    public final TextView addressText;
    public final TextView websiteText;
    public final TextView phoneText;
    public final TextView twitterText;
    public final ImageView avatarImage;

    // variables
    protected TeamContact contact;
    protected String label;

    /**
     * The views arrive already resolved by the subclass. localFieldCount is the number of
     * observable fields this binding watches.
     */
    protected ItemInfoContactBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout, TextView emailText, TextView nameText, TextView labelText, TextView addressText, TextView websiteText, TextView phoneText, TextView twitterText, ImageView avatarImage) {
        // localFieldCount goes straight to the base class before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.emailText = emailText;
        this.nameText = nameText;
        this.labelText = labelText;
        this.addressText = addressText;
        this.websiteText = websiteText;
        this.phoneText = phoneText;
        this.twitterText = twitterText;
        this.avatarImage = avatarImage;
    }
    /**
     * Implementations store the contact, mark it dirty and request a rebind.
     */
    public abstract void setContact(TeamContact contact);

    /**
     * Implementations store the label, mark it dirty and request a rebind.
     */
    public abstract void setLabel(String label);
}
