package app.callback.animation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.R;
import app.config.AnimatorConfig;

/**
 * Loads the enter, exit, pop enter and pop exit animations of a config and returns the
 * animations used for a {@link Fragment}, including the one used for tab switches.
 */
public final class FragmentAnimator{

    private Context context;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public Animation popEnterAnimation;
    public Animation popExitAnimation;
    private Animation holdAnimation;
    private Animation noAnimation;
    private AnimatorConfig config;

    public FragmentAnimator(Context context, AnimatorConfig config){
        this.context = context;
        // All four animations are loaded here, so the public fields hold loaded animations once
        // the constructor returns.
        updateConfig(config);
    }

    /**
     * Load the entrance animation and store it in the animator.
     * <br/>
     * <br/>
     * <strong>NOTE: </strong>If 0 is provided, the {@code R.anim.no_anim} animation is used
     * instead.
     *
     * @return the animation that was loaded
     */
    private Animation loadEnterAnimation(){
        // A resource id of 0 means nothing was configured, and 0 is never a valid resource id, so
        // the no_anim resource is loaded in its place.
        if(config.getEnter() == 0){
            enterAnimation = AnimationUtils.loadAnimation(context, R.anim.no_anim);
        }else{
            enterAnimation = AnimationUtils.loadAnimation(context, config.getEnter());
        }
        return enterAnimation;
    }

    /**
     * Load the exit animation and store it in the animator.
     * <br/>
     * <br/>
     * <strong>NOTE: </strong>If 0 is provided, the {@code R.anim.no_anim} animation is used
     * instead.
     *
     * @return the animation that was loaded
     */
    private Animation loadExitAnimation(){
        if(config.getExit() == 0){
            exitAnimation = AnimationUtils.loadAnimation(context, R.anim.no_anim);
        }else{
            exitAnimation = AnimationUtils.loadAnimation(context, config.getExit());
        }

        return exitAnimation;
    }

    /**
     * Load the pop enter animation and store it in the animator.
     * <br/>
     * <br/>
     * <strong>NOTE: </strong>If 0 is provided, the {@code R.anim.no_anim} animation is used
     * instead.
     *
     * @return the animation that was loaded
     */
    private Animation loadPopEnterAnimation(){
        if(config.getPopEnter() == 0){
            popEnterAnimation = AnimationUtils.loadAnimation(context, R.anim.no_anim);
        }else{
            popEnterAnimation = AnimationUtils.loadAnimation(context, config.getPopEnter());
        }

        return popEnterAnimation;
    }

    /**
     * Load the pop exit animation and store it in the animator.
     * <br/>
     * <br/>
     * <strong>NOTE: </strong>If 0 is provided, the {@code R.anim.no_anim} animation is used
     * instead.
     *
     * @return the animation that was loaded
     */
    private Animation loadPopExitAnimation(){
        if(config.getPopExit() == 0){
            popExitAnimation = AnimationUtils.loadAnimation(context, R.anim.no_anim);
        }else{
            popExitAnimation = AnimationUtils.loadAnimation(context, config.getPopExit());
        }

        return popExitAnimation;
    }

    /**
     * Store the new config and reload all the animations from it
     */
    public void updateConfig(AnimatorConfig config){
        // The config must be stored before the loaders run, because each loader reads its resource
        // id from this field.
        this.config = config;

        loadEnterAnimation();
        loadExitAnimation();
        loadPopEnterAnimation();
        loadPopExitAnimation();

    }

    /**
     * Created on first use and cached, so every caller of this animator shares one HoldAnimation
     * instance.
     */
    public Animation getHoldAnimation(){
        if(holdAnimation == null)
            holdAnimation = new HoldAnimation(this);
        return holdAnimation;
    }

    /**
     * Loaded once on first use; later calls return the same instance, and updateConfig does not
     * reload it.
     */
    public Animation getNoAnimation(){
        if(noAnimation == null)
            noAnimation = AnimationUtils.loadAnimation(context, R.anim.no_anim);
        return noAnimation;
    }

    /**
     * Returns null unless getTag() is non-null, starts with "android:switcher:", and getUserVisibleHint() is true.
     */
    public Animation getTabAnimation(Fragment frag){
        if(frag.getTag() == null || !frag.getTag().startsWith("android:switcher:"))
            return null;
        if(frag.getUserVisibleHint()){
            // A new instance is made on each call, so setting its duration never changes another
            // caller's animation. exitAnimation is reloaded by updateConfig, so the duration
            // follows the current config.
            Animation anim = new TabSwitchAnimation(this);
            //use the duration of the exit animation
            anim.setDuration(exitAnimation.getDuration());
            return anim;
        }else{
            return null;
        }
    }
}
