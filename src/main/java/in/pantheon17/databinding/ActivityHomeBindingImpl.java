/*
 * Supplies the concrete main-screen binding. The public constructor maps the inflated tree into
 * three slots, and the private constructor hands them to the base and marks a pass as pending. The
 * pass that follows only clears the flags. Because nothing is observed, the only state is that
 * pending marker, which invalidateAll sets and executeBindings clears under the object lock.
 */
package in.pantheon17.databinding;

import android.annotation.SuppressLint;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * Main screen binding with no variables and no observed fields; it only maps three views.
 */
@SuppressLint("RestrictedApi")
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slot indexes for mapBindings. It is filled once in the static block and
     * shared by every instance.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    // Latest data
    private long dirtyFlags;

    static {
        // Slot 1 becomes the fragment frame and slot 2 the bottom navigation, matching the casts
        // in the private constructor.
        viewIds.put(in.pantheon17.R.id.main_fragment_frame, 1);
        viewIds.put(in.pantheon17.R.id.navigation, 2);
    }

    public ActivityHomeBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Three slots: slot 0 is the root layout, and slots 1 and 2 come from the id table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing is bound. The pass only clears the flags so that hasPendingBindings turns
            // false.
            this.dirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag here, and it just marks a pass as pending.
            dirtyFlags = 0x1L;
        }
        // Schedules the pass that runs executeBindings and clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The private constructor registers no local fields (count 0), so there is never anything
        // to mark dirty.
        return false;
    }

    private ActivityHomeBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Casts each mapped slot to its view type. The casts must follow the base constructor's
        // parameter order: root layout, frame, then navigation.
        super(component, root, 0
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[1]
                , (AHBottomNavigation) bindings[2]);

        // Set main layout
        this.rootLayout.setTag(null);

        // Set root and invalidate
        setRootTag(root);
        // Sets bit 0x1 and requests the first pass. It runs last so that every field is already
        // assigned.
        invalidateAll();
    }
}
