/*
 * Pending work is kept as bits in one long under this object's lock. Bits 1, 2 and 4 come from
 * change reports by the about, social and theme items, and bit 8 comes from invalidateAll. The
 * constructor ends with invalidateAll, so the first pass writes the strings. Later passes mostly
 * just run each item's own bindings, which is how item-level changes get applied.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Fills three info items with fixed heading and content strings from resources. It has no settable
 * variables.
 */
public class FragmentInfoChildBindingImpl extends FragmentInfoChildBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView scrollRoot;
    private final LinearLayout contentRoot;
    private long mDirtyFlags;

    static {
        // Five slots: 0 is the ScrollView root, 1 is the LinearLayout that holds the includes, and
        // 2 to 4 are the item bindings.
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // All three items use the same item layout, included into the content root at slots 2, 3
        // and 4.
        sIncludedLayouts.setIncludes(1, new String[]{"item_info_pantheon", "item_info_pantheon", "item_info_pantheon"}, new int[]{2, 3, 4}, new int[]{
                in.pantheon17.R.layout.item_info_pantheon, in.pantheon17.R.layout.item_info_pantheon, in.pantheon17.R.layout.item_info_pantheon});
        // Null means no view is located by id; all five slots come from tags and includes.
        sViewsWithIds = null;
    }

    public FragmentInfoChildBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * Slot 2 is about, slot 4 social and slot 3 theme. The 3 passed up matches the three cases in
     * onFieldChange.
     */
    private FragmentInfoChildBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ItemInfoPantheonBinding) bindings[2]
                , (ItemInfoPantheonBinding) bindings[4]
                , (ItemInfoPantheonBinding) bindings[3]
        );
        // All bits are set here, then invalidateAll at the end of the constructor overwrites them
        // with 8 alone.
        this.mDirtyFlags = -1L;
        this.scrollRoot = (ScrollView) bindings[0];
        // The root and content tags are cleared now that both views are held in fields.
        this.scrollRoot.setTag(null);
        this.contentRoot = (LinearLayout) bindings[1];
        this.contentRoot.setTag(null);
        // Records this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // This is called last so that all three items are already assigned when each one is
        // invalidated.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAboutChanged((ItemInfoPantheonBinding) object, fieldId);
            case 1:
                return onSocialChanged((ItemInfoPantheonBinding) object, fieldId);
            case 2:
                return onThemeChanged((ItemInfoPantheonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAboutChanged(ItemInfoPantheonBinding aboutItem, int fieldId) {
        // Only property id 0 counts. It sets bit 1, which executeBindings does not test; the bit
        // only keeps a pass pending. Other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSocialChanged(ItemInfoPantheonBinding socialItem, int fieldId) {
        // Same rule as the about item, with bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThemeChanged(ItemInfoPantheonBinding themeItem, int fieldId) {
        // Same rule again, with bit 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 8 is set only by invalidateAll(), so the six strings are written only on a full
        // rebind. Change bits 1, 2 and 4 from the items do not rewrite them.
        if ((dirtyFlags & 8L) != 0) {
            this.aboutItem.setTitle(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_about_heading));
            this.aboutItem.setSubtitle(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_about_content));
            this.socialItem.setTitle(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_social_cause_heading));
            this.socialItem.setSubtitle(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_social_cause_content));
            this.themeItem.setTitle(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_theme_heading));
            this.themeItem.setSubtitle(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_theme_content));
        }
        // This runs on every pass, not only when bit 8 is set, because the items may have pending
        // work of their own. It follows the setters so that each item binds the strings it was
        // just given in this same pass.
        ViewDataBinding.executeBindingsOn(this.aboutItem);
        ViewDataBinding.executeBindingsOn(this.themeItem);
        ViewDataBinding.executeBindingsOn(this.socialItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is kept, then each item is given its own invalidateAll() call.
            this.mDirtyFlags = 8L;
        }
        // Each item also gets a full invalidation, so on the next pass the items rebind all their
        // own views too.
        this.aboutItem.invalidateAll();
        this.themeItem.invalidateAll();
        this.socialItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding is dirty or any of the three items reports pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.aboutItem.hasPendingBindings()) {
            return true;
        }
        if (this.themeItem.hasPendingBindings()) {
            return true;
        }
        if (this.socialItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
