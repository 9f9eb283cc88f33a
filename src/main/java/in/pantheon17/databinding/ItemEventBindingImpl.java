/*
 * Binds an EventItem into a row through one setter and one bind pass. setEvent stores the item and
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the flags under the
 * lock. If either bit is set, it reads time, venue, name and the subscribed flag from the item. A
 * missing or empty time or venue is replaced by the TBA string before the two are formatted
 * together. The constructor maps five slots, clears the tags and schedules the first pass.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.pantheon17.utils.ViewUtils;

/**
 * Shows one EventItem. The title gets venue and time in a short format, the subtitle gets the
 * name, and the icon gets a filled or outlined subscribe drawable.
 */
public class ItemEventBindingImpl extends ItemEventBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the item layout is found by id, in slot 4. Slots 1 to 3 are the tagged subtitle,
        // title and icon, and slot 0 is the FrameLayout root.
        sViewsWithIds.put(in.pantheon17.R.id.feed_item_main_layout, 4);
    }
    // views
    private final FrameLayout rootFrame;
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, subtitle, title, icon and item layout. The private constructor casts
        // them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        // Clears the mapping tags of the root and the three views bound below. itemLayout was
        // found by id and keeps its tag.
        this.title.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setEvent(in.pantheon17.e.EventItem event) {
        // The reference is stored as is. Nothing inside the EventItem is observed, so later
        // changes to it show only after another setEvent or invalidateAll.
        this.event = event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one item even if setEvent runs meanwhile.
        in.pantheon17.e.EventItem event = this.event;
        // These defaults stand when event is null: false, 0 and null.
        boolean eventSubscribed = false;
        int eventGetTimeLength = 0;
        String eventGetTime = null;
        String eventGetVenue = null;
        String displayedVenue = null;
        String displayedTime = null;
        java.lang.String eventGetName = null;
        boolean eventGetTimeEmpty = false;
        boolean eventGetVenueEmpty = false;
        int subscribeIcon = 0;
        int eventGetVenueLength = 0;

        // A null event leaves the name null, subscribed false, and time and venue empty. The row
        // then shows the TBA text for both and the outlined icon.
        if ((dirtyFlags & 0x3L) != 0) {

                // The getters are called only for a non-null event, and each one once per pass.
                if (event != null) {
                    // read event.getTime()
                    eventGetTime = event.getTime();
                    // read event.isSubscribed()
                    eventSubscribed = event.isSubscribed();
                    // read event.getName()
                    eventGetName = event.getName();
                    // read event.getVenue()
                    eventGetVenue = event.getVenue();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (eventSubscribed) {
                            // These branch bits go only into the local copy and select nothing
                            // later in this method.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read event.getTime().length()
                    eventGetTimeLength = eventGetTime != null ? eventGetTime.length() : 0;
                    // Example: subscribed true picks the filled drawable; false, or a null event,
                    // picks the bordered one.
                    subscribeIcon = eventSubscribed ? in.pantheon17.R.drawable.ic_subscribe_fill_white_24dp : in.pantheon17.R.drawable.ic_subscribe_border_white_24dp;
                    // read event.getVenue().length()
                    eventGetVenueLength = eventGetVenue != null ? eventGetVenue.length() : 0;


                    // read event.getTime().length() == 0
                    eventGetTimeEmpty = (eventGetTimeLength) == (0);
                    // read event.getVenue().length() == 0
                    eventGetVenueEmpty = (eventGetVenueLength) == (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(eventGetTimeEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(eventGetVenueEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // A null time or venue counts as empty, because its length is taken as 0.
                    // Example: time "" and venue "Hall" give venue "Hall" and the TBA text for
                    // time.
                    displayedTime = (eventGetTimeEmpty) ? this.title.getResources().getString(in.pantheon17.R.string.event_detail_tba) : eventGetTime;
                    // Example: venue null and time "10:00" give the TBA text for venue and "10:00"
                    // for time.
                    displayedVenue = (eventGetVenueEmpty) ? this.title.getResources().getString(in.pantheon17.R.string.event_detail_tba) : eventGetVenue;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Venue is passed before time; the format string's placeholders decide where each
                // appears.
            TextViewBindingAdapter.setText(this.title, this.title.getResources().getString(in.pantheon17.R.string.event_details_short, displayedVenue, displayedTime));
            // A null name is passed through unchanged, as happens with a null event.
            TextViewBindingAdapter.setText(this.subtitle, eventGetName);
            // Always a drawable id here, because subscribeIcon is set whenever the same 0x3 test
            // passes above.
            ViewUtils.setImageDrawableRes(this.icon, subscribeIcon);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x2 alone already rebinds everything 0x1 would.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes nothing, so this never reports a change.
        return false;
    }

}
