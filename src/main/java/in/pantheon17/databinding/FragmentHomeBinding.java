/*
 * Declares the abstract home layout binding. Seven views and the included app bar binding are
 * assigned once in the constructor. Four values are kept for the concrete subclass, which stores
 * them through the abstract setters and reads them in its binding pass.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synnapps.carouselview.CarouselView;

/**
 * Base for the home layout. It holds the public view fields and the values that subclasses push
 * into the app bar and the carousel.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final AppBarBinding appBar;
    public final CarouselView carousel;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView feedRecycler;
    public final RelativeLayout rootLayout;
    protected boolean active;
    protected int tabColor;
    protected String title;
    /**
     * The subclass uses this as the carousel's slide interval and halves it for the page
     * transition.
     */
    protected int slideInterval;

    /**
     * Arguments are positional: appBar, carousel, contentLayout, scrollView, rootLayout,
     * feedRecycler, fab. Subclasses must pass them in this order, which differs from the field
     * declarations.
     */
    protected FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarBinding appBar
            , CarouselView carousel
            , LinearLayout contentLayout
            , NestedScrollView scrollView
            , RelativeLayout rootLayout
            , RecyclerView feedRecycler
            , FloatingActionButton fab
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        // Registering the app bar as a contained binding lets the subclass's onFieldChange receive
        // its changes as local field 0.
        setContainedBinding(this.appBar);
        this.carousel = carousel;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
        this.feedRecycler = feedRecycler;
        this.fab = fab;
    }

    /**
     * The subclass's setters mark a dirty bit and request a rebind. Writing the protected fields
     * directly does neither, so the views would not be updated.
     */
    public abstract void setSlideInterval(int slideInterval);

    public abstract void setTabColor(int tabColor);

    public abstract void setTitle(String title);

    public abstract void setActive(boolean active);
}
