/*
 * Declares the abstract feed layout binding. It holds the included app bar binding and three
 * views, all assigned once in the constructor. It also keeps the title, active and tab colour
 * values, which the concrete subclass stores and later pushes into the app bar during its binding
 * pass.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class FragmentFeedBinding extends ViewDataBinding {

    // views
    public final AppBarBinding appBar;
    public final RecyclerView listRecyclerView;
    public final FloatingActionButton addFab;
    public final LinearLayout emptyContainer;
    // data
    protected String title;
    protected boolean active;
    protected int tabColor;

    /**
     * The argument order is appBar, listRecyclerView, addFab, emptyContainer. Subclasses must pass
     * their mapped slots in this order, because each final field is fixed here.
     */
    protected FragmentFeedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             AppBarBinding appBar, RecyclerView listRecyclerView, FloatingActionButton addFab,
                             LinearLayout emptyContainer) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        // Registering the included app bar binding lets it be refreshed together with this one.
        setContainedBinding(this.appBar);
        this.listRecyclerView = listRecyclerView;
        this.addFab = addFab;
        this.emptyContainer = emptyContainer;
    }

    /**
     * title, active and tabColor are set only through these setters, which the concrete binding
     * implements.
     */
    public abstract void setTitle(String title);

    public abstract void setActive(boolean active);

    public abstract void setTabColor(int tabColor);
}
