package app.callback.animation;

import android.view.animation.Animation;

/**
 * An empty animation returned for tab switches.
 */
class TabSwitchAnimation extends Animation{

    /**
     * Keeps the animator that created this animation reachable from the animation itself.
     */
    final FragmentAnimator animator;

    TabSwitchAnimation(FragmentAnimator animator){
        this.animator = animator;
    }
}
