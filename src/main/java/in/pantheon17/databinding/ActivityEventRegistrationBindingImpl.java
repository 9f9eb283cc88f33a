/*
 * Implements the registration form binding with a long of dirty bits. setTitle sets 0x400,
 * setRegistration sets 0x800, each child or members change sets one low bit, and invalidateAll
 * replaces everything with 0x1000. executeBindings copies and clears the bits, formats the header
 * from the title and re-observes the registration's team size. It shows one member row per counted
 * member. On a full invalidate it also sets the app bar, tints, row numbers and spinner. It then
 * runs the app bar and all eight row bindings. The private constructor receives the 18 slots that
 * mapBindings fills from the include and id tables, and it finishes with invalidateAll.
 */
package in.pantheon17.databinding;

import android.annotation.SuppressLint;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import in.pantheon17.ui.EventRegistrationActivity;

import in.pantheon17.utils.ViewUtils;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

/**
 * Binds the event registration screen: a header formatted from the title, the app bar, a spinner,
 * a submit button and eight member rows. How many rows show follows the member count of the
 * registration.
 */
@SuppressLint("RestrictedApi")
public class ActivityEventRegistrationBindingImpl extends ActivityEventRegistrationBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps view ids to slots in the binding array; the second static block fills it.
     */
    private static final SparseIntArray sViewsWithIds;

    // Flags
    private long mDirtyFlags = -1;

    // Included layouts: app bar and member fields
    static {
        // Of the 18 slots, only slot 0 and slot 1 hold includes. Slot 0 holds the app bar at slot
        // 5, and slot 1 holds the eight member rows at slots 6 to 13.
        includes.setIncludes(0, new String[]{"app_bar"}, new int[]{5}, new int[]{in.pantheon17.R.layout.app_bar});
        // includes is created at its declaration, which runs before this static block in textual
        // order. The three arrays line up by index: the nth name, slot and layout describe the nth
        // row.
        includes.setIncludes(1, new String[]{"item_team_member", "item_team_member", "item_team_member", "item_team_member",
                        "item_team_member", "item_team_member", "item_team_member", "item_team_member"},
                new int[]{6, 7, 8, 9, 10, 11, 12, 13},
                new int[]{in.pantheon17.R.layout.item_team_member, in.pantheon17.R.layout.item_team_member, in.pantheon17.R.layout.item_team_member, in.pantheon17.R.layout.item_team_member, in.pantheon17.R.layout.item_team_member, in.pantheon17.R.layout.item_team_member, in.pantheon17.R.layout.item_team_member, in.pantheon17.R.layout.item_team_member});
    }

    // View IDs
    static {
        // Views found by id rather than by binding tag fill slots 14 to 17.
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with the slot that the private constructor casts: 14 is the scroll
        // view, 15 the TextFieldBoxes, 16 the ExtendedEditText and 17 the progress bar.
        sViewsWithIds.put(in.pantheon17.R.id.registration_form_scroll_view, 14);
        sViewsWithIds.put(in.pantheon17.R.id.team_name_field_box, 15);
        sViewsWithIds.put(in.pantheon17.R.id.team_name_edit_text, 16);
        sViewsWithIds.put(in.pantheon17.R.id.register_progress_bar, 17);
    }

    public ActivityEventRegistrationBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // The array must have 18 entries to match the indices cast in the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, includes, sViewsWithIds));
    }

    /**
     * Row handlers react only to field 0 and set one bit each: row1 0x2, row2 0x4, row3 0x8, row4
     * 0x10, row5 0x20, row7 0x80, row8 0x100, row9 0x200. Bit 0x40 and local id 6 belong to the
     * members observable.
     */
    private boolean onRow2Changed(ItemTeamMemberBinding object, int fieldId) {
        // Any fieldId other than 0 is a property change inside the row, which this binding
        // ignores.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true makes the base class request a rebind. Bit 4 is in none of the masks
            // executeBindings tests (0x1400, 0x1840, 0x1000), so that pass only re-runs the
            // included bindings.
            this.mDirtyFlags |= 4;
            return true;
        }
    }

    /**
     * Uses the same guard and return as onRow2Changed; only the bit differs.
     */
    private boolean onRow3Changed(ItemTeamMemberBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
            return true;
        }
    }

    private boolean onRow4Changed(ItemTeamMemberBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
            return true;
        }
    }

    private boolean onRow5Changed(ItemTeamMemberBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
            return true;
        }
    }

    private boolean onRow7Changed(ItemTeamMemberBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
            return true;
        }
    }

    private boolean onRow8Changed(ItemTeamMemberBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
            return true;
        }
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {

            // Bit 1024 (0x400) lies in the 0x1400 mask that rebuilds the header.
            mDirtyFlags |= 1024;
        }
        // Observers are told that property 14 changed; the rebind itself is driven by the dirty
        // bit set above.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 (0x1000) lies in every mask executeBindings tests, so a full invalidate redoes
            // the one-time setup, the header and row visibility. The assignment replaces any
            // pending bits.
            mDirtyFlags = 4096;
        }
        // Included bindings keep their own flags, so each one must be invalidated separately.
        appBarLayout.invalidateAll();
        firstField.invalidateAll();
        secondField.invalidateAll();
        thirdField.invalidateAll();
        fourthField.invalidateAll();
        fifthField.invalidateAll();
        sixthField.invalidateAll();
        seventhField.invalidateAll();
        eighthField.invalidateAll();
        // A rebind is scheduled once, after the app bar and all eight rows have been invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock. The included bindings are then asked in turn,
            // stopping at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (firstField.hasPendingBindings()) {
            return true;
        }
        if (secondField.hasPendingBindings()) {
            return true;
        }
        if (thirdField.hasPendingBindings()) {
            return true;
        }
        if (fourthField.hasPendingBindings()) {
            return true;
        }
        if (fifthField.hasPendingBindings()) {
            return true;
        }
        if (sixthField.hasPendingBindings()) {
            return true;
        }
        if (seventhField.hasPendingBindings()) {
            return true;
        }
        if (eighthField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids run 0 to 9, matching the count 10 passed to the base constructor. Any other id
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onAppBarChanged((AppBarBinding) object, fieldId);
            }
            case 1: {
                return onRow1Changed((ItemTeamMemberBinding) object, fieldId);
            }
            case 2: {
                return onRow2Changed((ItemTeamMemberBinding) object, fieldId);
            }
            case 3: {
                return onRow3Changed((ItemTeamMemberBinding) object, fieldId);
            }
            case 4: {
                return onRow4Changed((ItemTeamMemberBinding) object, fieldId);
            }
            case 5: {
                return onRow5Changed((ItemTeamMemberBinding) object, fieldId);
            }
            case 6: {
                // Local id 6 is not a row. It is the ObservableInt that executeBindings registers
                // from the registration's team size.
                return onMembersChanged((android.databinding.ObservableInt) object, fieldId);
            }
            case 7: {
                return onRow7Changed((ItemTeamMemberBinding) object, fieldId);
            }
            case 8: {
                return onRow8Changed((ItemTeamMemberBinding) object, fieldId);
            }
            case 9: {
                return onRow9Changed((ItemTeamMemberBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onAppBarChanged(AppBarBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 lies outside every tested mask, so an app bar change only leads to a pass that
            // re-runs the included bindings.
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    private boolean onRow1Changed(ItemTeamMemberBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
        }
    }

    private boolean onMembersChanged(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x40 is in the 0x1840 visibility mask, so a changed member count recomputes
            // which rows show. Example: setting teamSize from 2 to 4 makes rows three and four
            // visible on the next pass.
            this.mDirtyFlags |= 64;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        // The pass runs in a fixed order: take a snapshot of the flags, compute the header and row
        // visibility, apply the one-time setup, then set the header and visibility, then run the
        // children.
        long dirtyFlags;

        // Set dirty flags
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear under the lock, so setter calls made during this pass set bits for
            // the next one.
            mDirtyFlags = 0;
        }

        // Data
        String title = this.title;
        // Both variables are read once into locals, so the pass works from one snapshot. Example:
        // setTitle("Quiz") sets 0x400, so the next pass formats the heading string with "Quiz" and
        // sets it on headerText, while a setRegistration alone leaves the header untouched.
        EventRegistrationActivity.EventRegistration registration = this.registration;

        // Set title
        String header = (dirtyFlags & 0x1400L) != 0
                ? this.headerText.getResources().getString(in.pantheon17.R.string.title_event_registration_heading, title)
                : null;

        // Visibility of member fields
        long membersDirty = dirtyFlags & 0x1840L;
        // Mask 0x1840 is 0x1000 (invalidate), 0x800 (registration) and 0x40 (members). Any one of
        // them recomputes row visibility.
        int firstVisibility;
        int secondVisibility;
        int thirdVisibility;
        int fourthVisibility;
        int fifthVisibility;
        int sixthVisibility;
        int seventhVisibility;
        int eighthVisibility;

        // Check for members
        if (membersDirty != 0) {

            // Get observable member count
            android.databinding.ObservableInt members = registration != null ? registration.teamSize : null;
            // Registers members as observed local field 6, so its changes come back through
            // onMembersChanged and set 0x40. A null registration passes null here.
            updateRegistration(6, members);

            // Get members size
            int size = members != null ? members.get() : 0;

            // Check for different cases
            boolean hasSecond = size > 1;
            // Row n shows when the count exceeds n-1. For example, a count of 3 makes the first
            // three true and the rest false. A null members value counts as 0 and hides all eight
            // rows.
            boolean hasSeventh = size > 6;
            // Each comparison depends only on size, so the eight flags are independent of the
            // order in which they are computed.
            boolean hasFirst = size > 0;
            boolean hasFourth = size > 3;
            boolean hasSixth = size > 5;
            boolean hasThird = size > 2;
            boolean hasEighth = size > 7;
            boolean hasFifth = size > 4;

            if (membersDirty != 0) {
                if (hasSecond) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (hasSeventh) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (hasFirst) {
                    dirtyFlags |= 268435456L;
                } else {
                    dirtyFlags |= 134217728L;
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (hasFourth) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (hasSixth) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (hasThird) {
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 8388608L;
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (hasEighth) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (hasFifth) {
                    dirtyFlags |= 67108864L;
                } else {
                    dirtyFlags |= 33554432L;
                }
            }

            // Show as many fields as there are members
            secondVisibility = hasSecond ? View.VISIBLE : View.GONE;
            // Hidden rows are GONE, so they take no space in the layout.
            firstVisibility = hasFirst ? View.VISIBLE : View.GONE;
            fifthVisibility = hasFifth ? View.VISIBLE : View.GONE;
            seventhVisibility = hasSeventh ? View.VISIBLE : View.GONE;
            fourthVisibility = hasFourth ? View.VISIBLE : View.GONE;
            sixthVisibility = hasSixth ? View.VISIBLE : View.GONE;
            thirdVisibility = hasThird ? View.VISIBLE : View.GONE;
            eighthVisibility = hasEighth ? View.VISIBLE : View.GONE;
        } else {
            // These only give the locals a value. The visibility step uses the same 0x1840 mask as
            // this branch, so these zeros never reach the views.
            thirdVisibility = 0;
            secondVisibility = 0;
            fourthVisibility = 0;
            firstVisibility = 0;
            fifthVisibility = 0;
            sixthVisibility = 0;
            seventhVisibility = 0;
            eighthVisibility = 0;
        }

        // Initialize app bar
        if ((dirtyFlags & 0x1000L) != 0) {

            // Set title
            this.appBarLayout.setTitle(getRoot().getResources().getString(in.pantheon17.R.string.title_event_registration));
            // Like the rest of this block, this runs only under 0x1000. A later title or
            // registration change leaves the app bar, tints and row positions as they are.
            this.appBarLayout.setTabColor(ViewDataBinding.getColorFromResource(getRoot(), in.pantheon17.R.color.colorPrimary));
            this.appBarLayout.setActive(false);

            // Tint the register button
            Button button = this.submitButton;
            // The color is resolved from the button's own resources and then passed to
            // ViewUtils.setViewTint together with the button.
            ViewUtils.setViewTint(button, ViewDataBinding.getColorFromResource(button, in.pantheon17.R.color.colorPrimary));

            // Set positions of fields
            this.firstField.setPosition(1);
            // Each row receives its own 1-based number, only on a full invalidate.
            this.secondField.setPosition(2);
            this.thirdField.setPosition(3);
            this.fourthField.setPosition(4);
            this.fifthField.setPosition(5);
            this.sixthField.setPosition(6);
            this.seventhField.setPosition(7);
            this.eighthField.setPosition(8);

            // Set spinner
            Spinner spinner = this.spinner;
            // The spinner is tinted the same way, with its color resolved from the spinner's own
            // resources.
            ViewUtils.setViewTint(spinner, ViewDataBinding.getColorFromResource(spinner, in.pantheon17.R.color.transparentBlack));
        }

        // Set the title
        if ((dirtyFlags & 0x1400L) != 0) {
            // header is computed under this same 0x1400 mask, so its null fallback never reaches
            // the view.
            TextViewBindingAdapter.setText(this.headerText, header);
        }

        // Set visibility
        if ((dirtyFlags & 0x1840L) != 0) {
            // Rows hide from the end. The count has no upper clamp, so any count above 8 shows all
            // eight rows.
            this.firstField.getRoot().setVisibility(firstVisibility);
            // Every row's visibility is set on each matching pass, including rows that keep their
            // previous state, because each local was just computed from the same size.
            this.secondField.getRoot().setVisibility(secondVisibility);
            this.thirdField.getRoot().setVisibility(thirdVisibility);
            this.fourthField.getRoot().setVisibility(fourthVisibility);
            this.fifthField.getRoot().setVisibility(fifthVisibility);
            this.sixthField.getRoot().setVisibility(sixthVisibility);
            this.seventhField.getRoot().setVisibility(seventhVisibility);
            this.eighthField.getRoot().setVisibility(eighthVisibility);
        }

        // Execute the included bindings
        ViewDataBinding.executeBindingsOn(this.appBarLayout);
        // Included bindings run after their variables are set above, so new positions and app bar
        // values apply in this same pass.
        ViewDataBinding.executeBindingsOn(this.firstField);
        ViewDataBinding.executeBindingsOn(this.secondField);
        ViewDataBinding.executeBindingsOn(this.thirdField);
        ViewDataBinding.executeBindingsOn(this.fourthField);
        ViewDataBinding.executeBindingsOn(this.fifthField);
        ViewDataBinding.executeBindingsOn(this.sixthField);
        ViewDataBinding.executeBindingsOn(this.seventhField);
        ViewDataBinding.executeBindingsOn(this.eighthField);
    }

    @Override
    public void setRegistration(@Nullable EventRegistrationActivity.EventRegistration registration) {
        // The new registration is stored before the bit is set; its teamSize is read and observed
        // only in the next executeBindings.
        this.registration = registration;
        synchronized (this) {
            // 2048 (0x800) lies in the visibility mask, so a new registration re-registers its
            // members observable and recomputes which rows show.
            mDirtyFlags |= 2048;
        }
        // Observers are told that property 5 changed; the view updates come from bit 0x800 in the
        // next pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    private boolean onRow9Changed(ItemTeamMemberBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local id 9 maps here. Bit 512 is the highest of the row bits and, like them, lies in
            // no tested mask.
            this.mDirtyFlags |= 512;
            return true;
        }
    }

    /**
     * Slot indices follow the include and id tables: 5 is the app bar, 6 to 13 the member rows, 14
     * to 17 the id-mapped views. The 10 is the number of observable local fields.
     */
    private ActivityEventRegistrationBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The argument order fixes which slot becomes which field: besides the ranges listed
        // above, slot 2 is the header, 4 the submit button, 0 the form layout, 1 the fields layout
        // and 3 the spinner.
        super(component, root, 10, (AppBarBinding) bindings[5], (TextView) bindings[2], (Button) bindings[4], (ProgressBar) bindings[17], (ScrollView) bindings[14], (RelativeLayout) bindings[0], (LinearLayout) bindings[1], (ItemTeamMemberBinding) bindings[6], (ItemTeamMemberBinding) bindings[7], (ItemTeamMemberBinding) bindings[8], (ItemTeamMemberBinding) bindings[9], (ItemTeamMemberBinding) bindings[10], (ItemTeamMemberBinding) bindings[11], (ItemTeamMemberBinding) bindings[12], (ItemTeamMemberBinding) bindings[13], (ExtendedEditText) bindings[16], (TextFieldBoxes) bindings[15], (Spinner) bindings[3]);

        // Header and submit
        this.headerText.setTag(null);
        // The tags that mapBindings used to find the header, button, layouts and spinner are
        // cleared once those views are held. Slots 14 to 17 were found through the id table
        // instead.
        this.submitButton.setTag(null);

        // Layouts
        this.formLayout.setTag(null);
        this.fieldsLayout.setTag(null);

        // Spinner
        this.spinner.setTag(null);

        // Set root and invalidate everything
        setRootTag(root);
        // This runs last, so the first pass sees 0x1000 and binds every view and every included
        // binding.
        invalidateAll();
    }

}
