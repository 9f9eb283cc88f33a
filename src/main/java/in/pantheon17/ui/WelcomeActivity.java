/*
 * Intro pager built on the welcome library: a fragment page from WelcomeFragmentFactory, then four
 * parallax pages, each with its own background colour. The button bar opens ProfileActivity
 * (request 100) or RegistrationActivity (request 101) for a result, and any return from either
 * ends the intro. Back shows a skip-intro dialog instead of the library's default, which
 * finishWelcome still reaches.
 */
package in.pantheon17.ui;

import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.stephentuso.welcome.FragmentWelcomePage;
import com.stephentuso.welcome.ParallaxPage;
import com.stephentuso.welcome.WelcomeConfiguration;
import com.stephentuso.welcome.WelcomePage;

import in.pantheon17.R;

public class WelcomeActivity extends com.stephentuso.welcome.WelcomeActivity {

    @Override
    protected WelcomeConfiguration configuration() {
        WelcomeConfiguration.Builder builder = new WelcomeConfiguration.Builder(this);
        // These two flags turn off the library's back handling for skipping and for paging.
        builder.backButtonSkips(false);
        builder.backButtonNavigatesPages(false);
        builder.bottomLayout(WelcomeConfiguration.BottomLayout.BUTTON_BAR);
        WelcomePage<FragmentWelcomePage> welcomeFragment = new WelcomeFragmentFactory(this);
        welcomeFragment.background(R.color.colorDarkDark);
        builder.page(welcomeFragment);

        WelcomePage<ParallaxPage> home = new ParallaxPage(R.layout.welcome_page_home, getString(R.string
                .title_home), "Register and/or login to view personalised updates and stats.");
        home.background(R.color.colorPrimary);
        builder.page(home);

        WelcomePage<ParallaxPage> schedule = new ParallaxPage(R.layout.welcome_page_schedule, getString(R
                .string.title_schedule),
                "Events schedule and details, subscribe to events you like!");
        schedule.background(R.color.niceRed);
        builder.page(schedule);

        WelcomePage<ParallaxPage> feed = new ParallaxPage(R.layout.welcome_page_feed, getString(R.string
                .title_feed),"Live updates from the Pantheon 17 team.");
        feed.background(R.color.niceYellow);
        builder.page(feed);

        WelcomePage<ParallaxPage> info = new ParallaxPage(R.layout.welcome_page_info,getString(R.string
                .title_info),"Read what matters this Pantheon, and get in touch!");
        info.background(R.color.niceGreen);
        builder.page(info);

        // Swiping past the last page also closes the intro.
        builder.swipeToDismiss(true);

        return builder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        completeWelcomeScreen();
    }

    @Override
    protected void onButtonBarFirstPressed() {
        // Both buttons go through handleIntroAction's string switch, "Log In" here and "Sign Up"
        // below.
        handleIntroAction("Log In");
    }

    @Override
    protected void onButtonBarSecondPressed() {
        handleIntroAction("Sign Up");
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder
                builder;
        // The Material dialog theme needs API 21; older devices get the default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this,
                    android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth
            );
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.setTitle("Skip Intro");
        builder.setMessage("Continue without logging in?");
        builder.setPositiveButton(android.R.string.yes, new LoginHintListener(this));

        builder.setNegativeButton(android.R.string.no, new SwipeHintListener(this));

        builder.setIcon(R.mipmap.ic_launcher);
        builder.show();
    }

    // Default back handling, bypassing the skip-intro dialog.
    void finishWelcome() {
        super.onBackPressed();
    }

    /**
     * Any string other than the two cases starts nothing.
     */
    private void handleIntroAction(String action) {
        switch (action) {
            case "Log In":
                startActivityForResult(new Intent(this, ProfileActivity.class), 100);
                break;
            case "Sign Up":
                startActivityForResult(new Intent(this, RegistrationActivity.class), 101);
                break;
        }
    }

}
