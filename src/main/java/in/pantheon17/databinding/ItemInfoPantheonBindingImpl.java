/*
 * Binds title and subtitle strings into an info row. Each setter stores its value, sets its bit
 * under the lock and requests a rebind. executeBindings copies and clears the flags, then sends
 * the subtitle through ViewUtils.setHtmlText and the title through TextViewBindingAdapter. The
 * constructor ends with invalidateAll, so the first pass writes both texts.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import in.pantheon17.R;
import in.pantheon17.utils.ViewUtils;

/**
 * Dirty bits: 0x1 is title, 0x2 is subtitle, 0x4 is a full invalidate.
 */
public class ItemInfoPantheonBindingImpl extends ItemInfoPantheonBinding  {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    static {
        // The view with id toggle is found by id in slot 3 and becomes iconImage. Nothing binds to
        // it.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toggle, 3);
    }
    // views
    private final RelativeLayout containerLayout;
    /**
     * Every bit set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public ItemInfoPantheonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root is 0, the title 1, the subtitle 2 and the icon 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    /**
     * The field is written before its bit is set, so the pass that sees 0x1 reads the new title.
     * Example: setTitle alone gives flags 0x1, and 0x1 & 0x6 is 0, so the subtitle is not
     * rewritten.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps a setter call made during the pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // 0x6 matches a subtitle change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            // The subtitle goes through setHtmlText, so its markup is rendered. The title below is
            // set as plain text.
            ViewUtils.setHtmlText(this.subtitleText, subtitle);
        }
        // 0x5 matches a title change or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks, so both texts are bound again.
            dirtyFlags = 0x4L;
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
     * The local field count is 0, so nothing is observed and false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * The casts must match the base parameter order: subtitle from slot 2, title from slot 1, icon
     * from slot 3.
     */
    private ItemInfoPantheonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
        );
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        // The root is tagged before invalidateAll, and invalidateAll runs only after every view
        // field is set.
        setRootTag(root);
        invalidateAll();
    }
}
