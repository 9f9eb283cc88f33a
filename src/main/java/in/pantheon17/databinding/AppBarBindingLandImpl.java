/*
 * Binds the same three values as AppBarBindingImpl to an alternate app bar layout with the same
 * three tagged views. Setters store a value, set a bit and request a rebind. executeBindings reads
 * and clears the bits under the lock, then repaints the background, shows or hides the tab strip
 * and sets the title according to which bits are set. Here the active flag changes only the tab
 * strip's visibility.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Uses the same variables and dirty bits as the tab variant, but active only toggles the tab
 * strip. Title height and size are left to the layout.
 */
public class AppBarBindingLandImpl extends AppBarBinding {

    /**
     * Both tables are null: all three views are located by tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept here because the base has no field for the root AppBarLayout.
     */
    private final AppBarLayout appBar;

    /**
     * Bits are 1 for active, 2 for title, 4 for tabColor and 8 for a full rebind. All bits stay
     * set until the constructor's invalidateAll sets 8.
     */
    private long mDirtyFlags = -1L;

    public AppBarBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three bound views: the AppBarLayout at 0, the title at 1 and the TabLayout at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppBarBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.appBar = (AppBarLayout) bindings[0];
        // The tags are cleared once the views have been mapped.
        this.appBar.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 8, which every mask below matches.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any bits set by earlier setters; bit 8 covers all of them anyway.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        super.title = title;
        synchronized (this) {
            // The title bit 2 matches only mask 0xa.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        super.active = active;
        synchronized (this) {
            // The active bit 1 matches only mask 0x9.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTabColor(int tabColor) {
        super.tabColor = tabColor;
        synchronized (this) {
            // The colour bit 4 matches only mask 0xc.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once per pass, after the lock is released.
        boolean active = super.active;
        java.lang.String title = super.title;
        int tabColor = super.tabColor;
        int tabLayoutVisibility = View.VISIBLE;

        // Example: after setActive(false) the flags are 1; 1 & 0x9 is 1, so the strip becomes
        // GONE, while 1 & 0xc and 1 & 0xa are 0 and nothing else is written.
        if ((dirtyFlags & 0x9L) != 0) {
            if (active) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if (!active) {
                tabLayoutVisibility = View.GONE;
            }
        }
        // The background is repainted only when tabColor changed or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.appBar,
                    android.databinding.adapters.Converters.convertColorToDrawable(tabColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The tabs are GONE whenever active is false and VISIBLE otherwise.
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The title is written only when bit 2 or bit 8 is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, title);
        }
    }
}
