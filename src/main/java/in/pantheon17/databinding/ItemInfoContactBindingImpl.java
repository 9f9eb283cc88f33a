/*
 * Binds a label string and a TeamContact to a contact row. Each setter stores its value, sets its
 * dirty bit under the object lock and requests a rebind. executeBindings later copies and clears
 * the flags, reads every contact getter in one go, and writes six texts and two email
 * visibilities. The private constructor assigns every view before it calls invalidateAll, so the
 * first pass can reach them all. Nothing is observed field by field, so edits inside a contact
 * object only appear after setContact or invalidateAll.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import in.pantheon17.R;
import in.pantheon17.ui.InfoFragment.TeamContact;

/**
 * Dirty bits: 0x1 is label, 0x2 is contact, 0x4 is a full invalidate, and 0x8 to 0x40 record the
 * two email null checks.
 */
public class ItemInfoContactBindingImpl extends ItemInfoContactBinding  {

    /**
     * No included layouts, so mapBindings fills slots only from binding tags and from the id map
     * below.
     */
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // These views are found by id, not by binding tag: toggle goes to slot 8 and
        // content_constraint_layout to slot 9. The map needs 10 slots for them.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toggle, 8);
        viewIds.put(R.id.content_constraint_layout, 9);
    }
    // views
    private final RelativeLayout outerLayout;
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the view tree once and returns an array indexed by slot. The private
     * constructor casts each slot to its view type, so a layout change that alters a view's class
     * fails here, at construction.
     */
    public ItemInfoContactBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    /**
     * The field is written before the bit is set, so a pass that sees 0x1 also reads the new
     * label. Setting an equal label still causes a rebind.
     */
    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            // 0x1 is inside the 0x5 mask, so only the label text is bound again.
            dirtyFlags |= 0x1L;
        }
        // Listeners for the property id passed are told first, and then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during the pass sets
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A default of 0 equals View.VISIBLE, but these ints reach the views only inside the 0x6
        // branch, after they have been set.
        int contactAlternateEmailNullViewGONEViewVISIBLE = 0;
        int contactEmailNullViewGONEViewVISIBLE = 0;
        java.lang.String contactAlternateEmail = null;
        java.lang.String contactPhone = null;
        java.lang.String contactName = null;
        java.lang.String contactEmail = null;
        java.lang.String contactPartner = null;
        java.lang.String contactAlternatePhone = null;
        // field contact
        TeamContact contact = this.contact;
        // field label
        java.lang.String label = this.label;



        // read contact.getAlternateEmail() == null
        boolean contactAlternateEmailNull = false;
        // read contact.getEmail() == null
        boolean contactEmailNull = false;

        // 0x6 matches a contact change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null contact leaves every string null, so both email views end up GONE.
            if (contact != null) {
                // read contact.getAlternateEmail()
                contactAlternateEmail = contact.getAlternateEmail();
                // read contact.getPhone()
                contactPhone = contact.getPhone();
                // read contact.getName()
                contactName = contact.getName();
                // read contact.getEmail()
                contactEmail = contact.getEmail();
                // read contact.getPartner()
                contactPartner = contact.getPartner();
                // read contact.getAlternatePhone()
                contactAlternatePhone = contact.getAlternatePhone();
            }


            // Only null hides the view. An empty string keeps it VISIBLE, unlike the length checks
            // used in the other rows.
            if ((contactAlternateEmail) == null) {
                contactAlternateEmailNull = true;
            } else {
                contactAlternateEmailNull = false;
            }
            if ((contactEmail) == null) {
                contactEmailNull = true;
            } else {
                contactEmailNull = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (contactAlternateEmailNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (contactEmailNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read contact.getAlternateEmail() == null ? View.GONE : View.VISIBLE
            contactAlternateEmailNullViewGONEViewVISIBLE = ((contactAlternateEmailNull) ? (View.GONE) : (View.VISIBLE));

            // read contact.getEmail() == null ? View.GONE : View.VISIBLE
            contactEmailNullViewGONEViewVISIBLE = ((contactEmailNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x5 matches a label change or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {
            // The label block is independent of the contact block. Example: setLabel alone leaves
            // flags at 0x1, and 0x1 & 0x5 is 1, so labelText is set, while 0x1 & 0x6 is 0, so no
            // contact view is touched.
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        // Example: setContact alone leaves flags at 0x2. Since 0x2 & 0x6 is 2, all six texts and
        // both visibilities are written, and labelText is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // The text is written before the visibility. A null email gives null text on a GONE
            // view.
            TextViewBindingAdapter.setText(this.emailText, contactEmail);
            this.emailText.setVisibility(contactEmailNullViewGONEViewVISIBLE);
            // nameText shows the alternate email and is hidden when that is null. addressText
            // shows the name, websiteText the partner and twitterText the alternate phone.
            TextViewBindingAdapter.setText(this.nameText, contactAlternateEmail);
            this.nameText.setVisibility(contactAlternateEmailNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.addressText, contactName);
            TextViewBindingAdapter.setText(this.websiteText, contactPartner);
            // phoneText is the one row here whose text matches its view name. It is never hidden,
            // even when the phone is null.
            TextViewBindingAdapter.setText(this.phoneText, contactPhone);
            TextViewBindingAdapter.setText(this.twitterText, contactAlternatePhone);
        }
    }

    /**
     * Any call replaces all pending bits with 0x4, which is enough because 0x4 alone selects every
     * block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks, 0x5 and 0x6, so the label and all contact views are
            // bound again.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first pass clears the flags, and true again after
     * any setter or invalidateAll.
     */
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
     * The local field count is 0, so no observable fields are registered and no change is ever
     * handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Slot numbers come from mapBindings: slot 0 is the root, slots 1 to 7 are the tagged
     * TextViews, and 8 and 9 come from the id map. The casts must follow the base constructor's
     * parameter order.
     */
    private ItemInfoContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[9] is the view with id content_constraint_layout. bindings[8] is the view with
        // id toggle, used as the avatar.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
        );
        // Only the views found by tag are cleared here; rootLayout and avatarImage are found by
        // id.
        this.emailText.setTag(null);
        this.nameText.setTag(null);
        this.labelText.setTag(null);
        this.outerLayout = (RelativeLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.addressText.setTag(null);
        this.websiteText.setTag(null);
        this.phoneText.setTag(null);
        this.twitterText.setTag(null);
        // This links the root view to this binding. It runs after every view is assigned and
        // before invalidateAll.
        setRootTag(root);
        // Called last, so the first requested pass sees every view field assigned and binds
        // everything.
        invalidateAll();
    }
    @Override
    public void setContact(TeamContact contact) {
        this.contact = contact;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so all the contact views and the two email visibilities
            // are bound again.
            dirtyFlags |= 0x2L;
        }
        // A different property id is notified than in setLabel, and then a pass is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
