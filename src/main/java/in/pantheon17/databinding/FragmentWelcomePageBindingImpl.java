/*
 * Connects the welcome-page layout to its binding without binding any values. The constructor maps
 * three slots from the inflated tree, passes the image and title views up, keeps the
 * RelativeLayout root, clears its tag and schedules one pass. Every later call only sets or clears
 * a single dirty bit under the instance lock, and hasPendingBindings reports that bit.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentWelcomePageBindingImpl extends FragmentWelcomePageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: the layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two public views are found by id in slots 1 and 2; slot 0 is the RelativeLayout
        // root.
        sViewsWithIds.put(in.pantheon17.R.id.background_image_view, 1);
        sViewsWithIds.put(in.pantheon17.R.id.title_text_view, 2);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentWelcomePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two views in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that identified the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // From here, hasPendingBindings stays true until the first pass clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No bound expressions in this layout; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding pending although there is nothing to bind; the next pass only
            // clears the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

}
