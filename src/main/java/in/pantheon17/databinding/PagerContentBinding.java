package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Pager layout binding that forwards title, refreshing state and page index to the included app
 * bar.
 */
public class PagerContentBinding extends PagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRootLayout;
    private long mDirtyFlags;

    static {
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludedLayouts.a(1, new String[]{"app_bar"}, new int[]{2}, new int[]{
                in.pantheon17.R.layout.app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.pantheon17.R.id.view_pager, 3);
    }

    public PagerContentBinding(android.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * The bindings indices match the static block: 0 root, 1 content layout holding app_bar, 2
     * app_bar, 3 view pager. The 1 passed up matches the single case in a(int, Object, int).
     */
    private PagerContentBinding(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarBinding) bindings[2]
                , (LinearLayout) bindings[1]
                , (ViewPager) bindings[3]
        );
        // All bits are set here; h() below then overwrites the flags with 16.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        b(root);
        h();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAppBarChanged((AppBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAppBarChanged(AppBarBinding appBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        a(16);
        super.k();
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        a(2);
        super.k();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        a(6);
        super.k();
    }

    @Override
    protected void g() {
        // Bits: 1 app bar changed, 2 refreshing, 4 title, 8 pageIndex, 16 full rebind. Flags are
        // copied and cleared under the lock, so concurrent setters mark the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean refreshing = this.refreshing;
        java.lang.String title = this.title;
        int pageIndex = this.pageIndex;
        // Each mask is a setter's bit plus 16: 18 refreshing, 20 title, 24 page index.
        long dirtyFlagsAndROCount = dirtyFlags & 18L;
        long dirtyFlagsAndRCOUNT = dirtyFlags & 20L;
        long dirtyFlagsAndRCount = dirtyFlags & 24L;
        if (dirtyFlagsAndRCOUNT != 0) {
            this.appBar.setTitle(title);
        }
        if (dirtyFlagsAndROCount != 0) {
            this.appBar.setActive(refreshing);
        }
        if (dirtyFlagsAndRCount != 0) {
            this.appBar.setTabColor(pageIndex);
        }
        ViewDataBinding.a(this.appBar);
    }

    /**
     * Setting only bit 16 is enough for the next pass to push all three values, because every mask
     * includes it.
     */
    @Override
    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.appBar.h();
        k();
    }

    @Override
    public boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBar.i()) {
            return true;
        }
        return false;
    }
}
