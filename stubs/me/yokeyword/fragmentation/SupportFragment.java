// Stand-in for the fragment-stack library's SupportFragment: host activity field, back handling, pop, transitions animated through FragmentAnimator and visibility told through VisibleDelegate.
package me.yokeyword.fragmentation;

import android.animation.Animator;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;

import app.callback.animation.FragmentAnimator;
import app.callback.animation.VisibleDelegate;
import app.config.AnimatorConfig;

public class SupportFragment extends Fragment implements ISupportFragment {
    private static final AnimatorConfig ANIMATIONS = new AnimatorConfig(android.R.anim.fade_in,
            android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);

    public Activity _mActivity;
    private FragmentAnimator animator;
    private final VisibleDelegate visibility = new VisibleDelegate(this);

    // Back pressed while this is the top fragment; true when handled here.
    public boolean onBackPressedSupport() {
        return false;
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onAttach(Context context) {
        _mActivity = getActivity();
        animator = new FragmentAnimator(context, ANIMATIONS);
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibility.onHiddenChanged(hidden);
    }

    // The framework asks for an Animator; the loaded Animation runs on the view instead. Shows and
    // hides are opened, pops closed, and a page of a pager switches with the tab animation.
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        Animation animation = animator.getTabAnimation(this);
        if (animation == null) {
            if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
                animation = enter ? animator.enterAnimation : animator.exitAnimation;
            } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
                animation = enter ? animator.popEnterAnimation : animator.popExitAnimation;
            } else {
                animation = animator.getNoAnimation();
            }
        }
        getView().startAnimation(animation);
        return null;
    }
}
