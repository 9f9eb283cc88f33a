/*
 * Binds the info-us layout. The constructor maps the inflated tree into twelve slots, passes
 * eleven of them to the base class, clears the mapping tags and schedules a first pass.
 * executeBindings then puts constant drawables on four image views and a colour-resource tint on
 * the email button. All state is one dirty bit guarded by the instance lock: invalidateAll sets
 * it, executeBindings copies and clears it, and hasPendingBindings reports it. There are no
 * setters, so another pass happens only through another invalidateAll.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import in.pantheon17.utils.ViewUtils;

/**
 * Applies fixed icons and a button tint. It has no variables, so it only ever binds on full
 * invalidation.
 */
public class FragmentInfoUsBindingImpl extends FragmentInfoUsBinding {

    /**
     * Null means the layout has no included binding layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 6 to 11. Slots 1 to 5 are the tagged views bound below, and
        // slot 0 is the ScrollView root, twelve slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.pantheon17.R.id.image, 6);
        sViewsWithIds.put(in.pantheon17.R.id.dev_name, 7);
        sViewsWithIds.put(in.pantheon17.R.id.detail, 8);
        sViewsWithIds.put(in.pantheon17.R.id.image2, 9);
        sViewsWithIds.put(in.pantheon17.R.id.dev_name2, 10);
        sViewsWithIds.put(in.pantheon17.R.id.detail2, 11);
    }
    // views
    private final ScrollView mboundView0;
    /**
     * Starts as all ones, so the binding reads as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentInfoUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns twelve slots, filled from view tags and the id table
        // above; the private constructor casts them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInfoUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so onFieldChange always returns false. The text views are filled
        // out of slot order: eventsView is detail, facultyView is detail2, financeView is
        // dev_name, hospitalityView is dev_name2.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (CircleImageView) bindings[6]
            , (CircleImageView) bindings[9]
            , (Button) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            );
        // Clears the tags that located these views during mapping.
        this.imageFacebookView.setTag(null);
        this.imageLinkedinView.setTag(null);
        this.emailButton.setTag(null);
        this.imageLinkedinView2.setTag(null);
        this.imageLinkedinView3.setTag(null);
        // Slot 0 is kept here because the base class takes no field for the ScrollView root.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view.
        setRootTag(root);
        // Comes after every field is set, since the pass it schedules reads those fields.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. An invalidateAll that arrives during the
        // pass sets the bit again and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

            // Only the full-invalidation bit exists, so every value here is a constant applied
            // once per invalidateAll.
            if ((dirtyFlags & 0x1L) != 0) {
                    ViewUtils.setImageDrawableRes(this.imageFacebookView, in.pantheon17.R.drawable.ic_facebook_app_logo_green_black);
                    ViewUtils.setImageDrawableRes(this.imageLinkedinView, in.pantheon17.R.drawable.ic_facebook_app_logo_green_black);
                    // The colour id is resolved through the button before ViewUtils applies it as
                    // a tint.
                    ViewUtils.setViewTint(this.emailButton, ViewDataBinding.getColorFromResource(this.emailButton, in.pantheon17.R.color.niceGreenBlackBackground));
                    ViewUtils.setImageDrawableRes(this.imageLinkedinView2, in.pantheon17.R.drawable.ic_linkedin_logo_green_black);
                    ViewUtils.setImageDrawableRes(this.imageLinkedinView3, in.pantheon17.R.drawable.ic_linkedin_logo_green_black);
            }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than binding at once.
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
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

}
