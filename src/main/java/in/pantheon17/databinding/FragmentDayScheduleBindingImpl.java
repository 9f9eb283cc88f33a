/*
 * Concrete binding for the day schedule layout. The public constructor maps the inflated tree into
 * a two-slot array and hands it to the private constructor, which casts the slots into the base
 * fields. Dirty state is a single long guarded by this object's lock: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import in.pantheon17.R;

public class FragmentDayScheduleBindingImpl extends FragmentDayScheduleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is in this table, at slot 1. Slot 0 is the root, which the private
        // constructor casts to LinearLayout.
        sViewsWithIds.put(R.id.events_recycler_view, 1);
    }

    private long dirtyFlags;

    public FragmentDayScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count, one more than the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No expression is bound, so a pass only clears the flags, which makes hasPendingBindings
        // return false again.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules the pass that later clears the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    private FragmentDayScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // LinearLayout
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],     // rootContainer
                (RecyclerView) bindings[1] // eventsRecyclerView
        );
        // Starting at -1 marks the binding dirty before invalidateAll below replaces the value
        // with 1.
        this.dirtyFlags = -1L;
        rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The local field count passed up is 0, so nothing is observed and false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
