/*
 * Declares the abstract binding for a layout with six included contact rows. Each row binding is a
 * public final field. Each TeamContact value is a protected field that a subclass's setter stores
 * before pushing it into a row during its rebind pass. The subclass decides which value goes into
 * which row.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for a screen of six contact cards. Each card is an included binding paired with the
 * TeamContact value set through the matching setter below.
 */
public abstract class FragmentInfoContactUsBinding extends ViewDataBinding {
    public final ItemInfoContactBinding firstContactBinding;
    public final ItemInfoContactBinding fifthContactBinding;
    public final ItemInfoContactBinding fourthContactBinding;
    public final ItemInfoContactBinding secondContactBinding;
    public final ItemInfoContactBinding sixthContactBinding;
    public final ItemInfoContactBinding thirdContactBinding;

    /**
     * Field declarations are alphabetical and do not reflect card order; the card order is first
     * through sixth, as in the constructor.
     */
    protected in.pantheon17.ui.InfoFragment.TeamContact fifthContact;
    protected in.pantheon17.ui.InfoFragment.TeamContact firstContact;
    protected in.pantheon17.ui.InfoFragment.TeamContact fourthContact;
    protected in.pantheon17.ui.InfoFragment.TeamContact secondContact;
    protected in.pantheon17.ui.InfoFragment.TeamContact sixthContact;
    protected in.pantheon17.ui.InfoFragment.TeamContact thirdContact;

    /**
     * Arguments are positional from first to sixth, and each is passed to setContainedBinding()
     * in that order. Subclasses must supply the included bindings in the same order.
     */
    protected FragmentInfoContactUsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ItemInfoContactBinding firstContactBinding
            , ItemInfoContactBinding secondContactBinding
            , ItemInfoContactBinding thirdContactBinding
            , ItemInfoContactBinding fourthContactBinding
            , ItemInfoContactBinding fifthContactBinding
            , ItemInfoContactBinding sixthContactBinding
    ) {
        // localFieldCount comes from the subclass and is passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.firstContactBinding = firstContactBinding;
        // Ties each row to this binding as its container, so a row's rebind request is handled by
        // this binding.
        setContainedBinding(this.firstContactBinding);
        this.secondContactBinding = secondContactBinding;
        setContainedBinding(this.secondContactBinding);
        this.thirdContactBinding = thirdContactBinding;
        setContainedBinding(this.thirdContactBinding);
        this.fourthContactBinding = fourthContactBinding;
        setContainedBinding(this.fourthContactBinding);
        this.fifthContactBinding = fifthContactBinding;
        setContainedBinding(this.fifthContactBinding);
        this.sixthContactBinding = sixthContactBinding;
        setContainedBinding(this.sixthContactBinding);
    }

    /**
     * The setters are abstract; the subclass stores the value in the matching field, marks it
     * dirty and asks for a rebind.
     */
    public abstract void setFirstContact(in.pantheon17.ui.InfoFragment.TeamContact firstContact);

    public abstract void setFifthContact(in.pantheon17.ui.InfoFragment.TeamContact fifthContact);

    public abstract void setFourthContact(in.pantheon17.ui.InfoFragment.TeamContact fourthContact);

    public abstract void setSecondContact(in.pantheon17.ui.InfoFragment.TeamContact secondContact);

    public abstract void setSixthContact(in.pantheon17.ui.InfoFragment.TeamContact sixthContact);

    public abstract void setThirdContact(in.pantheon17.ui.InfoFragment.TeamContact thirdContact);
}
