/*
 * Implements the event detail binding with a dirty-flag scheme. Setters and child-change callbacks
 * set bits under the object lock and then request a rebind. executeBindings later copies and
 * clears those bits and updates only the views whose masks match. On an event change it reads the
 * subscribed state, picks the filled or border icon for the action button and pushes the event
 * into the content binding. A full invalidate also sets fixed app bar values. Both included
 * bindings then run in the same pass. The private constructor maps six view slots and ends with
 * invalidateAll, so the first pass binds everything.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import in.pantheon17.R;
import in.pantheon17.e.EventItem;
import in.pantheon17.utils.ViewUtils;

/**
 * Dirty bits: 0x1 is an app bar change, 0x2 is a content change, 0x4 is event, 0x8 is a full
 * invalidate. 0x10 and 0x20 record whether the event is subscribed.
 */
public class ActivityEventDetailBindingImpl extends ActivityEventDetailBinding  {

    /**
     * Describes which layouts are included inside which views and where their bindings land in the
     * six-slot array that mapBindings fills.
     */
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new IncludedLayouts(6);
        // app_bar is included inside view 1, the LinearLayout, and its binding goes to slot 4.
        includedLayouts.setIncludes(1,
            new String[] {"app_bar"},
            new int[] {4},
            new int[] {R.layout.app_bar});
        // content_event_detail is included inside view 2, the ScrollView, and its binding goes to
        // slot 5.
        includedLayouts.setIncludes(2,
            new String[] {"content_event_detail"},
            new int[] {5},
            new int[] {R.layout.content_event_detail});
        // With no id table, every slot is filled from binding tags or includes rather than looked
        // up by view id.
        viewIds = null;
    }
    // views
    private final CoordinatorLayout rootLayout;
    private final LinearLayout mainLayout;
    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    private long dirtyFlags = -1;

    public ActivityEventDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns an array of 6: views in slots 0 to 3
        // and the included bindings in slots 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    @Override
    public void setEvent(EventItem event) {
        this.event = event;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Observers of this binding are told that property 13 changed; this is separate from the
        // dirty bit that drives executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean eventSubscribed = false;
        int subscribeIcon = 0;
        // field event
        EventItem event = this.event;


        // 0xc matches an event change or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null event counts as not subscribed, so the border icon is shown.
            if (event != null) {
                // read event.subscribed
                eventSubscribed = event.isSubscribed();
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (eventSubscribed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read event.subscribed ? R.drawable.ic_subscribe_fill_white_24dp : R.drawable.ic_subscribe_border_white_24dp
            subscribeIcon = ((eventSubscribed) ? (R.drawable.ic_subscribe_fill_white_24dp) : (R.drawable.ic_subscribe_border_white_24dp));
        }
        // The title, tab color and inactive state are fixed values, so they are set only on a full
        // invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.appBarLayout.setTitle(getRoot().getResources().getString(R.string.title_event_detail));
            this.appBarLayout.setTabColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.niceRed));
            this.appBarLayout.setActive(false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The event is passed on even when it is null, and the included binding handles that
            // case.
            contentLayout.setEventDetail(event);
            // Example: an event whose isSubscribed returns true gives the filled icon, while false
            // or a null event gives the border icon.
            ViewUtils.setImageDrawableRes(this.actionButton, subscribeIcon);
        }
        // The included bindings run after their values are pushed in, so they show the new event
        // in the same pass.
        ViewDataBinding.executeBindingsOn(appBarLayout);
        ViewDataBinding.executeBindingsOn(contentLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any pending bits rather than adding to them. 0x8 alone is
            // enough because it also falls in the 0xc mask, so the event is rebound as well.
            dirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind also redraws the included layouts.
        appBarLayout.invalidateAll();
        contentLayout.invalidateAll();
        // A rebind is requested only once, after both children have been invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the localFieldCount of 2: 0 is the app bar and 1 is the content
        // binding.
        switch (localFieldId) {
            case 0 :
                return onAppBarChanged((AppBarBinding) object, fieldId);
            case 1 :
                return onContentChanged((ContentEventDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAppBarChanged(AppBarBinding appBar, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a dirty bit. Any other field is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change mattered, which makes it request
            // a rebind. Bit 0x1 is in no mask that executeBindings tests, so that pass only
            // re-runs the included bindings.
            return true;
        }
        return false;
    }
    private boolean onContentChanged(ContentEventDetailBinding content, int fieldId) {
        // Follows the same pattern as the app bar handler, using bit 0x2, which is also outside
        // every tested mask.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private ActivityEventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observed child bindings, which onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (AppBarBinding) bindings[4]
            , (ContentEventDetailBinding) bindings[5]
            , (ScrollView) bindings[2]
            , (FloatingActionButton) bindings[3]
        );
        // The binding tags that mapBindings used to locate these views are cleared once the views
        // are held in fields.
        this.scrollView.setTag(null);
        this.actionButton.setTag(null);
        // Slot 0 is the root CoordinatorLayout and slot 1 is the LinearLayout that holds the app
        // bar include.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mainLayout = (LinearLayout) bindings[1];
        this.mainLayout.setTag(null);
        // Tags the root view with this binding, so the binding can later be found from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass sees 0x8. That pass sets the
        // app bar values and, because 0x8 is in the 0xc mask, pushes the still-null event to the
        // content binding and shows the border icon.
        invalidateAll();
    }
}
