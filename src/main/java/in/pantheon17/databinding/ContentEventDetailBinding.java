/*
 * Holds references to the views of the event detail layout and a protected slot for the EventItem
 * they display. A concrete subclass passes every view in a fixed order through the constructor,
 * which stores each in a public final field. The subclass also implements setEventDetail, which
 * fills the slot. This class writes no view and reads no item; all binding happens in the
 * subclass's pass.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import in.pantheon17.e.EventItem;

/**
 * Holds the views of the event detail layout and the bound EventItem. ContentEventDetailBindingImpl
 * decides which value each view shows, not these names. For example, titleText receives getCnum1()
 * and nameText receives the status.
 */
public abstract class ContentEventDetailBinding extends ViewDataBinding {

    /**
     * Set only through setEventDetail and read once per binding pass. It may be null.
     */
    protected EventItem eventDetail;
    /**
     * Each field is final and assigned once in the constructor, so it keeps referring to the same
     * view; this class never reads or changes these views itself.
     */
    public final TextView coordinatorsText;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView contactText;
    public final TextView resultText;
    public final TextView timeText;
    public final ConstraintLayout rootLayout;
    public final TextView descriptionText;
    /**
     * The only ImageView among the fields; every field other than this one, rootLayout and
     * fabPaddingView is a TextView.
     */
    public final ImageView descriptionToggleImage;
    /**
     * Typed only as View, so callers get no TextView or ImageView methods from it without a cast.
     */
    public final View fabPaddingView;
    /**
     * The label fields are separate TextViews from the value fields with similar names, such as
     * labelStatusText beside statusText; setting one does not change the other.
     */
    public final TextView labelContactText;
    public final TextView labelDescriptionText;
    public final TextView labelResultText;
    public final TextView labelStatusText;
    public final TextView labelTeamSizeText;
    public final TextView labelTimeText;
    public final TextView labelVenueText;
    public final TextView statusText;
    /**
     * rank1Label is the only rank field with a Label suffix; rank2Text and rank3Text have no label
     * counterpart here.
     */
    public final TextView rank1Label;
    public final TextView venueText;
    public final TextView teamSizeText;
    public final TextView registrationText;
    public final TextView sizeLimitText;
    public final TextView deadlineText;
    public final TextView rank1Text;
    public final TextView rank2Text;
    public final TextView rank3Text;
    public final TextView nameText;
    public final TextView notesText;
    public final TextView paymentText;
    public final TextView feeText;

    /**
     * The argument order must match the casts in the subclass's super call exactly. Swapping two
     * TextViews still compiles but puts the data in the wrong view.
     */
    protected ContentEventDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView coordinatorsText
            , TextView titleText
            , TextView dateText
            , TextView contactText
            , TextView resultText
            , TextView timeText
            , ConstraintLayout rootLayout
            , TextView descriptionText
            , ImageView descriptionToggleImage
            , View fabPaddingView
            , TextView labelContactText
            , TextView labelDescriptionText
            , TextView labelResultText
            , TextView labelStatusText
            , TextView labelTeamSizeText
            , TextView labelTimeText
            , TextView labelVenueText
            , TextView statusText
            , TextView rank1Label
            , TextView venueText
            , TextView teamSizeText
            , TextView registrationText
            , TextView sizeLimitText
            , TextView deadlineText
            , TextView rank1Text
            , TextView rank2Text
            , TextView rank3Text
            , TextView nameText
            , TextView notesText
            , TextView paymentText
            , TextView feeText
    ) {
        // The subclass passes 0, so no observable fields are tracked. Changes inside an EventItem
        // do not trigger a rebind by themselves; the item has to be set again.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow the parameter list one to one; a null argument leaves its field null
        // for the life of the binding, because a final field cannot be reassigned.
        this.coordinatorsText = coordinatorsText;
        this.titleText = titleText;
        this.dateText = dateText;
        this.contactText = contactText;
        this.resultText = resultText;
        this.timeText = timeText;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.descriptionToggleImage = descriptionToggleImage;
        this.fabPaddingView = fabPaddingView;
        this.labelContactText = labelContactText;
        this.labelDescriptionText = labelDescriptionText;
        this.labelResultText = labelResultText;
        this.labelStatusText = labelStatusText;
        this.labelTeamSizeText = labelTeamSizeText;
        this.labelTimeText = labelTimeText;
        this.labelVenueText = labelVenueText;
        this.statusText = statusText;
        this.rank1Label = rank1Label;
        this.venueText = venueText;
        this.teamSizeText = teamSizeText;
        this.registrationText = registrationText;
        this.sizeLimitText = sizeLimitText;
        this.deadlineText = deadlineText;
        this.rank1Text = rank1Text;
        this.rank2Text = rank2Text;
        this.rank3Text = rank3Text;
        this.nameText = nameText;
        this.notesText = notesText;
        this.paymentText = paymentText;
        // feeText is the last parameter and the last assignment; adding a view means a new
        // parameter, a new field, a new assignment here and a new cast in the subclass call, all
        // in matching order.
        this.feeText = feeText;
    }

    /**
     * Implementations must request a rebind, because setting the field alone does not update the
     * views.
     */
    public abstract void setEventDetail(EventItem eventDetail);
}
