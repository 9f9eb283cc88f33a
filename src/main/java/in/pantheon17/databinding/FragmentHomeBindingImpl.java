/*
 * Concrete home binding: the public constructor maps seven slots, and the private one casts them
 * into the base fields and forces a full rebind. Setters store a value, set its dirty bit under
 * the lock, notify listeners and request a rebind. executeBindings snapshots and clears the flags,
 * forwards title, active and tab colour to the app bar, sets both carousel intervals, tints the
 * fab on a full rebind, and then runs the app bar's own pass. hasPendingBindings and invalidateAll
 * cover the app bar as well.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synnapps.carouselview.CarouselView;

import in.pantheon17.utils.ViewUtils;

/**
 * Home layout binding with an included app bar and a carousel whose slide and transition timing
 * follow slideInterval.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots. The app_bar include sits inside the root in slot 0 and is mapped
        // into slot 3.
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludedLayouts.setIncludes(0, new String[]{"app_bar"}, new int[]{3}, new int[]{
                in.pantheon17.R.layout.app_bar});
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id in slots 4 to 6, and the private constructor's casts
        // must match these indices.
        sViewsWithIds.put(in.pantheon17.R.id.home_scroll_view, 4);
        sViewsWithIds.put(in.pantheon17.R.id.home_content_linear_layout, 5);
        sViewsWithIds.put(in.pantheon17.R.id.personal_feed_recycler_view, 6);
    }

    private long mDirtyFlags;

    public FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * The bindings indices match the static block: 0 root (which also holds app_bar), 1 carousel,
     * 2 fab, 3 app_bar, 4 scroll view, 5 content layout, 6 feed recycler.
     */
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarBinding) bindings[3]
                , (CarouselView) bindings[1]
                , (LinearLayout) bindings[5]
                , (NestedScrollView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[6]
                , (FloatingActionButton) bindings[2]
        );
        // All bits are set here; invalidateAll() below then overwrites the flags with 32.
        this.mDirtyFlags = -1L;
        this.carousel.setTag(null);
        this.rootLayout.setTag(null);
        this.fab.setTag(null);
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
        // Only field id 0 counts: it sets bit 1 and returns true, and any other id is ignored.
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
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTabColor(int tabColor) {
        this.tabColor = tabColor;
        synchronized (this) {
            // Tab colour uses bit 16 here but bit 8 in the feed binding, so each class's masks
            // must be read against its own setters.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSlideInterval(int slideInterval) {
        this.slideInterval = slideInterval;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits: 1 app bar changed, 2 active, 4 slideInterval, 8 title, 16 tabColor, 32 full
        // rebind from invalidateAll().
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Stays 0 unless slideInterval or a full rebind is dirty, and it is only read under that
        // same condition below.
        int carouselHalfSlideInterval = 0;
        boolean active = this.active;
        // Fields are read after the flags are cleared, so a setter that runs later keeps its bit
        // for the next pass.
        int slideInterval = this.slideInterval;
        // Each mask is a setter's bit plus 32: 34 active, 36 slide interval, 40 title, 48 tab
        // color.
        long activeDirty = dirtyFlags & 34L;
        int tabColor = this.tabColor;
        // Integer division: 3000 gives 1500, and 3001 also gives 1500.
        long slideIntervalDirty = dirtyFlags & 36L;
        // Example: setSlideInterval(4000) sets bit 4, and 4 & 36 is nonzero, so the carousel gets
        // 4000 for slides and 2000 for transitions.
        if (slideIntervalDirty != 0) {
            // Page transitions take half of the slide interval
            carouselHalfSlideInterval = slideInterval / 2;
        }
        long titleDirty = dirtyFlags & 40L;
        java.lang.String title = this.title;
        long tabColorDirty = dirtyFlags & 48L;
        // Example: after invalidateAll the flags are 32, which every mask includes, so all values
        // are pushed. After setTitle alone the flags are 8, so only the title goes to the app bar.
        if (titleDirty != 0) {
            this.appBar.setTitle(title);
        }
        if (activeDirty != 0) {
            this.appBar.setActive(active);
        }
        if (tabColorDirty != 0) {
            this.appBar.setTabColor(tabColor);
        }
        // Both intervals are set together, so the transition always follows the current slide
        // interval.
        if (slideIntervalDirty != 0) {
            this.carousel.setSlideInterval(slideInterval);
            this.carousel.setPageTransformInterval(carouselHalfSlideInterval);
        }
        // The fab tint is applied only on a full rebind, since only invalidateAll() sets bit 32.
        if ((dirtyFlags & 32L) != 0) {
            ViewUtils.setViewTint(this.fab, ViewDataBinding.getColorFromResource(this.fab,
                    in.pantheon17.R.color.colorPrimaryDark));
        }
        // This runs the app bar's pass now, so the values forwarded above reach its views in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any setter bits, which is fine because bit 32 alone already
            // selects every update.
            this.mDirtyFlags = 32L;
        }
        // The included app bar is invalidated too, so its pass, triggered from executeBindings,
        // redoes all of its own bindings.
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
        // This check runs outside this object's lock, so the included binding's own state decides
        // the result.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
