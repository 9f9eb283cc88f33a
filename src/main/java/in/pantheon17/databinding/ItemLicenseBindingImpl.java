/*
 * Binds heading, body and footer strings into a license entry. Each setter stores its value, sets
 * its own bit under the lock and requests a rebind. executeBindings copies and clears the flags,
 * works out for heading and footer whether they are null or zero-length, and then uses three masks
 * to write only the texts that changed. Heading and footer are hidden when empty, and the body is
 * always shown. The constructor clears the view tags and calls invalidateAll last, so the first
 * pass writes all three texts.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dirty bits: 0x1 is heading, 0x2 is footer, 0x4 is body, 0x8 is a full invalidate. 0x10 to 0x80
 * record the empty checks.
 */
public class ItemLicenseBindingImpl extends ItemLicenseBinding  {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * With no id map, every view is found by its binding tag, which is why the constructor clears
     * all four tags.
     */
    private static final SparseIntArray viewIds = null;
    // views
    private final LinearLayout rootLayout;
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    public ItemLicenseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root is 0, the body 1, the heading 2 and the footer 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    @Override
    public void setBody(String body) {
        this.body = body;
        synchronized(this) {
            // Body is bit 0x4 even though it is declared first. Only the 0xc mask reads it.
            dirtyFlags |= 0x4L;
        }
        // Each setter notifies its own property id before it requests the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setHeading(String heading) {
        this.heading = heading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFooter(String footer) {
        this.footer = footer;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this pass marks
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String heading = this.heading;
        java.lang.String footer = this.footer;
        java.lang.String body = this.body;
        boolean headingEmpty = false;
        int headingEmptyViewGONEViewVISIBLE = 0;
        boolean footerEmpty = false;
        int footerEmptyViewGONEViewVISIBLE = 0;



        // read heading.empty
        headingEmpty = ((heading != null) ? heading.length() : 0) == 0;
        // read footer.empty
        footerEmpty = ((footer != null) ? footer.length() : 0) == 0;

        // 0x9 matches a heading change or a full invalidate. The empty checks above run on every
        // pass, but only the matching mask applies them.
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: a heading of "" has length 0, so headingEmpty is true and the view becomes
            // GONE. A heading of "MIT" has length 3 and stays VISIBLE.
            if (headingEmpty) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // 0xa matches a footer change or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
            if (footerEmpty) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        // read heading.empty ? View.GONE : View.VISIBLE
        headingEmptyViewGONEViewVISIBLE = ((headingEmpty) ? (View.GONE) : (View.VISIBLE));
        // read footer.empty ? View.GONE : View.VISIBLE
        footerEmptyViewGONEViewVISIBLE = ((footerEmpty) ? (View.GONE) : (View.VISIBLE));
        // Example: setHeading alone gives flags 0x1. Then 0x1 & 0x9 is 1, so the heading is
        // written, while 0x1 & 0xa and 0x1 & 0xc are both 0, so the footer and body are left as
        // they were.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.headingText, heading);
            // A null or zero-length heading is GONE, so a heading of "" takes no space.
            this.headingText.setVisibility(headingEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footer);
            // The footer follows the same rule: null or "" hides it.
            this.footerText.setVisibility(footerEmptyViewGONEViewVISIBLE);
        }
        // 0xc matches a body change or a full invalidate. The body is never hidden, even when
        // empty.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, body);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in all three masks, so every text and visibility is bound again.
            dirtyFlags = 0x8L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * The casts must match the base order: heading from slot 2, footer from slot 3, body from slot
     * 1.
     */
    private ItemLicenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
        );
        this.headingText.setTag(null);
        this.footerText.setTag(null);
        this.bodyText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first pass finds every view assigned and binds all three strings and
        // both visibilities.
        invalidateAll();
    }
}
