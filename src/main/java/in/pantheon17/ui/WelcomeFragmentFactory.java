package in.pantheon17.ui;

import android.support.v4.app.l;

import com.stephentuso.welcome.e_2;

class WelcomeFragmentFactory extends e_2 {

    final WelcomeActivity activity;

    WelcomeFragmentFactory(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    protected l c() {
        // Each call builds a new WelcomePageFragment; nothing is cached.
        return new WelcomePageFragment();
    }
}
