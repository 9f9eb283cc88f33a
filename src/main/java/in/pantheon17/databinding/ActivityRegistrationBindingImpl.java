/*
 * Builds the registration binding from an inflated layout and applies its fixed resources. The
 * public constructor has the base map the view tree into a 29-slot array, using the include table
 * for the app bar and the id table for views without tags. The private constructor then casts the
 * slots into the base's fields, clears the tags and calls invalidateAll. invalidateAll sets the
 * full-rebind bit and invalidates the app bar. executeBindings then pushes title, colour and the
 * inactive state into the app bar and tints the spinners and the button, then runs the app bar's
 * own pass. Changes the app bar reports arrive through onFieldChange as bit 0x1.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Slots: 0 root RelativeLayout, 1 to 4 the first, second, third and fourth spinner, 5 next button,
 * 6 app bar include, 7 to 28 views found by id. Bit 0x1 marks an app bar change and 0x2 a full
 * invalidate.
 */
public class ActivityRegistrationBindingImpl extends in.pantheon17.databinding.ActivityRegistrationBinding {

    /**
     * Describes the include inside the view at slot 0: the app_bar layout, whose binding is placed
     * in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that carry no binding tag; filled once in the static block
     * and shared by every instance.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The first argument is the slot of the view holding the include; the three arrays are
        // parallel, one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar"},
            new int[] {6},
            new int[] {in.pantheon17.R.layout.app_bar});
        // Views registered here are located by id, not by tag. This is why the constructor clears
        // tags only on slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must be unique and below 29; the private constructor casts these exact
        // indices, so any change here has to be matched there.
        sViewsWithIds.put(in.pantheon17.R.id.registration_form_scroll_view, 7);
        sViewsWithIds.put(in.pantheon17.R.id.registration_form_frame_layout, 8);
        sViewsWithIds.put(in.pantheon17.R.id.step1_linear_layout, 9);
        sViewsWithIds.put(in.pantheon17.R.id.name_field_box, 10);
        sViewsWithIds.put(in.pantheon17.R.id.name_edit_text, 11);
        sViewsWithIds.put(in.pantheon17.R.id.email_field_box, 12);
        sViewsWithIds.put(in.pantheon17.R.id.email_edit_text, 13);
        sViewsWithIds.put(in.pantheon17.R.id.phone_field_box, 14);
        sViewsWithIds.put(in.pantheon17.R.id.phone_edit_text, 15);
        sViewsWithIds.put(in.pantheon17.R.id.privacy_policy_text_view, 16);
        sViewsWithIds.put(in.pantheon17.R.id.step2_linear_layout, 17);
        sViewsWithIds.put(in.pantheon17.R.id.otp_field_box, 18);
        sViewsWithIds.put(in.pantheon17.R.id.otp_edit_text, 19);
        sViewsWithIds.put(in.pantheon17.R.id.step3_linear_layout, 20);
        sViewsWithIds.put(in.pantheon17.R.id.roll_no_field_box, 21);
        sViewsWithIds.put(in.pantheon17.R.id.roll_no_edit_text, 22);
        sViewsWithIds.put(in.pantheon17.R.id.institute_name_field_box, 23);
        sViewsWithIds.put(in.pantheon17.R.id.institute_name_edit_text, 24);
        sViewsWithIds.put(in.pantheon17.R.id.institute_city_field_box, 25);
        sViewsWithIds.put(in.pantheon17.R.id.institute_city_edit_text, 26);
        sViewsWithIds.put(in.pantheon17.R.id.registration_button_frame_layout, 27);
        // 28 is the highest slot, which is why the array size is 29.
        sViewsWithIds.put(in.pantheon17.R.id.next_progress_bar, 28);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings has to run before any super call, so it is evaluated as an argument to this(...)
     * and its array goes straight to the private constructor.
     */
    public ActivityRegistrationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the app bar field 0, the only id onFieldChange accepts.
        // Cast indices must follow the base constructor's parameter order; for example, slot 2,
        // the second spinner, is the last argument.
        super(bindingComponent, root, 1
            , (in.pantheon17.databinding.AppBarBinding) bindings[6]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[13]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[12]
            , (android.widget.Spinner) bindings[1]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[26]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[25]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[24]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[23]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[11]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.ProgressBar) bindings[28]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[19]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[18]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[15]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (studio.carbonylgroup.textfieldboxes.ExtendedEditText) bindings[22]
            , (studio.carbonylgroup.textfieldboxes.TextFieldBoxes) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Spinner) bindings[2]
            );
        // Clears the tags mapBindings used to find slots 0 to 5, leaving those views' tags free
        // for other use.
        this.firstSpinner.setTag(null);
        this.thirdSpinner.setTag(null);
        this.fourthSpinner.setTag(null);
        this.nextButton.setTag(null);
        this.registrationRelativeLayout.setTag(null);
        this.secondSpinner.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs only after every field is set, because it touches appBar and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 reapplies everything executeBindings sets.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so it also rewrites all its views with the values this
        // pass hands it.
        appBar.invalidateAll();
        // Schedules a pass rather than binding now; the views change only when executeBindings
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value seen before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, so a change pending only in the app bar also
        // reports true.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only local field; any other id returns false, so the base requests no
        // rebind for it.
        if (localFieldId != 0) {
            return false;
        }
        // The result decides whether the base requests a rebind for this change.
        return onChangeAppBar((in.pantheon17.databinding.AppBarBinding) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting under the lock means a change arriving mid-pass sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // All values here are constant resources, so they are applied only after invalidateAll.
        // Bit 0x1 alone applies nothing here; only the app bar's own pass runs.
        if ((dirtyFlags & 0x2L) != 0L) {
            // Each of these app bar setters marks the app bar's own dirty bits and requests a
            // rebind; the executeBindingsOn call below applies them in this same pass.
            appBar.setTitle(getRoot().getResources().getString(in.pantheon17.R.string.title_registration));
            appBar.setTabColor(getColorFromResource(getRoot(), in.pantheon17.R.color.colorPrimary));
            // false keeps the app bar inactive on this screen: the tab strip is GONE, and in
            // AppBarBindingImpl the title also gets the taller height and the larger text size.
            appBar.setActive(false);
            // Each colour is resolved to an int against the view it is applied to.
            in.pantheon17.utils.ViewUtils.setViewTint(this.firstSpinner,
                    getColorFromResource(this.firstSpinner, in.pantheon17.R.color.transparentBlack));
            in.pantheon17.utils.ViewUtils.setViewTint(this.thirdSpinner,
                    getColorFromResource(this.thirdSpinner, in.pantheon17.R.color.transparentBlack));
            in.pantheon17.utils.ViewUtils.setViewTint(this.fourthSpinner,
                    getColorFromResource(this.fourthSpinner, in.pantheon17.R.color.transparentBlack));
            // The button takes the primary colour, while all four spinners get the same
            // transparentBlack.
            in.pantheon17.utils.ViewUtils.setViewTint(this.nextButton,
                    getColorFromResource(this.nextButton, in.pantheon17.R.color.colorPrimary));
            in.pantheon17.utils.ViewUtils.setViewTint(this.secondSpinner,
                    getColorFromResource(this.secondSpinner, in.pantheon17.R.color.transparentBlack));
        }
        // Runs on every pass so the app bar flushes its own changes even when this binding has
        // none.
        executeBindingsOn(appBar);
    }

    /**
     * Only field id 0 is recognised. Other ids return false and request no rebind.
     */
    private boolean onChangeAppBar(in.pantheon17.databinding.AppBarBinding binding, int fieldId) {
        // Example: field id 0 turns flags 0x0 into 0x1, so hasPendingBindings becomes true;
        // executeBindings then finds 0x1 & 0x2 is 0, skips the resource block and only runs the
        // app bar's pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

}
