/*
 * Builds the concrete leaderboard binding by mapping the inflated layout into ten slots. Nine of
 * them go to the base class, and the root frame is kept here. A change reported by the app bar
 * sets bit 0x1. invalidateAll sets 0x2, which makes executeBindings give the app bar its title,
 * inactive state and tab colour. invalidateAll and hasPendingBindings also reach into the app bar,
 * because it keeps its own flags, and every pass ends by flushing it.
 */
package in.pantheon17.databinding;

import android.annotation.SuppressLint;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Leaderboard screen binding. It observes only the app bar, at local id 0, and configures it once
 * per full invalidate. Flags start with every bit set until the constructor's invalidateAll
 * replaces them with 0x2.
 */
@SuppressLint("RestrictedApi")
public class ActivityLeaderboardBindingImpl extends ActivityLeaderboardBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray viewIds;

    // Latest data
    private long dirtyFlags = -1;

    static {
        // Of the ten slots, slot 1 (the content layout) includes the app bar at slot 2, and the id
        // table fills slots 3 to 9.
        includes.setIncludes(1, new String[]{"app_bar"}, new int[]{2}, new int[]{in.pantheon17.R.layout.app_bar});
        viewIds = new SparseIntArray();
        // Slot numbers match the casts in the private constructor: 3 team item layout, 4 rank
        // text, 5 team name, 6 points, 7 list, 8 search button, 9 search field.
        viewIds.put(in.pantheon17.R.id.team_item_main_layout, 3);
        viewIds.put(in.pantheon17.R.id.rank_text_view, 4);
        viewIds.put(in.pantheon17.R.id.team_name_text_view, 5);
        viewIds.put(in.pantheon17.R.id.points_text_view, 6);
        viewIds.put(in.pantheon17.R.id.teams_recycler_view, 7);
        viewIds.put(in.pantheon17.R.id.search_fab, 8);
        viewIds.put(in.pantheon17.R.id.search_edit_text, 9);
    }

    // View holders
    @NonNull
    private final FrameLayout rootFrame;

    public ActivityLeaderboardBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // The count 10 matches the size given to the includes table and covers slot indexes 0 to 9
        // used below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the app bar, is handled, matching the count 1 passed to the base
        // constructor.
        switch (localFieldId) {
            case 0: {
                // The cast relies on local id 0 having been registered for the app bar. Returning
                // true marks this binding as changed.
                return onAppBarChanged((AppBarBinding) object, fieldId);
            }
        }
        // Any other local id reports no change and leaves the flags untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only 0x2 triggers setup, and bit 0x1 from an app bar change isn't tested here. The app
        // bar's own pending work still runs through executeBindingsOn below.
        if ((dirtyFlags & 0x2L) != 0) {
            // The title is read from the root view's resources on every pass that has 0x2 set.
            this.appBar.setTitle(getRoot().getResources().getString(in.pantheon17.R.string.title_leaderboard));
            this.appBar.setActive(false);
            this.appBar.setTabColor(ViewDataBinding.getColorFromResource(getRoot(), in.pantheon17.R.color.niceYellow));
        }
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending 0x1 bit. executeBindings tests only 0x2, so nothing
            // it does depends on 0x1.
            dirtyFlags = 0x2L;
        }
        // The app bar keeps its own flags, so it is invalidated separately.
        this.appBar.invalidateAll();
        // One pass is scheduled for this binding. The app bar's invalidate above also makes it
        // report pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's flags are checked first, then the app bar's, because the app bar's
            // work is flushed by this binding's pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private ActivityLeaderboardBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The slot indexes come from the tables above: 2 is the app bar include, 1 the content
        // layout, and 3 to 9 the id-mapped views. The casts follow the base constructor's
        // parameter order, not slot order.
        super(component, root, 1, (AppBarBinding) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (EditText) bindings[9], (FloatingActionButton) bindings[8], (RelativeLayout) bindings[3], (TextView) bindings[5], (RecyclerView) bindings[7]);

        // Get content layout
        this.contentLayout.setTag(null);
        // Slot 0 is the root frame, held in this class rather than in the base.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // This runs last, so the first pass sees 0x2 and configures the app bar.
        invalidateAll();
    }

    /**
     * Only field id 0 counts as a change. It ORs in 0x1, so a pending 0x2 stays set. Any other id
     * returns false and leaves the flags alone.
     */
    private boolean onAppBarChanged(AppBarBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }
}
