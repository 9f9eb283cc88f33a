/*
 * Exposes eleven views of an inflated layout as public final fields: four text views, four image
 * views, two circular avatars and a button. Nothing here sets or listens for values; its only work
 * is storing what the subclass constructor passes in.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds eleven views for a subclass layout with no bound variables of its own. The subclass picks
 * each view from its binding slots and passes it in, so field names need not match view ids.
 */
public abstract class FragmentInfoUsBinding extends ViewDataBinding {
    public final TextView eventsView;
    public final TextView facultyView;
    public final TextView financeView;
    public final TextView hospitalityView;
    public final ImageView imageFacebookView;
    public final ImageView imageLinkedinView;
    /**
     * The avatars use the CircleImageView library type, so that library must be on the classpath
     * for this class to load.
     */
    public final CircleImageView avatarFirst;
    public final CircleImageView avatarSecond;
    public final Button emailButton;
    public final ImageView imageLinkedinView2;
    public final ImageView imageLinkedinView3;

    protected FragmentInfoUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView eventsView
        , TextView facultyView
        , TextView financeView
        , TextView hospitalityView
        , ImageView imageFacebookView
        , ImageView imageLinkedinView
        , CircleImageView avatarFirst
        , CircleImageView avatarSecond
        , Button emailButton
        , ImageView imageLinkedinView2
        , ImageView imageLinkedinView3
    ) {
        // localFieldCount comes from the subclass, which decides how many observable fields it
        // registers.
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned in parameter order. Arguments of the same type can be swapped
        // without a compile error, so a subclass call must keep this order.
        this.eventsView = eventsView;
        this.facultyView = facultyView;
        this.financeView = financeView;
        this.hospitalityView = hospitalityView;
        this.imageFacebookView = imageFacebookView;
        this.imageLinkedinView = imageLinkedinView;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.emailButton = emailButton;
        this.imageLinkedinView2 = imageLinkedinView2;
        this.imageLinkedinView3 = imageLinkedinView3;
    }
}
