/*
 * Takes the login views found by the subclass and keeps them in public final fields that stay
 * fixed for the life of the binding, so callers reach the inputs, buttons and progress bar through
 * it.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

/**
 * Holds the login screen's views. It declares no variables, so nothing here is bound from data.
 */
public abstract class ContentLoginBinding extends ViewDataBinding {

    public final ExtendedEditText idEditText;
    public final TextFieldBoxes idFieldBox;
    public final ExtendedEditText emailEditText;
    public final TextFieldBoxes emailFieldBox;
    /**
     * submitButton and cancelButton are the two views the implementation tints.
     */
    public final Button submitButton;
    /**
     * loginScrollView is the view found at slot 0, the layout root.
     */
    public final ScrollView loginScrollView;
    public final LinearLayout loginLinearLayout;
    /**
     * loginProgressBar is only stored here; no binding pass touches it.
     */
    public final ProgressBar loginProgressBar;
    public final Button cancelButton;

    /**
     * The argument order must match the casts in ContentLoginBindingImpl's super call. The
     * ExtendedEditText and TextFieldBoxes pairs share types, so swapping them still compiles.
     */
    protected ContentLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ExtendedEditText idEditText
            , TextFieldBoxes idFieldBox
            , ExtendedEditText emailEditText
            , TextFieldBoxes emailFieldBox
            , Button submitButton
            , ScrollView loginScrollView
            , LinearLayout loginLinearLayout
            , ProgressBar loginProgressBar
            , Button cancelButton
    ) {
        // localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because
        // nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.idEditText = idEditText;
        this.idFieldBox = idFieldBox;
        this.emailEditText = emailEditText;
        this.emailFieldBox = emailFieldBox;
        this.submitButton = submitButton;
        this.loginScrollView = loginScrollView;
        this.loginLinearLayout = loginLinearLayout;
        this.loginProgressBar = loginProgressBar;
        this.cancelButton = cancelButton;
    }

}
