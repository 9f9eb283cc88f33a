/*
 * Declares the abstract binding of the event registration form. It holds final references to the
 * header, submit button, progress bar, scroll view, two layouts, an ExtendedEditText, a
 * TextFieldBoxes and a spinner, plus the app bar and eight member-row child bindings. It also
 * stores the registration and title variables, which a subclass sets through the abstract setters
 * and reads when it rebinds. The constructor stores the views in argument order and registers each
 * child binding as contained right after storing it. All nine children are therefore tied to this
 * binding before a subclass uses them.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import in.pantheon17.ui.EventRegistrationActivity.EventRegistration;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

/**
 * The event registration form. The app bar and the eight member-field rows are included layouts
 * with bindings of their own.
 */
public abstract class ActivityEventRegistrationBinding extends ViewDataBinding {
    public final AppBarBinding appBarLayout;
    /**
     * The remaining fields are plain views mapped by the subclass; only the AppBarBinding and
     * ItemTeamMemberBinding fields are child bindings.
     */
    public final TextView headerText;
    public final Button submitButton;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final RelativeLayout formLayout;
    public final LinearLayout fieldsLayout;
    /**
     * The eight rows share one binding type, so only their place in this list tells them apart,
     * for example for the row number a subclass assigns.
     */
    public final ItemTeamMemberBinding firstField;
    public final ItemTeamMemberBinding secondField;
    public final ItemTeamMemberBinding thirdField;
    public final ItemTeamMemberBinding fourthField;
    public final ItemTeamMemberBinding fifthField;
    public final ItemTeamMemberBinding sixthField;
    public final ItemTeamMemberBinding seventhField;
    public final ItemTeamMemberBinding eighthField;
    public final ExtendedEditText inputEdit;
    public final TextFieldBoxes inputBoxes;
    public final Spinner spinner;

    // variables
    protected EventRegistration registration;
    /**
     * Both variables are protected so that the subclass setters can store them and its rebind pass
     * can read them back.
     */
    protected String title;

    /**
     * The arguments must come in the order the subclass passes its mapped views.
     */
    protected ActivityEventRegistrationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarBinding appBarLayout, TextView headerText, Button submitButton, ProgressBar progressBar, ScrollView scrollView, RelativeLayout formLayout, LinearLayout fieldsLayout, ItemTeamMemberBinding firstField, ItemTeamMemberBinding secondField, ItemTeamMemberBinding thirdField, ItemTeamMemberBinding fourthField, ItemTeamMemberBinding fifthField, ItemTeamMemberBinding sixthField, ItemTeamMemberBinding seventhField, ItemTeamMemberBinding eighthField, ExtendedEditText inputEdit, TextFieldBoxes inputBoxes, Spinner spinner) {
        // localFieldCount is passed straight to the base class; it is the number of observed local
        // fields the subclass dispatches on.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        // Each included binding is registered as a child. The eight ItemTeamMemberBinding rows below
        // are registered the same way.
        setContainedBinding(this.appBarLayout);
        this.headerText = headerText;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.formLayout = formLayout;
        this.fieldsLayout = fieldsLayout;
        this.firstField = firstField;
        setContainedBinding(this.firstField);
        this.secondField = secondField;
        setContainedBinding(this.secondField);
        this.thirdField = thirdField;
        setContainedBinding(this.thirdField);
        this.fourthField = fourthField;
        setContainedBinding(this.fourthField);
        this.fifthField = fifthField;
        setContainedBinding(this.fifthField);
        this.sixthField = sixthField;
        setContainedBinding(this.sixthField);
        this.seventhField = seventhField;
        setContainedBinding(this.seventhField);
        this.eighthField = eighthField;
        setContainedBinding(this.eighthField);
        // inputEdit, inputBoxes and spinner are plain views with no child binding to register.
        this.inputEdit = inputEdit;
        this.inputBoxes = inputBoxes;
        this.spinner = spinner;
    }
    /**
     * Implementations store the registration, mark it dirty and request a rebind.
     */
    public abstract void setRegistration(EventRegistration registration);

    /**
     * Implementations store the title, mark it dirty and request a rebind.
     */
    public abstract void setTitle(String title);

}
