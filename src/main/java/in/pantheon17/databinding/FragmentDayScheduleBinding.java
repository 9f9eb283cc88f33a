/*
 * Declares the abstract binding for the day schedule layout. A concrete subclass maps the inflated
 * views and passes them up to the constructor. Callers then reach the two views through final
 * fields that are set once and never change.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the events screen's root container and its list. It has no bound data, so only these two
 * views are exposed.
 */
public abstract class FragmentDayScheduleBinding extends ViewDataBinding {

    // views
    public final LinearLayout rootContainer;
    public final RecyclerView eventsRecyclerView;

    /**
     * The base constructor runs before the two fields are assigned, so they are still null while
     * it runs.
     */
    protected FragmentDayScheduleBinding(DataBindingComponent bindingComponent, View root,
                                int localFieldCount, LinearLayout rootContainer, RecyclerView eventsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.eventsRecyclerView = eventsRecyclerView;
    }
}
