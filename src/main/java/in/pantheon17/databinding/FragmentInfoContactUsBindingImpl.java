/*
 * Pending work lives in one long guarded by this object's lock. Bits 0x40 to 0x800 are set by the
 * six setters, 0x1 to 0x20 by change reports from the rows, and 0x1000 by invalidateAll. Labels
 * are fixed resource strings written only on a full pass, while a contact is written whenever its
 * own bit or 0x1000 is set. The pairing of setter, bit and row is fixed by the masks and branches
 * in executeBindings, so any change to it must be made there and in the constructor slots
 * together.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import in.pantheon17.ui.InfoFragment.TeamContact;

/**
 * Binds six contacts into six included contact rows. Each setter marks one dirty bit.
 * executeBindings pushes only the marked contacts into their rows, then runs every row's own
 * bindings.
 */
public class FragmentInfoContactUsBindingImpl extends FragmentInfoContactUsBinding {

    /**
     * Both tables are built once per class and shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the ScrollView root, 1 is the LinearLayout holding the includes, and 2
        // to 7 are the six included item_info_contact bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"item_info_contact","item_info_contact","item_info_contact","item_info_contact","item_info_contact","item_info_contact"},
            new int[] {2,3,4,5,6,7},
            new int[] {in.pantheon17.R.layout.item_info_contact,in.pantheon17.R.layout.item_info_contact,in.pantheon17.R.layout.item_info_contact,in.pantheon17.R.layout.item_info_contact,in.pantheon17.R.layout.item_info_contact,in.pantheon17.R.layout.item_info_contact});
        // No view is located by id; all eight slots come from binding tags and the six includes.
        sViewsWithIds = null;
    }
    // views
    private final ScrollView mboundView0;
    /**
     * These are held only so their tags can be cleared; neither view is touched again after
     * construction.
     */
    private final LinearLayout mboundView1;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with the
     * full-invalidation flag alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * The constructor dereferences every slot, so a root missing the container or any of the six
     * rows fails with a NullPointerException.
     */
    public FragmentInfoContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an eight-element array from the inflated tree, which the private
        // constructor then unpacks into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInfoContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per included row, matching the six cases in onFieldChange. The
        // casts read slots 5, 2, 4, 6, 3, 7, so the argument order follows the superclass
        // constructor, not slot order.
        super(bindingComponent, root, 6
            , (in.pantheon17.databinding.ItemInfoContactBinding) bindings[5]
            , (in.pantheon17.databinding.ItemInfoContactBinding) bindings[2]
            , (in.pantheon17.databinding.ItemInfoContactBinding) bindings[4]
            , (in.pantheon17.databinding.ItemInfoContactBinding) bindings[6]
            , (in.pantheon17.databinding.ItemInfoContactBinding) bindings[3]
            , (in.pantheon17.databinding.ItemInfoContactBinding) bindings[7]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag that located this view during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must run last, because it calls invalidateAll on all six rows and they have to be
        // assigned by super first.
        invalidateAll();
    }
    @Override
    public void setFirstContact(TeamContact firstContact) {
        // The field is written before the bit is set, so a pass that sees 0x400 reads this value
        // or a later one.
        this.firstContact = firstContact;
        synchronized(this) {
            // 0x400 pairs with mask 0x1400, whose branch fills secondContactBinding.
            mDirtyFlags |= 0x400L;
        }
        // Listeners of this binding are notified with property 8, then a pass is requested. Bits
        // from several setter calls made before that pass accumulate and are handled together.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSecondContact(TeamContact secondContact) {
        this.secondContact = secondContact;
        synchronized(this) {
            // 0x100 pairs with mask 0x1100, whose branch fills fifthContactBinding.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setThirdContact(TeamContact thirdContact) {
        this.thirdContact = thirdContact;
        synchronized(this) {
            // 0x80 pairs with mask 0x1080, whose branch fills thirdContactBinding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setFourthContact(TeamContact fourthContact) {
        this.fourthContact = fourthContact;
        synchronized(this) {
            // 0x200 pairs with mask 0x1200, whose branch fills firstContactBinding.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setFifthContact(TeamContact fifthContact) {
        this.fifthContact = fifthContact;
        synchronized(this) {
            // 0x800 pairs with mask 0x1800, whose branch fills fourthContactBinding.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSixthContact(TeamContact sixthContact) {
        this.sixthContact = sixthContact;
        synchronized(this) {
            // 0x40 pairs with mask 0x1040, whose branch fills sixthContactBinding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter called during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one value per contact for the whole pass, even if a setter runs
        // meanwhile.
        TeamContact sixthContact = this.sixthContact;
        TeamContact thirdContact = this.thirdContact;
        TeamContact secondContact = this.secondContact;
        TeamContact fourthContact = this.fourthContact;
        TeamContact firstContact = this.firstContact;
        TeamContact fifthContact = this.fifthContact;
        // dirty flag values (0x1000 is the full invalidation flag)
        long dirtyFlagsForSixthContact = dirtyFlags & 0x1040L;
        // Each mask pairs one setter bit with 0x1000. After setFirstContact alone the flags are
        // 0x400, so only the first-contact mask is nonzero. After invalidateAll they are 0x1000,
        // so all six are nonzero.
        long dirtyFlagsForThirdContact = dirtyFlags & 0x1080L;
        long dirtyFlagsForSecondContact = dirtyFlags & 0x1100L;
        long dirtyFlagsForFourthContact = dirtyFlags & 0x1200L;
        long dirtyFlagsForFirstContact = dirtyFlags & 0x1400L;
        long dirtyFlagsForFifthContact = dirtyFlags & 0x1800L;

            // The labels come from string resources and depend on no variable, so they are set
            // only on full invalidation.
            if ((dirtyFlags & 0x1000L) != 0) {
                    this.firstContactBinding.setLabel(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_contact_events));
                    this.secondContactBinding.setLabel(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_contact_faculty));
                    this.thirdContactBinding.setLabel(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_contact_finance));
                    this.fourthContactBinding.setLabel(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_contact_hospitality));
                    this.fifthContactBinding.setLabel(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_contact_press));
                    this.sixthContactBinding.setLabel(getRoot().getResources().getString(in.pantheon17.R.string.info_pantheon_contact_web));
            }
            // Example: setFifthContact alone leaves the flags at 0x800, so only the 0x1800 mask
            // matches. Only fourthContactBinding gets a new contact, and the other rows keep what
            // they were given before. On the first full pass, contacts that were never set are
            // pushed as null.
            if (dirtyFlagsForFourthContact != 0) {
                this.firstContactBinding.setContact(fourthContact);
            }
            if (dirtyFlagsForFirstContact != 0) {
                this.secondContactBinding.setContact(firstContact);
            }
            if (dirtyFlagsForThirdContact != 0) {
                this.thirdContactBinding.setContact(thirdContact);
            }
            if (dirtyFlagsForFifthContact != 0) {
                this.fourthContactBinding.setContact(fifthContact);
            }
            if (dirtyFlagsForSecondContact != 0) {
                this.fifthContactBinding.setContact(secondContact);
            }
            if (dirtyFlagsForSixthContact != 0) {
                this.sixthContactBinding.setContact(sixthContact);
            }
        // Runs after setContact so each row binds the value just given to it in this same pass. It
        // runs every time, because a row can be dirty on its own.
        executeBindingsOn(this.secondContactBinding);
        executeBindingsOn(this.fifthContactBinding);
        executeBindingsOn(this.thirdContactBinding);
        executeBindingsOn(this.firstContactBinding);
        executeBindingsOn(this.fourthContactBinding);
        executeBindingsOn(this.sixthContactBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: a full pass covers every per-contact bit, so the others are
            // dropped.
            mDirtyFlags = 0x1000L;
        }
        // Each row is invalidated too, so the next pass also rebinds the rows' own views.
        this.secondContactBinding.invalidateAll();
        this.fifthContactBinding.invalidateAll();
        this.thirdContactBinding.invalidateAll();
        this.firstContactBinding.invalidateAll();
        this.fourthContactBinding.invalidateAll();
        this.sixthContactBinding.invalidateAll();
        // Schedules the pass that consumes 0x1000; until it runs, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or any of the six rows still has work.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        // A row still waiting on its own changes keeps this binding pending even when all of its
        // bits are clear.
        if(secondContactBinding.hasPendingBindings()) {
            return true;
        }
        if(fifthContactBinding.hasPendingBindings()) {
            return true;
        }
        if(thirdContactBinding.hasPendingBindings()) {
            return true;
        }
        if(firstContactBinding.hasPendingBindings()) {
            return true;
        }
        if(fourthContactBinding.hasPendingBindings()) {
            return true;
        }
        if(sixthContactBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 5 maps to the rows in this order: faculty, press, finance, events,
        // hospitality, web. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                // The object is cast to the row binding type; an object of another type here would
                // throw ClassCastException.
                return onChangeFacultyContact((in.pantheon17.databinding.ItemInfoContactBinding) object, fieldId);
            case 1 :
                return onChangePressContact((in.pantheon17.databinding.ItemInfoContactBinding) object, fieldId);
            case 2 :
                return onChangeFinanceContact((in.pantheon17.databinding.ItemInfoContactBinding) object, fieldId);
            case 3 :
                return onChangeEventsContact((in.pantheon17.databinding.ItemInfoContactBinding) object, fieldId);
            case 4 :
                return onChangeHospitalityContact((in.pantheon17.databinding.ItemInfoContactBinding) object, fieldId);
            case 5 :
                return onChangeWebContact((in.pantheon17.databinding.ItemInfoContactBinding) object, fieldId);
        }
        // Returning false tells the caller that this change needs no rebind.
        return false;
    }
    private boolean onChangeFacultyContact(in.pantheon17.databinding.ItemInfoContactBinding facultyContact, int fieldId) {
        // Only fieldId 0 marks a change, setting one bit from 0x1 to 0x20 per row. These bits
        // select no update in executeBindings; they only keep hasPendingBindings true until the
        // next pass clears them.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePressContact(in.pantheon17.databinding.ItemInfoContactBinding pressContact, int fieldId) {
        // Bit 0x2, same rule as the faculty row.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinanceContact(in.pantheon17.databinding.ItemInfoContactBinding financeContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventsContact(in.pantheon17.databinding.ItemInfoContactBinding eventsContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHospitalityContact(in.pantheon17.databinding.ItemInfoContactBinding hospitalityContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is the highest row bit and sits below the lowest setter bit 0x40, so the two groups
     * never overlap.
     */
    private boolean onChangeWebContact(in.pantheon17.databinding.ItemInfoContactBinding webContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

}
