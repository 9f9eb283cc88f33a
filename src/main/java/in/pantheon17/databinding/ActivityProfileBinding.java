/*
 * Declares the abstract binding for a profile layout. The constructor forwards the observable
 * count, stores each view once and registers the three include bindings as children, in that
 * order. Title and user are kept in protected fields, and the abstract setters declared here are
 * implemented by a subclass that records the values and schedules a rebind.
 */
package in.pantheon17.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import in.pantheon17.e.UserProfile;

/**
 * Base for layouts holding an app bar, a login include and a profile include. The constructor
 * registers the three includes as children; contentFrame and scrollView are plain views.
 * Subclasses store title and user through the abstract setters and mark them dirty.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {

    protected ActivityProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, in.pantheon17.databinding.AppBarBinding appBar, android.widget.FrameLayout contentFrame, in.pantheon17.databinding.ContentLoginBinding loginContent, in.pantheon17.databinding.ContentProfileBinding profileContent, android.widget.ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        setContainedBinding(this.appBar);
        this.contentFrame = contentFrame;
        this.loginContent = loginContent;
        setContainedBinding(this.loginContent);
        this.profileContent = profileContent;
        setContainedBinding(this.profileContent);
        this.scrollView = scrollView;
    }
    public final in.pantheon17.databinding.AppBarBinding appBar;
    public final android.widget.FrameLayout contentFrame;
    public final in.pantheon17.databinding.ContentLoginBinding loginContent;
    public final in.pantheon17.databinding.ContentProfileBinding profileContent;
    public final android.widget.ScrollView scrollView;

    /**
     * Null until setTitle is called. The implementation passes even a null value on to the app
     * bar.
     */
    protected String title;

    /**
     * Null until setUser is called. The implementation hands it to the profile include on a user
     * change or a full invalidate.
     */
    protected UserProfile user;


    public abstract void setTitle(String title);

    public abstract void setUser(UserProfile user);
}
