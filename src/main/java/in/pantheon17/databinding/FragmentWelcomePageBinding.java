/*
 * Holds the two views of a welcome page, a background ImageView and a title TextView, as public
 * final fields that a subclass resolves. The constructor passes localFieldCount to the base class
 * and stores both views.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Exposes the background image and title views. It declares no variables, so subclasses only look
 * the views up.
 */
public abstract class FragmentWelcomePageBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final TextView titleText;

    protected FragmentWelcomePageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backgroundImage
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
    }
}
