/*
 * Turns a FeedItem into a row. setListItem and invalidateAll set dirty bits under the instance
 * lock and request a rebind. executeBindings later copies and clears those bits, reads title,
 * variant, time and message from the item, and writes them to the views. The variant colour sets
 * the indicator background and, from API 21, the icon tint, and the title decides whether the
 * detail line shows. The private constructor maps six slots, clears their tags and schedules the
 * first full pass.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import in.pantheon17.e.FeedItem;
import in.pantheon17.utils.ViewUtils;

/**
 * Binds a FeedItem to a row. Dirty bits: 0x1 is listItem, 0x2 is a full invalidate, and 0x4 or 0x8
 * record which way the title-empty check went.
 */
public class ItemFeedBindingImpl extends ItemFeedBinding  {

    /**
     * Both null: every view is found by its tag, none by id, and no layouts are included.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final View indicatorView;
    /**
     * Starts with every bit set, so anything checked before the first invalidateAll counts as
     * changed.
     */
    private long dirtyFlags = -1;

    public ItemFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six slots are the view indices the private constructor reads: 0 to 4 go to the base
        // class and 5 is the indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    @Override
    public void setListItem(FeedItem listItem) {
        // Stored without comparing to the old value, so passing the same item again still forces a
        // rebind.
        this.listItem = listItem;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them in one locked step. A setter that runs while
            // binding is under way sets its bit again, and the next pass applies it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults that stand when listItem is null.
        int listItemReadVariant = 0;
        java.lang.String listItemReadTitle = null;
        java.lang.String listItemReadTime = null;
        java.lang.String listItemReadMessage = null;
        // read listItem.title.empty ? View.GONE : View.VISIBLE
        int listItemReadTitleEmptyListItemReadTitleEmptyViewGONEViewVISIBLE = 0;
        // field listItem
        FeedItem listItem = this.listItem;


        // 0x3 matches a listItem change or a full invalidate; any other bits leave the views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item keeps the defaults: color 0, all texts null, and the detail line hidden.
            if (listItem != null) {
                // read listItem.title
                listItemReadTitle = listItem.getTitle();
                // read listItem.variant
                listItemReadVariant = listItem.getVariant();
                // read listItem.time
                listItemReadTime = listItem.getTime();
                // read listItem.message
                listItemReadMessage = listItem.getMessage();
            }


            // read listItem.title.empty
            boolean listItemReadTitleEmpty = ((listItemReadTitle != null) ? listItemReadTitle.length() : 0) == 0;

            // Always true here, because the enclosing test is the same. The 0x4 and 0x8 bits go
            // only into the local copy and select nothing later.
            if ((dirtyFlags & 0x3L) != 0) {
                if (listItemReadTitleEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read listItem.title.empty ? View.GONE : View.VISIBLE
            listItemReadTitleEmptyListItemReadTitleEmptyViewGONEViewVISIBLE = ((listItemReadTitleEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no item, color 0 gives the indicator background that value.
            ViewBindingAdapter.setBackground(this.indicatorView, Converters.convertColorToDrawable(listItemReadVariant));
            // titleText shows the message and detailText shows the title, so the view names do
            // not match the fields shown.
            ViewUtils.setHtmlText(this.titleText, listItemReadMessage);
            TextViewBindingAdapter.setText(this.subtitleText, listItemReadTime);
            TextViewBindingAdapter.setText(this.detailText, listItemReadTitle);
            // The value is GONE when the title is null or has length 0, and VISIBLE otherwise.
            this.detailText.setVisibility(listItemReadTitleEmptyListItemReadTitleEmptyViewGONEViewVISIBLE);
            // setImageTintList exists only from API 21, so on older builds the icon keeps its own
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                // The same variant colour that paints the indicator becomes the icon's tint list.
                this.icon.setImageTintList(Converters.convertColorToColorStateList(listItemReadVariant));
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits rather than adding to them. 0x2 is inside the 0x3
            // mask, so every view is bound again.
            dirtyFlags = 0x2L;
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
        // No observable fields are tracked (the local field count is 0), so no change is ever
        // taken.
        return false;
    }
    /**
     * Slots map as 0 layout, 1 detail, 2 title, 3 subtitle, 4 icon and 5 indicator. The base-class
     * parameters take them in a different order from their slot numbers.
     */
    private ItemFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
        );
        // Clears the tags on the mapped views once the fields hold them.
        this.root.setTag(null);
        this.indicatorView = (View) bindings[5];
        this.indicatorView.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }
}
