package app.callback.animation;

import android.view.animation.Animation;

/**
 * An empty animation owned by a {@link FragmentAnimator}.
 */
class HoldAnimation extends Animation{

    /**
     * Keeps the animator that created this animation reachable from the animation itself.
     */
    final FragmentAnimator animator;

    HoldAnimation(FragmentAnimator animator){
        this.animator = animator;
    }
}
