/*
 * Supplies the welcome page: each createFragment call returns a new WelcomePageFragment, and the
 * stored activity is not used here.
 */
package in.pantheon17.ui;

import android.support.v4.app.Fragment;

import com.stephentuso.welcome.FragmentWelcomePage;

class WelcomeFragmentFactory extends FragmentWelcomePage {

    final WelcomeActivity activity;

    WelcomeFragmentFactory(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    protected Fragment createFragment() {
        return new WelcomePageFragment();
    }
}
