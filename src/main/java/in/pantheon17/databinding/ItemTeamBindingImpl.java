/*
 * Turns a TeamItem into three strings on a team row. setTeam stores the item and sets bit 0x1, and
 * invalidateAll sets 0x2. Both then request a rebind, and executeBindings copies and clears the
 * flags, reads points, name and position once, and writes all three views. The setters and the
 * pass share dirtyFlags, so every read and write of it happens inside synchronized(this).
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.pantheon17.e.TeamItem;

/**
 * Binds one TeamItem into a row as text: points, position and team name. It observes no fields, so
 * it rebinds only through setTeam or invalidateAll. Its flags start with every bit set, so the
 * binding reports pending work until the constructor's invalidateAll replaces them with 0x2.
 */
public class ItemTeamBindingImpl extends ItemTeamBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, all four views are found by binding tag, and the constructor clears each of
     * those tags.
     */
    private static final SparseIntArray viewIds = null;

    // Latest data and Flags
    private long dirtyFlags = -1;

    public ItemTeamBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Four slots: slot 0 is the root RelativeLayout and slots 1 to 3 are the TextViews passed
        // to the base constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewIds));
    }

    @Override
    public void setTeam(@Nullable TeamItem team) {
        this.team = team;
        synchronized (this) {

            // Bit 0x1 marks the team as changed. executeBindings acts on 0x1 or 0x2, which is mask
            // 0x3.
            dirtyFlags |= 0x1L;
        }
        // Listeners for this property id are notified before the pass is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // These defaults are what the views receive when team is null. Example: points 12 and
        // position 3 become "12" and "3" through String.valueOf, while a null team gives "0" and
        // "0".
        int teamPoints = 0;
        String teamName = null;
        int teamPosition = 0;
        String points = null;
        String position = null;

        // Latest data and flags
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a setTeam call made during binding sets a fresh
            // bit for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }

        // Setting data from the team
        TeamItem team = this.team;

        // If team or layout changed
        if ((dirtyFlags & 0x3L) != 0) {

            // If team is not null, get data
            if (team != null) {
                // With a null team both numbers stay 0, so both texts show "0" and the name text
                // gets null.
                teamPoints = team.getPoints();
                teamName = team.getTeamName();
                teamPosition = team.getPosition();

            }

            // Converting points to string
            points = String.valueOf(teamPoints);

            // Converting position to string
            position = String.valueOf(teamPosition);
        }

        // Apply the data to the view
        if ((dirtyFlags & 0x3L) != 0) {

            // Set the points
            TextViewBindingAdapter.setText(this.nameText, points);

            // Set the position
            TextViewBindingAdapter.setText(this.subtitleText, position);

            // Set the team name
            TextViewBindingAdapter.setText(this.badgeText, teamName);

        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any other bits are dropped and only 0x2 is
            // left. The 0x3 mask still covers it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass clears the flags, and true again after setTeam or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * No fields are observed, so changes inside a TeamItem are not picked up until setTeam is
     * called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Slot mapping: 0 is the root RelativeLayout, 3 goes to nameText, 1 to subtitleText and 2 to
     * badgeText, in the base constructor's parameter order.
     */
    private ItemTeamBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
        );

        // Set tags for detecting views
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.badgeText.setTag(null);

        // Set the root view and invalidate everything
        setRootTag(root);
        // Runs after every view is assigned and the root is tagged, so the first pass can write
        // all three views.
        invalidateAll();
    }
}
