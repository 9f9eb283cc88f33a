/*
 * Declares the views of a team member row, a title above ID and email text field boxes inside a
 * container, along with an int position variable. The constructor stores each view once, and the
 * fields are final, so they never change for the life of the binding. Subclasses supply
 * setPosition to take the row's position. Until that is called, position keeps the int default of
 * 0.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

/**
 * Base for one member row: a title plus ID and email field boxes. The views are final and set
 * once, and position is the variable subclasses bind.
 */
public abstract class ItemTeamMemberBinding extends ViewDataBinding {

    // Layouts
    /**
     * Main layout
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Member email edit text box
     */
    @NonNull
    public final ExtendedEditText emailEditText;

    /**
     * Member email field box
     */
    @NonNull
    public final TextFieldBoxes emailFieldBox;

    /**
     * Member ID edit text box
     */
    @NonNull
    public final ExtendedEditText idEditText;

    /**
     * Member ID field box
     */
    @NonNull
    public final TextFieldBoxes idFieldBox;

    /**
     * Title text
     */
    @NonNull
    public final TextView titleText;

    // Binding Variables
    /**
     * Position of member
     */
    protected int position;

    /**
     * Subclasses must pass the views in this order: container, email edit text, email box, ID edit
     * text, ID box, title. localFieldCount is the number of observable local fields.
     */
    protected ItemTeamMemberBinding(@NonNull DataBindingComponent component, @NonNull View root, int localFieldCount, LinearLayout container, ExtendedEditText emailEditText, TextFieldBoxes emailFieldBox, ExtendedEditText idEditText, TextFieldBoxes idFieldBox, TextView titleText) {
        // The superclass is set up first, and then each view is assigned in the parameter order
        // documented above. Passing the two edit texts or the two boxes swapped would wire ID and
        // email the wrong way round.
        super(component, root, localFieldCount);
        this.container = container;
        this.emailEditText = emailEditText;
        this.emailFieldBox = emailFieldBox;
        this.idEditText = idEditText;
        this.idFieldBox = idFieldBox;
        this.titleText = titleText;
    }

    /**
     * Implementations receive the row's position. No range check is made here.
     */
    public abstract void setPosition(int position);
}
