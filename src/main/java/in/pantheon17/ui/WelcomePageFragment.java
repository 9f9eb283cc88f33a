/*
 * Inflates a data-bound welcome page and reacts to the welcome-screen pager. Every onResume
 * replays a 1.5-second fade-in on the title, and each scroll callback shifts the page root by the
 * pager's offset. Only the scroll callback does work; selection and scroll-state changes are left
 * empty.
 */
package in.pantheon17.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.pantheon17.R;
import in.pantheon17.databinding.FragmentWelcomePageBinding;

/**
 * Welcome page whose title fades in when onResume() runs and whose root view is given the pager's pixel
 * offset while scrolling.
 */
public class WelcomePageFragment extends android.support.v4.app.Fragment implements com.stephentuso.welcome.WelcomePage.OnChangeListener {
    FragmentWelcomePageBinding binding;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume() on every resume, so returning to this page replays the fade.
        startWelcomeAnimation();

    }

    private void startWelcomeAnimation() {
        // A new builder is made for each call, so repeated resumes each start their own animation
        // on titleText.
        com.appolica.flubber.AnimationBody.Builder animationBuilder = com.appolica.flubber.Flubber.with();
        animationBuilder.animation(com.appolica.flubber.Flubber.AnimationPreset.FADE_IN);
        animationBuilder.duration(1500L);
        animationBuilder.createFor(binding.titleText).start();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is set here and then read by onResume and the scroll callback, which need
        // the view to exist first.
        binding = android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_welcome_page, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onWelcomeScreenPageScrolled(int currentPage, float pixelOffsetPercent, int pixelOffset) {
        // Only pixelOffset changes from call to call. currentPage and pixelOffsetPercent are not
        // used.
        com.stephentuso.welcome.WelcomeUtils.applyParallaxEffect(binding.getRoot(), true, pixelOffset, 0.3f, 0.2f);
    }

    @Override
    public void onWelcomeScreenPageSelected(int previousPosition, int currentPosition) {
    }

    @Override
    public void onWelcomeScreenPageScrollStateChanged(int previousPosition, int currentPosition) {
    }
}
