/*
 * Fills the event detail screen from one EventItem. setEventDetail stores the item, sets dirty bit
 * 1 and asks for a rebind, and invalidateAll sets bit 2. executeBindings then copies and clears
 * the flags under the instance lock, reads every field of the item, and swaps empty values and
 * zero points for the to-be-announced string. It also picks a status colour and writes all texts
 * in one block. The flags are the only state the setters share with the binding pass, which is why
 * every read and write of them is synchronized.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import in.pantheon17.e.EventItem;

/**
 * Shows one EventItem. Every value is recomputed whenever the item is replaced or everything is
 * invalidated.
 */
public class ContentEventDetailBindingImpl extends ContentEventDetailBinding {

    /**
     * No included layouts, so mapBindings fills slots only from tags and from the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding take slots 19 to 30, after the 19 tagged views at 0 to
     * 18. That gives mapBindings 31 slots in total.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(in.pantheon17.R.id.label_description_text_view, 19);
        sViewsWithIds.put(in.pantheon17.R.id.description_toggle_image_view, 20);
        sViewsWithIds.put(in.pantheon17.R.id.label_team_size_text_view, 21);
        sViewsWithIds.put(in.pantheon17.R.id.label_contact_text_view, 22);
        sViewsWithIds.put(in.pantheon17.R.id.label_result_text_view2, 23);
        sViewsWithIds.put(in.pantheon17.R.id.label_venue_text_view, 24);
        sViewsWithIds.put(in.pantheon17.R.id.label_time_text_view, 25);
        sViewsWithIds.put(in.pantheon17.R.id.label_status_text_view, 26);
        sViewsWithIds.put(in.pantheon17.R.id.result_rank1, 27);
        sViewsWithIds.put(in.pantheon17.R.id.result_rank2, 28);
        sViewsWithIds.put(in.pantheon17.R.id.result_rank3, 29);
        sViewsWithIds.put(in.pantheon17.R.id.fab_padding_view, 30);
    }

    /**
     * Bit 1 is eventDetail and bit 2 is a full rebind; higher bits are only set during a pass. All
     * bits stay set until the constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree from root and returns the slot array, which the private
     * constructor then casts slot by slot.
     */
    public ContentEventDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * Every cast must name the type of the view found at that slot, or building the screen fails
     * with a ClassCastException. The 0 is the count of observed local fields, so none are tracked.
     */
    private ContentEventDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (ImageView) bindings[20]
                , (View) bindings[30]
                , (TextView) bindings[22]
                , (TextView) bindings[19]
                , (TextView) bindings[23]
                , (TextView) bindings[26]
                , (TextView) bindings[21]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.coordinatorsText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.contactText.setTag(null);
        this.resultText.setTag(null);
        this.timeText.setTag(null);
        // Views found by id (slots 19 to 30) carry no binding tag, so only the tagged views are
        // cleared.
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        this.rank1Label.setTag(null);
        this.venueText.setTag(null);
        this.teamSizeText.setTag(null);
        this.registrationText.setTag(null);
        this.sizeLimitText.setTag(null);
        this.deadlineText.setTag(null);
        this.nameText.setTag(null);
        this.notesText.setTag(null);
        this.paymentText.setTag(null);
        this.feeText.setTag(null);
        // setRootTag puts this binding on root as its tag. invalidateAll comes after it and after
        // every field is assigned, because it requests the first pass that reads them.
        setRootTag(root);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEventDetail(EventItem eventDetail) {
        // The assignment alone does not update the views; the rebind request below does.
        this.eventDetail = eventDetail;
        // OR-ing keeps a pending full-rebind bit 2 instead of overwriting it.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        // Calls made before the pass runs only OR bits into mDirtyFlags, so the same pass handles
        // them all.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setEventDetail call made during this pass schedule
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // Reading the field once means the whole pass works on a single item, even if
        // setEventDetail replaces it meanwhile. That later call has already set bit 1, so it gets
        // its own pass.
        EventItem eventDetail = this.eventDetail;

        String points1 = null;
        String rank2 = null;
        String cnum1 = null;
        String rank3 = null;
        String cname2 = null;
        String status = null;
        String cname3 = null;
        String venue = null;
        String points2 = null;
        String description = null;
        String teamSize = null;
        String time = null;
        String cname1 = null;
        String rank1 = null;
        String cnum2 = null;
        String points3 = null;
        String name = null;
        String cnum3 = null;
        // These flags default to false, so when neither bit 1 nor bit 2 is set, no fallback or red
        // colour is chosen.
        boolean points1IsZero = false;
        boolean statusIsCancelled = false;
        boolean points2IsZero = false;
        boolean points3IsZero = false;
        boolean rank1Empty = false;
        boolean rank2Empty = false;
        boolean rank3Empty = false;
        boolean cname1Empty = false;
        boolean cname2Empty = false;
        boolean cname3Empty = false;
        boolean venueEmpty = false;
        boolean timeEmpty = false;
        // Both visibilities default to 0, which is View.VISIBLE, but they reach the views only
        // inside a mask-3 block where they have been recomputed.
        int cname2Visibility = 0;
        int cname3Visibility = 0;

        // Mask 3 covers bit 1 (item replaced) and bit 2 (full rebind), so either one recomputes
        // everything. There is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item every value stays null. Coordinators then show the no-coordinators
            // string, ranks, venue and time show TBA, the points views are cleared and the status
            // text is white.
            if (eventDetail != null) {
                // Every getter is called on each such pass, even for values that did not change.
                points1 = eventDetail.getPoints1();
                rank2 = eventDetail.getRank2();
                cnum1 = eventDetail.getCnum1();
                rank3 = eventDetail.getRank3();
                cname2 = eventDetail.getCname2();
                status = eventDetail.getStatus();
                cname3 = eventDetail.getCname3();
                venue = eventDetail.getVenue();
                points2 = eventDetail.getPoints2();
                description = eventDetail.getDescription();
                teamSize = eventDetail.getTeamSize();
                time = eventDetail.getTime();
                cname1 = eventDetail.getCname1();
                rank1 = eventDetail.getRank1();
                cnum2 = eventDetail.getCnum2();
                points3 = eventDetail.getPoints3();
                name = eventDetail.getName();
                cnum3 = eventDetail.getCnum3();
            }
            // Only the exact string "0" counts as zero. "00" or " 0" is shown as it is, and null
            // is not zero.
            points1IsZero = (points1 != null) ? points1.equals("0") : false;
            if (points1IsZero) {
                // Bits from 0x4 upward record which branch each test took. The pass reads back
                // only 0x4000, further down.
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            // Case is ignored, so "Cancelled" and "CANCELLED" both match.
            statusIsCancelled = (status != null) ? status.equalsIgnoreCase("cancelled") : false;
            if (statusIsCancelled) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            points2IsZero = (points2 != null) ? points2.equals("0") : false;
            if (points2IsZero) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            points3IsZero = (points3 != null) ? points3.equals("0") : false;
            if (points3IsZero) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }

            // a missing value counts as empty
            rank2Empty = (rank2 != null ? rank2.length() : 0) == 0;
            rank3Empty = (rank3 != null ? rank3.length() : 0) == 0;
            cname2Empty = (cname2 != null ? cname2.length() : 0) == 0;
            cname3Empty = (cname3 != null ? cname3.length() : 0) == 0;
            venueEmpty = (venue != null ? venue.length() : 0) == 0;
            timeEmpty = (time != null ? time.length() : 0) == 0;
            cname1Empty = (cname1 != null ? cname1.length() : 0) == 0;
            // For example, rank1 null or "" counts as empty, while " " has length 1 and is shown
            // as a single space.
            rank1Empty = (rank1 != null ? rank1.length() : 0) == 0;

            if (rank2Empty) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if (rank3Empty) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
            if (cname2Empty) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            if (cname3Empty) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
            if (venueEmpty) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            if (timeEmpty) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
            if (cname1Empty) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            if (rank1Empty) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
            // An empty second or third coordinator name hides its view instead of showing a
            // placeholder. The number views next to them are not hidden here.
            cname2Visibility = cname2Empty ? View.GONE : View.VISIBLE;
            cname3Visibility = cname3Empty ? View.GONE : View.VISIBLE;
        }

        String displayedRank1 = null;
        String displayedRank2 = null;
        String displayedRank3 = null;
        String displayedPoints1 = null;
        String displayedPoints2 = null;
        String displayedPoints3 = null;
        String displayedVenue = null;
        String displayedTime = null;

        // empty values and zero points are shown as "to be announced"
        if ((dirtyFlags & 0x3L) != 0) {
            if (cname1Empty) {
                // Only the first coordinator falls back to a string; the other two are hidden when
                // empty.
                cname1 = coordinatorsText.getResources().getString(in.pantheon17.R.string.event_no_coordinators);
            }
            // Each fallback is read through a different view's resources, but all use the same
            // event_detail_tba string. Worked case: points3 "0" sets points3IsZero, so
            // displayedPoints3 becomes that string, while points3 "12" is shown as 12.
            displayedRank2 = rank2Empty ? venueText.getResources().getString(in.pantheon17.R.string.event_detail_tba) : rank2;
            displayedPoints3 = points3IsZero ? deadlineText.getResources().getString(in.pantheon17.R.string.event_detail_tba) : points3;
            displayedPoints2 = points2IsZero ? sizeLimitText.getResources().getString(in.pantheon17.R.string.event_detail_tba) : points2;
            displayedPoints1 = points1IsZero ? registrationText.getResources().getString(in.pantheon17.R.string.event_detail_tba) : points1;
            displayedRank3 = rank3Empty ? teamSizeText.getResources().getString(in.pantheon17.R.string.event_detail_tba) : rank3;
            displayedVenue = venueEmpty ? feeText.getResources().getString(in.pantheon17.R.string.event_detail_tba) : venue;
            // Ranks fall back only when empty; a rank of "0" is shown as it is, unlike the points
            // values.
            displayedRank1 = rank1Empty ? rank1Label.getResources().getString(in.pantheon17.R.string.event_detail_tba) : rank1;
            displayedTime = timeEmpty ? paymentText.getResources().getString(in.pantheon17.R.string.event_detail_tba) : time;
        }

        // status colour: red when cancelled, green when ongoing, white otherwise
        int statusTextColor = 0;
        // Bit 0x4000 is set above only when the status is not cancelled, so this block must stay
        // after the cancelled check. A cancelled status skips the ongoing test entirely.
        if ((dirtyFlags & 0x4000L) != 0) {
            // For example, "Ongoing" gives green, "upcoming" gives white and "CANCELLED" gives
            // red.
            boolean statusIsOngoing = (status != null) ? status.equalsIgnoreCase("ongoing") : false;
            if (statusIsOngoing) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (statusIsOngoing) {
                // The colour is resolved through nameText, the view that receives it.
                statusTextColor = getColorFromResource(nameText, in.pantheon17.R.color.niceGreenDark);
            } else {
                statusTextColor = getColorFromResource(nameText, in.pantheon17.R.color.colorWhite);
            }
        }
        // Red is chosen last, so cancelled wins over any colour picked above.
        if ((dirtyFlags & 0x3L) != 0) {
            if (statusIsCancelled) {
                statusTextColor = getColorFromResource(nameText, in.pantheon17.R.color.niceRedError);
            }
        } else {
            // When neither bit 1 nor bit 2 is set, the write block below is skipped, so this 0 is
            // never applied.
            statusTextColor = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Coordinators are written as name then number: cname1/cnum1 go to
            // coordinatorsText/titleText, cname2/cnum2 to dateText/contactText, and cname3/cnum3
            // to resultText/timeText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.coordinatorsText, cname1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cnum1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, cname2);
            // Visibility is reapplied on every pass, so a view hidden for an empty name comes back
            // once a later item has one.
            this.dateText.setVisibility(cname2Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactText, cnum2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, cname3);
            this.resultText.setVisibility(cname3Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, cnum3);
            // The description goes through ViewUtils.setHtmlTextWithLists rather than plain
            // setText.
            in.pantheon17.utils.ViewUtils.setHtmlTextWithLists(this.descriptionText, description);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, name);
            // Values and view names do not line up. Ranks go to rank1Label, venueText and
            // teamSizeText, and points go to registrationText, sizeLimitText and deadlineText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rank1Label, displayedRank1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.venueText, displayedRank2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teamSizeText, displayedRank3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.registrationText, displayedPoints1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeLimitText, displayedPoints2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deadlineText, displayedPoints3);
            // The status string goes to nameText, whose colour is set on the next line. The item's
            // name goes to statusText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, status);
            // The colour is set on every pass, so a status that stops being cancelled turns back
            // to green or white.
            this.nameText.setTextColor(statusTextColor);
            // notesText gets teamSize unchanged, with no TBA fallback. The venue and time strings
            // go to feeText and paymentText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, teamSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentText, displayedTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, displayedVenue);
        }
    }
}
