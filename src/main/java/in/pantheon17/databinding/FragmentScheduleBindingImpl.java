/*
 * Forwards title, active state and tab colour to the included app-bar binding. Each setter stores
 * its value, sets its own dirty bit under the lock (0x2 active, 0x4 title, 0x8 tab colour),
 * notifies observers and requests a rebind. invalidateAll instead sets 0x10 and invalidates the
 * app bar too. executeBindings copies and clears the flags, pushes each value whose own bit or
 * 0x10 is set, and then runs the app bar's pending bindings. hasPendingBindings also asks the app
 * bar, so work pending there keeps this binding pending.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FragmentScheduleBindingImpl extends FragmentScheduleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, which includes app_bar in slot 1. The ViewPager is found by
        // id in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"app_bar"},
            new int[] {1},
            new int[] {in.pantheon17.R.layout.app_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.pantheon17.R.id.view_pager, 2);
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout, the included app bar and the ViewPager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the app bar, handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[1]
            , (LinearLayout) bindings[0]
            , (ViewPager) bindings[2]
            );
        // Clears the tag that located the root layout during mapping.
        this.layout.setTag(null);
        setRootTag(root);
        // Must follow super, because invalidateAll also invalidates appBar and needs it stored.
        invalidateAll();
    }
    @Override
    public void setActive(boolean active) {
        // The new value is not compared with the old one, so setting the same value again still
        // marks it dirty.
        this.active = active;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTabColor(int tabColor) {
        this.tabColor = tabColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals after the flags are cleared. If a setter runs during the
        // pass, its bit is set again and the next pass picks up the value.
        boolean active = this.active;
        String title = this.title;
        int tabColor = this.tabColor;
        // dirty flag values (0x10 is the full invalidation flag)
        long activeDirty = dirtyFlags & 0x12L;
        long tabColorDirty = dirtyFlags & 0x18L;

            // Each test pairs one setter bit with 0x10. Before any setter runs, the first full
            // pass binds a null title, false and tab colour 0. After setTabColor(2) alone the flags
            // are 0x8, so only setTabColor(2) runs.
            if ((dirtyFlags & 0x14L) != 0) {
                    this.appBar.setTitle(title);
            }
            if (activeDirty != 0) {
                this.appBar.setActive(active);
            }
            if (tabColorDirty != 0) {
                this.appBar.setTabColor(tabColor);
            }
        // Runs after the setters above so the app bar binds the new values in this same pass.
        executeBindingsOn(this.appBar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since the full pass covers every other bit.
            mDirtyFlags = 0x10L;
        }
        // Invalidates the included binding as well, so executeBindingsOn in the next pass rebinds
        // all of its views.
        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the app bar counts as pending here, because this binding drives the app
        // bar's pass.
        if(appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is registered; any other id is ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(AppBarBinding appBar, int fieldId) {
        // This bit selects no update in executeBindings; it only keeps hasPendingBindings true
        // until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
