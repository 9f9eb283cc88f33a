/*
 * Binds the app bar layout's three views to three values: title, tab colour and an active flag.
 * Each setter stores its value in the base, ORs in its dirty bit and requests a rebind.
 * executeBindings later takes the bits under the lock and writes only the views whose bits, or the
 * full-rebind bit, are set. The active flag drives three outputs at once: tab strip visibility,
 * title height and title text size. No observable fields are tracked, so values change only
 * through the setters.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binds the app bar with a tab strip. "active" decides whether the tabs show and how tall and how
 * large the title is. tabColor paints the bar, and title fills the title text.
 */
public class AppBarBindingImpl extends AppBarBinding {

    /**
     * There are no includes and no id-only views, so mapBindings receives null for both tables.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root layout is held in a private field of its own, since the base takes only the tab
     * strip and the title.
     */
    private final AppBarLayout appBar;

    /**
     * Dirty bits are 1 for active, 2 for title, 4 for tabColor and 8 for a full rebind. Starting
     * at all ones makes hasPendingBindings true until the first bind. The constructor's
     * invalidateAll narrows it to 8.
     */
    private long mDirtyFlags = -1L;

    public AppBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three bound views: the AppBarLayout at 0, the title TextView at 1 and the
        // TabLayout at 2. No view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[2]
                , (TextView) bindings[1]
        );
        // Slot 0 is read after the super call because the base has no parameter for it.
        this.appBar = (AppBarLayout) bindings[0];
        // Clears the tags the layout used to locate these views once they are mapped.
        this.appBar.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        // Lets the root view be traced back to this binding.
        setRootTag(root);
        // Sets the full-rebind bit 8 so the first pass writes every view even if no setter has
        // run.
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
            // Replaces all bits with 8; because 8 falls inside each of the masks 0x9, 0xc and 0xa,
            // the next pass rewrites everything.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so no change is ever reported.
        return false;
    }

    @Override
    public void setTitle(String title) {
        // Each setter stores the value, marks its bit and requests a rebind. The views change only
        // when executeBindings runs.
        super.title = title;
        synchronized (this) {
            // Bit 2 matches only mask 0xa, so a title change alone leaves the background,
            // visibility, height and text size untouched.
            mDirtyFlags |= 2L;
        }
        // Notifies property listeners with the given id before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        super.active = active;
        synchronized (this) {
            // Bit 1 matches only mask 0x9, so visibility, height and text size are reapplied
            // together.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTabColor(int tabColor) {
        super.tabColor = tabColor;
        synchronized (this) {
            // Bit 4 matches only mask 0xc, so only the background is repainted.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the lock is released, so a setter running in between may be seen
        // here and also flags another pass.
        boolean active = super.active;
        java.lang.String title = super.title;
        int tabColor = super.tabColor;
        // These defaults reach a view only through the 0x9 block, which overwrites them before
        // they are used.
        float toolbarTitleHeight = 0f;
        int toolbarTitleTextSize = 0;
        int tabLayoutVisibility = View.VISIBLE;

        // 0x9 means active changed or a full rebind. In the same way, 0xc covers tabColor and 0xa
        // covers title.
        if ((dirtyFlags & 0x9L) != 0) {
            if (active) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            // without tabs the title also takes the height of the tab strip
            if (active) {
                // With tabs the title takes only the action bar height; without tabs it takes that
                // height plus the tab height, because the strip is hidden.
                toolbarTitleHeight = toolbarTitle.getResources().getDimension(in.pantheon17.R.dimen.material_action_bar_height);
            } else {
                toolbarTitleHeight = (toolbarTitle.getResources().getDimension(in.pantheon17.R.dimen.material_action_bar_height) +
                        toolbarTitle.getResources().getDimension(in.pantheon17.R.dimen.material_tab_height));
            }
            if (active) {
                // The title text size is 30 with tabs and 36 without.
                toolbarTitleTextSize = 30;
            } else {
                toolbarTitleTextSize = 36;
            }
            if (!active) {
                // Visibility starts as VISIBLE, so only the inactive case needs setting.
                tabLayoutVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The int colour is wrapped in a drawable before being set as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.appBar,
                    android.databinding.adapters.Converters.convertColorToDrawable(tabColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.tabLayout.setVisibility(tabLayoutVisibility);
            in.pantheon17.utils.ViewUtils.setViewHeight(this.toolbarTitle, toolbarTitleHeight);
            in.pantheon17.utils.ViewUtils.setTextSizeSp(this.toolbarTitle, toolbarTitleTextSize);
        }
        // Example: after only setTitle the flags are 2; 2 & 0x9 and 2 & 0xc are 0 and 2 & 0xa is
        // 2, so this is the only write in that pass.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, title);
        }
    }
}
