/*
 * Pending work is kept as bits in one long, guarded by this object's lock. Setters store a value,
 * set its bit, notify listeners and request a rebind. executeBindings then reads and clears the
 * bits, pushes only the marked values into the app bar binding, and then runs that binding's own
 * pass. A change reported by the app bar sets bit 1, which no mask reads, so it schedules a pass
 * without pushing any value again.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Pager layout binding that forwards title, active state and tab colour to the included app
 * bar.
 */
public class FragmentInfoBindingImpl extends FragmentInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRootLayout;
    private long mDirtyFlags;

    static {
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludedLayouts.setIncludes(1, new String[]{"app_bar"}, new int[]{2}, new int[]{
                in.pantheon17.R.layout.app_bar});
        sViewsWithIds = new SparseIntArray();
        // The view pager is located by its view id and placed in slot 3.
        sViewsWithIds.put(in.pantheon17.R.id.view_pager, 3);
    }

    public FragmentInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the four-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * The bindings indices match the static block: 0 root, 1 content layout holding app_bar, 2
     * app_bar, 3 view pager. The 1 passed up matches the single case in onFieldChange.
     */
    private FragmentInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarBinding) bindings[2]
                , (LinearLayout) bindings[1]
                , (ViewPager) bindings[3]
        );
        // All bits are set here; invalidateAll() below then overwrites the flags with 16.
        this.mDirtyFlags = -1L;
        // The tag is reset to null now that the view has been found and kept in a field.
        this.contentLayout.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAppBarChanged((AppBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAppBarChanged(AppBarBinding appBar, int fieldId) {
        // Only property id 0 from the app bar counts as a change. It sets bit 1, which keeps
        // hasPendingBindings true until the next pass clears it. Any other id returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            // Bit 2 is set after the value is stored, so the pass that sees this bit reads the new
            // value.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTabColor(int tabColor) {
        this.tabColor = tabColor;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits: 1 app bar changed, 2 active, 4 title, 8 tabColor, 16 full rebind. Flags are
        // copied and cleared under the lock, so concurrent setters mark the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean active = this.active;
        java.lang.String title = this.title;
        int tabColor = this.tabColor;
        // Each mask is a setter's bit plus 16: 18 active, 20 title, 24 tab color.
        long activeDirty = dirtyFlags & 18L;
        long titleDirty = dirtyFlags & 20L;
        long tabColorDirty = dirtyFlags & 24L;
        if (titleDirty != 0) {
            // Example: after setTitle alone the flags are 4, so 4 & 20 is nonzero and only the
            // title is pushed. After invalidateAll the flags are 16, and all three values are
            // pushed.
            this.appBar.setTitle(title);
        }
        if (activeDirty != 0) {
            this.appBar.setActive(active);
        }
        if (tabColorDirty != 0) {
            this.appBar.setTabColor(tabColor);
        }
        // This always runs, so the app bar also applies its own pending changes, including the
        // values set just above.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    /**
     * Setting only bit 16 is enough for the next pass to push all three values, because every mask
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        // The app bar is invalidated as well, so it rebinds everything on the pass that follows.
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
