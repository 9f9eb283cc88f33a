/*
 * Declares the views and the team variable of the team row, plus static inflate helpers that build
 * the row through DataBindingUtil. Callers inflate first and then call setTeam. The subclass turns
 * the stored TeamItem into text on its next binding pass. Both helpers return the binding typed as
 * this class, so callers reach the views and setTeam without casting.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import in.pantheon17.R;
import in.pantheon17.e.TeamItem;

/**
 * The binding for R.layout.item_team, showing one TeamItem.
 */
public abstract class ItemTeamBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView subtitleText;
    public final RelativeLayout rootLayout;
    public final TextView badgeText;

    // variables
    protected TeamItem team;

    /**
     * Views are stored in parameter order: name, subtitle, root layout, badge. Subclasses must
     * pass their slot casts in exactly this order.
     */
    protected ItemTeamBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView nameText, TextView subtitleText, RelativeLayout rootLayout, TextView badgeText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.badgeText = badgeText;
    }
    /**
     * Implementations store the team, mark it dirty and request a rebind.
     */
    public abstract void setTeam(TeamItem team);

    /**
     * Use this overload when no custom binding component is needed. Both overloads end in the same
     * DataBindingUtil.inflate call.
     */
    public static ItemTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // The cast holds only if item_team declares this binding type. When attachToRoot is true
        // the inflated row is added to root.
        return (ItemTeamBinding)DataBindingUtil.inflate(inflater, R.layout.item_team, root, attachToRoot, bindingComponent);
    }
}
