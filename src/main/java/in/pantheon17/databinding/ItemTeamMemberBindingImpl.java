/*
 * Binds a team-member row layout to the generated view slots and refreshes its title from the
 * position. The static id table assigns the ID and email boxes to view slots, and the constructors
 * cast those slots into the base class fields. A long of dirty bits decides what executeBindings
 * refreshes. Setting the position or calling invalidateAll sets a bit under the object's lock and
 * asks for a rebind. The rebind pass takes and clears the bits under the same lock, then formats
 * the title. The constructor runs invalidateAll last, so the first pass sees every view already
 * assigned.
 */
package in.pantheon17.databinding;

import android.annotation.SuppressLint;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

/**
 * Fills one member row, binding only the title formatted from position. The ID and email boxes are
 * mapped but not bound. Flags start at 0, and the constructor's invalidateAll sets 0x2 before the
 * first pass.
 */
@SuppressLint("RestrictedApi")
public class ItemTeamMemberBindingImpl extends ItemTeamMemberBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each entry must match the cast at that slot in the private constructor: slots 2 and 4 are
     * TextFieldBoxes, and slots 3 and 5 are ExtendedEditText.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    // Latest data binding
    private long dirtyFlags;

    static {
        viewIds.put(in.pantheon17.R.id.member_id_field_box, 2);
        viewIds.put(in.pantheon17.R.id.member_id_edit_text, 3);
        viewIds.put(in.pantheon17.R.id.member_email_field_box, 4);
        viewIds.put(in.pantheon17.R.id.member_email_edit_text, 5);
    }

    public ItemTeamMemberBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Six slots: slot 0 is the container, slot 1 the title, and slots 2 to 5 come from the id
        // table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewIds));
    }

    /**
     * The value is stored before its bit is set, so the pass that the rebind request leads to
     * reads the new position.
     */
    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {

            // Bit 0x1 marks position. executeBindings acts on 0x1 or 0x2.
            this.dirtyFlags |= 0x1L;
        }
        // Observers are told before requestRebind asks for a later executeBindings pass, so the
        // title is not set here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Flags are copied and zeroed in one locked step. A setPosition that lands after the copy sets
     * its bit again and gets its own pass, rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Set the position
        int position = this.position;

        // Set the title
        if ((dirtyFlags & 0x3L) != 0) {
            // The position is boxed as the format argument, so position 3 formats the member
            // string with 3. The title is rebuilt only under mask 0x3, and the same mask guards
            // setText.
            title = this.titleText.getResources().getString(in.pantheon17.R.string.title_event_registration_member, Integer.valueOf(position));
        }

        // Set the binding variables
        if ((dirtyFlags & 0x3L) != 0) {
            // When no bit is set, title stays null, but this call is skipped too, so the view
            // keeps its previous text.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops any position bit, but 0x2 alone still refreshes the title under
            // mask 0x3.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * This is true from construction until the first pass, since invalidateAll leaves 0x2 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * No observed field is registered for this binding, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The slot order in the super call must match the types the layout holds: 0 is the container,
     * 5 and 3 the edit texts, 4 and 2 the field boxes, and 1 the title.
     */
    private ItemTeamMemberBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0
                , (LinearLayout) bindings[0]
                , (ExtendedEditText) bindings[5]
                , (TextFieldBoxes) bindings[4]
                , (ExtendedEditText) bindings[3]
                , (TextFieldBoxes) bindings[2]
                , (TextView) bindings[1]
        );

        // Set main container
        this.container.setTag(null);

        // Set the title text
        this.titleText.setTag(null);

        // Set the root and invalidate
        setRootTag(root);
        invalidateAll();
    }
}
