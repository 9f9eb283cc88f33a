/*
 * Declares the abstract binding that exposes an icon image and three text views as public final
 * fields. A concrete subclass maps them from the layout and passes them through the constructor,
 * which only forwards the field count and stores the views.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A card with an icon and title, subtitle and detail texts; it declares no binding variables.
 */
public abstract class ActivityLicensesBinding extends ViewDataBinding {

    // Layouts
    /**
     * Title text
     */
    @NonNull
    public final TextView titleText;

    /**
     * Subtitle text
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Detail text
     */
    @NonNull
    public final TextView detailText;

    /**
     * Image Viewer
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Subclasses pass the views in this order after the observable field count: icon, title,
     * subtitle, detail.
     */
    protected ActivityLicensesBinding(@NonNull DataBindingComponent component, @NonNull View root, int localFieldCount, ImageView icon, TextView title, TextView subtitle, TextView detail) {
        // The base is set up before any view is stored. The licenses implementation passes a count
        // of 0.
        super(component, root, localFieldCount);
        this.iconImage = icon;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.detailText = detail;
    }
}
