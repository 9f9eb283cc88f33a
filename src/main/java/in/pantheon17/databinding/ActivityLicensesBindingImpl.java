/*
 * Builds the about-screen binding from a 22-slot map of the inflated layout. Slots 0 and 1 hold
 * the root scroll view and a linear layout. Slots 2 and 6 hold a logo image and a credits text,
 * kept privately. Four views go to the base, and fourteen included item bindings are registered as
 * children. The only dirty bit, 0x1, is set only by invalidateAll. When it is set, executeBindings
 * writes the fixed texts, links and images and gives each item its heading, body and footer. Every
 * pass then flushes all the items, and invalidateAll and hasPendingBindings visit each of them so
 * the two levels stay in step.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the about screen: fourteen included license items plus a static title, logo and linked
 * texts. It observes no fields, so everything is applied once per invalidateAll and never changes
 * afterwards.
 */
public class ActivityLicensesBindingImpl extends in.pantheon17.databinding.ActivityLicensesBinding {

    /**
     * Records which slot hosts included layouts and where each include's binding lands. It is
     * built once in the static block and shared by all instances.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that are found by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 22 must equal the count passed to mapBindings in the public
        // constructor. Slots 0 to 21 index the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The LinearLayout in slot 1 hosts fourteen item_license includes, placed in slots 7
        // through 20 in the order listed. The three arrays must stay the same length.
        sIncludes.setIncludes(1, 
            new String[] {"item_license", "item_license", "item_license", "item_license", "item_license", "item_license", "item_license", "item_license", "item_license", "item_license", "item_license", "item_license", "item_license", "item_license"},
            new int[] {7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20},
            new int[] {in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license,
                in.pantheon17.R.layout.item_license});
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo view is found by id rather than by tag. It lands in slot 21, the first view
        // handed to the superclass.
        sViewsWithIds.put(in.pantheon17.R.id.bit_logo, 21);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 1, the container of the fourteen items. It is kept here so that its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView1;
    /**
     * The item bindings are named after their slot, 7 to 20. The declaration order here is not
     * slot order, so match them by number when editing.
     */
    private final ItemLicenseBinding mboundView10;
    private final ItemLicenseBinding mboundView11;
    private final ItemLicenseBinding mboundView12;
    private final ItemLicenseBinding mboundView13;
    private final ItemLicenseBinding mboundView14;
    private final ItemLicenseBinding mboundView15;
    private final ItemLicenseBinding mboundView16;
    private final ItemLicenseBinding mboundView17;
    private final ItemLicenseBinding mboundView18;
    private final ItemLicenseBinding mboundView19;
    private final ItemLicenseBinding mboundView20;
    private final ItemLicenseBinding mboundView7;
    private final ItemLicenseBinding mboundView8;
    private final ItemLicenseBinding mboundView9;
    /**
     * Slot 2 image. executeBindings sets the logo drawable on it.
     */
    private final android.widget.ImageView mboundView2;
    /**
     * Slot 6 text. executeBindings fills it with the credits string as HTML.
     */
    private final android.widget.TextView mboundView6;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityLicensesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into 22 slots once, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLicensesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // always returns false. The superclass takes slots 21, 4, 5 and 3, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to locate each view, once the view has been
        // captured.
        this.titleText.setTag(null);
        // Slot 0, the scroll view that forms the layout's root.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ItemLicenseBinding) bindings[10];
        // Registers each included item as a child so its rebinds are driven from this binding.
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (ItemLicenseBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ItemLicenseBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ItemLicenseBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (ItemLicenseBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (ItemLicenseBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (ItemLicenseBinding) bindings[16];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (ItemLicenseBinding) bindings[17];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (ItemLicenseBinding) bindings[18];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (ItemLicenseBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView20 = (ItemLicenseBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.mboundView7 = (ItemLicenseBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (ItemLicenseBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (ItemLicenseBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        // Slots 2 and 6 are plain views held only by this class; the base never receives them.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // The base's subtitle and detail views lose their tags in the same way as the title above.
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // This is the last step, after every field is assigned, because invalidateAll touches
        // every included binding.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the one bit executeBindings reads, then invalidates each included item so
     * both levels rebind on the next pass. An item added to the layout must be invalidated here
     * too.
     */
    @Override
    public void invalidateAll() {
        // Assigning 0x1 rather than OR-ing it loses nothing, because 0x1 is the only bit this
        // class uses. The include calls below run outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // All fourteen items, slots 7 to 20, are covered here, and the list must match the fields
        // declared above.
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView20.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        // Schedules one pass on this binding. Its executeBindings then flushes the items as well.
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any included item has some. Every include needs its
     * own check here.
     */
    @Override
    public boolean hasPendingBindings() {
        // This binding's own bit is checked first, under the lock. The items are then asked one by
        // one, and the first with pending work ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all fourteen items are idle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock. A change arriving while views are being
        // updated therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Everything below is static content, applied only after invalidateAll. Items that get no
        // subtitle or license here keep whatever value they already hold.
        if ((dirtyFlags & 0x1L) != 0L) {
            // Joins three strings with " | ", so "A", "B" and "C" become "A | B | C" before links
            // are applied.
            in.pantheon17.utils.ViewUtils.setHtmlText(this.titleText,
                    this.titleText.getResources().getString(in.pantheon17.R.string.send_mail_feedback) + " | "
                    + this.titleText.getResources().getString(in.pantheon17.R.string.play_link) + " | "
                    + this.titleText.getResources().getString(in.pantheon17.R.string.send_mail_bug));
            // Slots 7 and 8 receive a heading and a body only; this code gives them no footer.
            mboundView7.setHeading("Alex Doe & Sam Roe");
            mboundView7.setBody("Server APIs & UI Improvements");
            mboundView16.setBody("CarouselView");
            mboundView16.setHeading("Copyright 2016 Jordan Blake.");
            // Each footer is looked up from the root view's resources on every full pass, and
            // several items share the same string.
            mboundView16.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.apache_short));
            mboundView17.setBody("CircleImageView");
            mboundView17.setHeading("Copyright 2014 - 2017 Chris Miller");
            mboundView17.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.apache_short));
            mboundView18.setBody("LiteUtilities");
            mboundView18.setHeading("Copyright (c) 2017, Taylor Green");
            mboundView18.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.mit));
            mboundView19.setBody("Montserrat");
            mboundView19.setHeading("Copyright 2011 The Montserrat Project Authors\n(fonts@mail.example)");
            mboundView19.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.ofl));
            // Slot 20 gets a body and a web address as its heading, and no footer.
            mboundView20.setBody("URLImageParser.java");
            mboundView20.setHeading("https://snippets.example/url-image-parser");
            mboundView8.setHeading("Robin Lee");
            mboundView8.setBody("Graphics");
            mboundView9.setBody("AHBottomNavigation");
            mboundView9.setHeading("Copyright (c) 2017 Morgan Hale\n(http://code.example/morganhale)");
            mboundView9.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.apache_short));
            mboundView10.setBody("Fragmentation");
            mboundView10.setHeading("Copyright 2016 Casey Moore");
            mboundView10.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.apache_short));
            mboundView11.setBody("Schematic");
            mboundView11.setHeading("Copyright 2014 Jamie Fox");
            mboundView11.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.apache_short));
            mboundView12.setBody("FastAdapter");
            mboundView12.setHeading("Copyright 2017 Drew Park");
            mboundView12.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.apache_short));
            // Slot 13 gets a body and a footer but no heading.
            mboundView13.setBody("Flubber");
            mboundView13.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.apache_short));
            mboundView14.setBody("TextFieldBoxes");
            mboundView14.setHeading("Copyright 2017 Carbonylgroup Studio");
            mboundView14.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.apache_short));
            mboundView15.setBody("Welcome");
            mboundView15.setHeading("Copyright 2015-2017 Riley Stone");
            mboundView15.setFooter(getRoot().getResources().getString(in.pantheon17.R.string.apache_short));
            // The logo is set once per full pass through the project's helper, like the texts
            // below.
            in.pantheon17.utils.ViewUtils.setImageDrawableRes(this.mboundView2, in.pantheon17.R.drawable.pantheon_logo);
            // The credits and troubleshoot strings go through setHtmlText, the same helper used
            // for the title. The detail line below is set as plain text instead.
            in.pantheon17.utils.ViewUtils.setHtmlText(this.mboundView6,
                    this.mboundView6.getResources().getString(in.pantheon17.R.string.credits));
            in.pantheon17.utils.ViewUtils.setHtmlText(this.subtitleText,
                    this.subtitleText.getResources().getString(in.pantheon17.R.string.troubleshoot_link));
            // The app name and version go on two lines, e.g. "Name\n1.0".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText,
                    this.detailText.getResources().getString(in.pantheon17.R.string.app_name) + "\n"
                    + this.detailText.getResources().getString(in.pantheon17.R.string.app_version));
        }
        // Runs outside the dirty check so each item flushes its own pending changes even when this
        // binding has none.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView19);
        // Items are flushed in slot order 7 to 20, and every registered include must appear in
        // this list.
        executeBindingsOn(mboundView20);
    }

    /**
     * Always false, because no local fields are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
