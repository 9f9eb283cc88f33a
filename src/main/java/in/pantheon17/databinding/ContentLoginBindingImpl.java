/*
 * Builds the login binding from a nine-slot view array and, on each full rebind, tints the submit
 * and cancel buttons with colorPrimary. Its only state is mDirtyFlags, which invalidateAll writes
 * under the instance lock and executeBindings reads and clears under the same lock.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

/**
 * Only tints the two buttons. With no variables, its bindings run only after invalidateAll.
 */
public class ContentLoginBindingImpl extends ContentLoginBinding {

    /**
     * Null means mapBindings looks for no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with only an id take slots 3 to 8. The tagged views are the ScrollView root at 0, the
     * submit button at 1 and the cancel button at 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(in.pantheon17.R.id.login_linear_layout, 3);
        sViewsWithIds.put(in.pantheon17.R.id.id_field_box, 4);
        sViewsWithIds.put(in.pantheon17.R.id.id_edit_text, 5);
        sViewsWithIds.put(in.pantheon17.R.id.email_field_box, 6);
        sViewsWithIds.put(in.pantheon17.R.id.email_edit_text, 7);
        sViewsWithIds.put(in.pantheon17.R.id.login_progress_bar, 8);
    }

    /**
     * The single bit 1 means a full rebind. All bits stay set until the constructor's
     * invalidateAll sets 1, so hasPendingBindings is true before the first bind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Nine slots: three tagged views at 0 to 2 plus the six id-only views at 3 to 8.
     */
    public ContentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the type of the view stored there; a wrong type fails with a
     * ClassCastException when the screen is built.
     */
    private ContentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ExtendedEditText) bindings[5]
                , (TextFieldBoxes) bindings[4]
                , (ExtendedEditText) bindings[7]
                , (TextFieldBoxes) bindings[6]
                , (Button) bindings[1]
                , (ScrollView) bindings[0]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[8]
                , (Button) bindings[2]
        );
        // Only these three views were located by tag, so only their tags are cleared.
        this.submitButton.setTag(null);
        this.loginScrollView.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Called last, so the pass it requests sees every field assigned.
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
            mDirtyFlags = 1L;
        }
        // requestRebind schedules the pass rather than running the bindings here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen together under the lock, so an invalidateAll during the
            // pass leaves bit 1 set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both buttons are tinted with colorPrimary, read through each button's own resources,
            // on every full rebind.
            in.pantheon17.utils.ViewUtils.setViewTint(submitButton, getColorFromResource(submitButton, in.pantheon17.R.color.colorPrimary));
            in.pantheon17.utils.ViewUtils.setViewTint(cancelButton, getColorFromResource(cancelButton, in.pantheon17.R.color.colorPrimary));
        }
    }
}
