/*
 * Implements the profile binding. The public constructor maps six slots, and the private one
 * stores them, clears the tags of the plain views and calls invalidateAll. Setters and include
 * changes OR bits into mDirtyFlags under the object lock. executeBindings copies and clears the
 * flags and pushes the title to the app bar. On a full invalidate it also applies constant styling
 * to the app bar. It passes the user to the profile include and finally flushes all three
 * includes. The include bits 0x1, 0x2 and 0x4 trigger no branch of their own.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import in.pantheon17.e.UserProfile;

/**
 * Slots: 0 root LinearLayout, 1 contentFrame, 2 scrollView, 3 app bar, 4 login content, 5 profile
 * content. Dirty bits: 0x1, 0x2 and 0x4 for the three includes, 0x8 title, 0x10 user, 0x20
 * invalidateAll.
 */
public class ActivityProfileBindingImpl extends in.pantheon17.databinding.ActivityProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the content frame, hosts the login include in slot 4. Slot 2, the scroll view,
        // hosts the profile include in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"content_login"},
            new int[] {4},
            new int[] {in.pantheon17.R.layout.content_login});
        sIncludes.setIncludes(2, 
            new String[] {"content_profile"},
            new int[] {5},
            new int[] {in.pantheon17.R.layout.content_profile});
        // The root in slot 0 hosts the app bar include in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar"},
            new int[] {3},
            new int[] {in.pantheon17.R.layout.app_bar});
        // No views are looked up by id; all six slots come from tags and includes.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 6 must equal the size given to the includes table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the ids 0, 1 and 2 that onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (in.pantheon17.databinding.AppBarBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (in.pantheon17.databinding.ContentLoginBinding) bindings[4]
            , (in.pantheon17.databinding.ContentProfileBinding) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            );
        // Only the three plain views have their tags cleared here.
        this.contentFrame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last, after every final field is set, because invalidateAll calls into all three
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x20. No pending work is lost, because 0x20 also triggers the
        // title and user updates.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated as well, because each keeps its own flags.
        appBar.invalidateAll();
        loginContent.invalidateAll();
        profileContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's flags are checked first under the lock, then each include in turn. The
        // first that has work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (loginContent.hasPendingBindings()) {
            return true;
        }
        if (profileContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        // The value is stored before bit 0x8 is set, so executeBindings never sees the bit without
        // the new title.
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners are told that property id 6 changed before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setUser(UserProfile user) {
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Same sequence as setTitle, with bit 0x10 and property id 19.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read into locals only after the flags are taken. A setter that runs
        // during this pass therefore leaves its bit set for the next one.
        String title = this.title;
        UserProfile user = this.user;
        // 0x30 is user (0x10) or invalidateAll (0x20), so a full invalidate always reapplies the
        // user.
        long userDirty = 0x30L & dirtyFlags;
        // 0x28 is title (0x8) or invalidateAll (0x20). A full invalidate always reapplies the
        // title, even a null one.
        if ((0x28L & dirtyFlags) != 0L) {
            // Example: after setTitle alone the flags are 0x8. 0x28 & 0x8 is nonzero, so the title
            // is pushed, while 0x30 & 0x8 is 0, so the user is skipped.
            appBar.setTitle(title);
        }
        // The tab colour and inactive state are constant, so only a full invalidate sets them.
        if ((dirtyFlags & 0x20L) != 0L) {
            appBar.setTabColor(getColorFromResource(getRoot(), in.pantheon17.R.color.colorPrimary));
            appBar.setActive(false);
        }
        if (userDirty != 0L) {
            // Whenever one of the user bits is set, the user is passed on as is, including when it
            // is null.
            profileContent.setProfile(user);
        }
        // Each include is flushed even when no bit was set, so its own pending work is applied in
        // this pass.
        executeBindingsOn(appBar);
        executeBindingsOn(loginContent);
        executeBindingsOn(profileContent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the three includes, in the same order as the bits 0x1, 0x2 and
        // 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeAppBar((in.pantheon17.databinding.AppBarBinding) object, fieldId);
            case 1:
                return onChangeLoginContent((in.pantheon17.databinding.ContentLoginBinding) object, fieldId);
            case 2:
                return onChangeProfileContent((in.pantheon17.databinding.ContentProfileBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the only change recognised. Any other id returns false and causes no rebind.
     */
    private boolean onChangeAppBar(in.pantheon17.databinding.AppBarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the app bar handler, using bit 0x2.
     */
    private boolean onChangeLoginContent(in.pantheon17.databinding.ContentLoginBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule, using bit 0x4. Like 0x1 and 0x2, no branch in executeBindings tests this bit, so
     * it only keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeProfileContent(in.pantheon17.databinding.ContentProfileBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

}
