/*
 * Ties a sponsor row's views to a binding that has no data to push. The constructor maps two
 * slots, clears the root's tag, links the root and calls invalidateAll, which sets one pending bit
 * and requests a rebind. executeBindings only clears the flags, so hasPendingBindings is true
 * until that first pass and false afterwards, unless invalidateAll runs again.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import in.pantheon17.R;

/**
 * Binds no variables: executeBindings only consumes the dirty flags.
 */
public class ItemSponsorBindingImpl extends ItemSponsorBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The title view is found by its id in slot 1, so its text comes from the layout itself.
        viewIds.put(R.id.title, 1);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * All bits are set when the object is created, so the binding counts as pending even before
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public ItemSponsorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are two slots: 0 is the tagged root and 1 is the title from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared so that hasPendingBindings turns false. Nothing else needs
        // updating.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 only marks the binding as pending. The next pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The local field count is 0 and there are no variables, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private ItemSponsorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        // Only the root is found by tag, so only its tag is cleared. titleText was found by id.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root is tagged before invalidateAll requests the one pass that clears the flags.
        setRootTag(root);
        invalidateAll();
    }
}
