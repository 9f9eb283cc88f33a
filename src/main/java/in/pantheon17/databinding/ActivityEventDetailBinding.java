/*
 * Declares the abstract binding of the event detail screen. It holds final references to its views
 * and two child bindings, plus the event variable that a subclass binds. The constructor hands the
 * view tree and the local field count to the base class. It then stores each child binding and
 * registers it as contained, so both children belong to this binding. A subclass supplies setEvent
 * and performs the actual view updates.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ScrollView;
import in.pantheon17.e.EventItem;

/**
 * The event detail screen. It holds the bindings of two included layouts plus the scroll view and
 * the action button.
 */
public abstract class ActivityEventDetailBinding extends ViewDataBinding {
    public final AppBarBinding appBarLayout;
    public final ContentEventDetailBinding contentLayout;
    public final ScrollView scrollView;
    public final FloatingActionButton actionButton;

    // variables
    protected EventItem event;

    protected ActivityEventDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarBinding appBarLayout, ContentEventDetailBinding contentLayout, ScrollView scrollView, FloatingActionButton actionButton) {
        // The base class only receives localFieldCount here; it is the number of observed local
        // fields that the subclass dispatches on in onFieldChange.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        // Each included binding is registered as a child of this one. The same is done for
        // contentLayout.
        setContainedBinding(this.appBarLayout);
        this.contentLayout = contentLayout;
        setContainedBinding(this.contentLayout);
        this.scrollView = scrollView;
        this.actionButton = actionButton;
    }
    /**
     * Implementations store the event, mark it dirty and request a rebind.
     */
    public abstract void setEvent(EventItem event);

}
