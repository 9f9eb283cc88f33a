// Stand-in for the fragment-stack library's visibility delegate: tells a fragment whether the user sees it (its user-visible hint), hidden at once and shown once the transaction showing it has run.
package app.callback.animation;

import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;

public final class VisibleDelegate implements VisibilityController {
    private final Fragment fragment;

    public VisibleDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setVisible(boolean visible) {
        fragment.setUserVisibleHint(visible);
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            setVisible(false);
        } else {
            new Handler(Looper.getMainLooper()).post(new DeferredShowTask(this));
        }
    }
}
