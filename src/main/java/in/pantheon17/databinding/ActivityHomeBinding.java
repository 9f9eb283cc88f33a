/*
 * Declares the abstract binding for the main screen. A concrete subclass maps the inflated layout
 * and passes the root linear layout, the fragment frame and the bottom navigation into the
 * constructor. The constructor stores each one once in a public final field, which callers then
 * use directly.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * Holds the main screen views: root layout, fragment frame and bottom navigation. It declares no
 * binding variables.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    // Layouts
    /**
     * Main layout
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Main fragment frame
     */
    @NonNull
    public final FrameLayout fragmentFrame;

    /**
     * Bottom navigation
     */
    @NonNull
    public final AHBottomNavigation bottomNavigation;

    /**
     * Views are assigned once. Subclasses pass them in this order after the observable field
     * count.
     */
    protected ActivityHomeBinding(@NonNull DataBindingComponent component, @NonNull View root, int localFieldCount, LinearLayout rootLayout, FrameLayout fragmentFrame, AHBottomNavigation bottomNavigation) {
        // The base is set up first with the observable field count. The home implementation passes
        // 0 because it observes nothing.
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.fragmentFrame = fragmentFrame;
        this.bottomNavigation = bottomNavigation;
    }
}
