/*
 * Declares the abstract registration binding: its constructor takes the app bar child binding and
 * every form view, and stores each in a public final field. It passes the root and the
 * observed-field count to the data binding base. Subclasses supply the views in a fixed positional
 * order and hold the actual binding logic; this class binds no values itself. The app bar is the
 * only nested binding and is attached as a contained child, so its rebind requests run through
 * this binding.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base holding every view of the registration form. Only appBar is a binding and is registered as
 * a child; the rest are plain views with no bound values here.
 */
public abstract class ActivityRegistrationBinding extends ViewDataBinding {

    /**
     * Arguments are positional and several share a type, so order matters. thirdSpinner and
     * fourthSpinner come before nameEditText, and secondSpinner is last. A subclass that passes a
     * Spinner in the wrong place still compiles but wires the wrong view to the field. Each
     * ExtendedEditText is followed directly by its TextFieldBoxes.
     */
    protected ActivityRegistrationBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, in.pantheon17.databinding.AppBarBinding appBar, studio.carbonylgroup.textfieldboxes.ExtendedEditText emailEditText, studio.carbonylgroup.textfieldboxes.TextFieldBoxes emailFieldBox, android.widget.Spinner firstSpinner, studio.carbonylgroup.textfieldboxes.ExtendedEditText instituteCityEditText, studio.carbonylgroup.textfieldboxes.TextFieldBoxes instituteCityFieldBox, studio.carbonylgroup.textfieldboxes.ExtendedEditText instituteNameEditText, studio.carbonylgroup.textfieldboxes.TextFieldBoxes instituteNameFieldBox, android.widget.Spinner thirdSpinner, android.widget.Spinner fourthSpinner, studio.carbonylgroup.textfieldboxes.ExtendedEditText nameEditText, studio.carbonylgroup.textfieldboxes.TextFieldBoxes nameFieldBox, android.widget.Button nextButton, android.widget.ProgressBar nextProgressBar, studio.carbonylgroup.textfieldboxes.ExtendedEditText otpEditText, studio.carbonylgroup.textfieldboxes.TextFieldBoxes otpFieldBox, studio.carbonylgroup.textfieldboxes.ExtendedEditText phoneEditText, studio.carbonylgroup.textfieldboxes.TextFieldBoxes phoneFieldBox, android.widget.TextView privacyPolicyTextView, android.widget.FrameLayout registrationButtonFrameLayout, android.widget.FrameLayout registrationFormFrameLayout, android.widget.ScrollView registrationFormScrollView, android.widget.RelativeLayout registrationRelativeLayout, studio.carbonylgroup.textfieldboxes.ExtendedEditText rollNoEditText, studio.carbonylgroup.textfieldboxes.TextFieldBoxes rollNoFieldBox, android.widget.LinearLayout step1LinearLayout, android.widget.LinearLayout step2LinearLayout, android.widget.LinearLayout step3LinearLayout, android.widget.Spinner secondSpinner) {
        // Java requires the super call before any field is set, and the base uses localFieldCount
        // to size its table of observed fields.
        super(bindingComponent, root, localFieldCount);
        // Must be assigned before the next call, which reads the field; reversing the two would
        // hand setContainedBinding a null.
        this.appBar = appBar;
        // Links the app bar to this binding as its container, so the child's rebind requests are
        // routed through this binding instead of scheduling a pass of their own.
        setContainedBinding(this.appBar);
        // From here the assignments map one to one onto the parameters and have no side effects;
        // only appBar is registered as a child.
        this.emailEditText = emailEditText;
        this.emailFieldBox = emailFieldBox;
        this.firstSpinner = firstSpinner;
        this.instituteCityEditText = instituteCityEditText;
        this.instituteCityFieldBox = instituteCityFieldBox;
        this.instituteNameEditText = instituteNameEditText;
        this.instituteNameFieldBox = instituteNameFieldBox;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
        this.nameEditText = nameEditText;
        this.nameFieldBox = nameFieldBox;
        this.nextButton = nextButton;
        this.nextProgressBar = nextProgressBar;
        this.otpEditText = otpEditText;
        this.otpFieldBox = otpFieldBox;
        this.phoneEditText = phoneEditText;
        this.phoneFieldBox = phoneFieldBox;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.registrationButtonFrameLayout = registrationButtonFrameLayout;
        this.registrationFormFrameLayout = registrationFormFrameLayout;
        this.registrationFormScrollView = registrationFormScrollView;
        this.registrationRelativeLayout = registrationRelativeLayout;
        this.rollNoEditText = rollNoEditText;
        this.rollNoFieldBox = rollNoFieldBox;
        this.step1LinearLayout = step1LinearLayout;
        this.step2LinearLayout = step2LinearLayout;
        this.step3LinearLayout = step3LinearLayout;
        // Stored last because it is the last parameter; fields are filled in parameter order, not
        // in the order of their numbering.
        this.secondSpinner = secondSpinner;
    }
    /**
     * Every field is final and set once in the constructor, so it refers to the same view for the
     * life of the binding.
     */
    public final in.pantheon17.databinding.AppBarBinding appBar;
    /**
     * Edit texts and field boxes pair up by prefix, such as emailEditText with emailFieldBox, but
     * the pairing is by name only and nothing here links the two.
     */
    public final studio.carbonylgroup.textfieldboxes.ExtendedEditText emailEditText;
    public final studio.carbonylgroup.textfieldboxes.TextFieldBoxes emailFieldBox;
    public final android.widget.Spinner firstSpinner;
    public final studio.carbonylgroup.textfieldboxes.ExtendedEditText instituteCityEditText;
    public final studio.carbonylgroup.textfieldboxes.TextFieldBoxes instituteCityFieldBox;
    public final studio.carbonylgroup.textfieldboxes.ExtendedEditText instituteNameEditText;
    public final studio.carbonylgroup.textfieldboxes.TextFieldBoxes instituteNameFieldBox;
    public final android.widget.Spinner thirdSpinner;
    public final android.widget.Spinner fourthSpinner;
    public final studio.carbonylgroup.textfieldboxes.ExtendedEditText nameEditText;
    public final studio.carbonylgroup.textfieldboxes.TextFieldBoxes nameFieldBox;
    /**
     * nextButton and nextProgressBar are separate fields; nothing in this class switches between
     * them.
     */
    public final android.widget.Button nextButton;
    public final android.widget.ProgressBar nextProgressBar;
    public final studio.carbonylgroup.textfieldboxes.ExtendedEditText otpEditText;
    public final studio.carbonylgroup.textfieldboxes.TextFieldBoxes otpFieldBox;
    public final studio.carbonylgroup.textfieldboxes.ExtendedEditText phoneEditText;
    public final studio.carbonylgroup.textfieldboxes.TextFieldBoxes phoneFieldBox;
    public final android.widget.TextView privacyPolicyTextView;
    public final android.widget.FrameLayout registrationButtonFrameLayout;
    public final android.widget.FrameLayout registrationFormFrameLayout;
    public final android.widget.ScrollView registrationFormScrollView;
    public final android.widget.RelativeLayout registrationRelativeLayout;
    public final studio.carbonylgroup.textfieldboxes.ExtendedEditText rollNoEditText;
    public final studio.carbonylgroup.textfieldboxes.TextFieldBoxes rollNoFieldBox;
    /**
     * The three step layouts are plain LinearLayouts; which one is visible is not decided in this
     * class.
     */
    public final android.widget.LinearLayout step1LinearLayout;
    public final android.widget.LinearLayout step2LinearLayout;
    public final android.widget.LinearLayout step3LinearLayout;
    public final android.widget.Spinner secondSpinner;


}
