/*
 * Concrete feed binding: the public constructor maps five slots, and the private one casts them
 * into the base fields and forces a full rebind. Each setter stores its value, marks its own dirty
 * bit under the lock, notifies listeners and requests a rebind. executeBindings copies and clears
 * the flags, forwards only the marked values to the app bar binding, and then runs that binding's
 * own pass. invalidateAll resets both bindings, and hasPendingBindings checks both.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import in.pantheon17.utils.ViewUtils;

/**
 * Binding for the feed layout: an included app bar, a recycler view, an add button and an
 * empty-state container. Title, active state and tab colour are forwarded to the app bar.
 */
public class FragmentFeedBindingImpl extends FragmentFeedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRootLayout;
    private long mDirtyFlags;

    static {
        // There are five slots in all. Slot 1 holds the app_bar include, which mapBindings places
        // in slot 3 using the app_bar layout.
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludedLayouts.setIncludes(1, new String[]{"app_bar"}, new int[]{3}, new int[]{
                in.pantheon17.R.layout.app_bar});
        sViewsWithIds = new SparseIntArray();
        // The recycler is the only view looked up by id, and it lands in slot 4 to match the cast
        // in the private constructor.
        sViewsWithIds.put(in.pantheon17.R.id.feed_recycler_view, 4);
    }

    public FragmentFeedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * The bindings indices match the static block: 0 root, 1 the container holding app_bar, 2 the
     * button, 3 app_bar, 4 the recycler. The 1 passed up matches the single case in onFieldChange.
     */
    private FragmentFeedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarBinding) bindings[3]
                , (RecyclerView) bindings[4]
                , (FloatingActionButton) bindings[2]
                , (LinearLayout) bindings[1]
        );
        // All bits are set here; invalidateAll() below then overwrites the flags with 16.
        this.mDirtyFlags = -1L;
        this.addFab.setTag(null);
        this.emptyContainer.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included app bar, registered through setContainedBinding in
                // the base constructor; any other id is ignored.
                return onAppBarChanged((AppBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAppBarChanged(AppBarBinding appBar, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 1 and returns true to report the change
        // to the caller.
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
        // The value is stored before the bit is set under the lock, so a pass that sees bit 2
        // reads the new value.
        this.active = active;
        synchronized (this) {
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
        // Flags are copied and cleared under the lock. A setter that runs during this pass marks
        // its bit for the next pass, so its change is not lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Values are read after the flags are cleared, so a value set after this read carries its
        // bit into the next pass.
        boolean active = this.active;
        // Each mask is a setter's bit plus 16, the bit only invalidateAll() sets, so a full rebind
        // pushes every value: 18 is active, 20 title, 24 tabColor.
        long activeDirty = dirtyFlags & 18L;
        java.lang.String title = this.title;
        long tabColorDirty = dirtyFlags & 24L;
        int tabColor = this.tabColor;
        long titleDirty = dirtyFlags & 20L;
        // Example: after setTitle alone the flags are 4, and 4 & 20 is nonzero, so only the title
        // is forwarded. After invalidateAll the flags are 16, and all three values go through.
        if (titleDirty != 0) {
            this.appBar.setTitle(title);
        }
        if (activeDirty != 0) {
            this.appBar.setActive(active);
        }
        if (tabColorDirty != 0) {
            this.appBar.setTabColor(tabColor);
        }
        // The tint is applied only when bit 16 is set, that is, on a full rebind.
        if ((dirtyFlags & 16L) != 0) {
            ViewUtils.setViewTint(this.addFab, ViewDataBinding.getColorFromResource(this.addFab,
                    in.pantheon17.R.color.niceYellowDark));
        }
        // This runs the app bar's pass right away, so the values forwarded above reach its views
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any earlier setter bits, which is fine because bit 16 already
            // selects every value.
            this.mDirtyFlags = 16L;
        }
        // The app bar is reset as well, so its pass, run from executeBindings, rebinds all of its
        // own values.
        this.appBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding has any dirty bit or the included app bar reports
     * pending work.
     */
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
