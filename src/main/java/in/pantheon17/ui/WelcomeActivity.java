package in.pantheon17.ui;

import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.stephentuso.welcome.e_2;
import com.stephentuso.welcome.h;
import com.stephentuso.welcome.t;
import com.stephentuso.welcome.v;
import com.stephentuso.welcome.y;

import in.pantheon17.R;

/**
 * Intro slides. The two actions open login with request code 100 and sign-up with request code
 * 101.
 */
public class WelcomeActivity extends t {

    @Override
    protected v B() {
        v.Builder builder = new v.Builder(this);
        builder.b(false);
        builder.c(false);
        builder.a(v.BottomLayout.BUTTON_BAR);
        y<e_2> welcomeFragment = new WelcomeFragmentFactory(this);
        welcomeFragment.b(R.color.colorDarkDark);
        builder.a(welcomeFragment);

        // Each page pairs a layout with a title and a line of text. Its colour is set on the next
        // line.
        y<h> home = new h(R.layout.welcome_page_home, getString(R.string
                .title_home), "Register and/or login to view personalised updates and stats.");
        home.b(R.color.colorPrimary);
        builder.a(home);

        y<h> schedule = new h(R.layout.welcome_page_schedule, getString(R
                .string.title_schedule),
                "Events schedule and details, subscribe to events you like!");
        schedule.b(R.color.niceRed);
        builder.a(schedule);

        y<h> feed = new h(R.layout.welcome_page_feed, getString(R.string
                .title_feed),"Live updates from the Pantheon 17 team.");
        feed.b(R.color.niceYellow);
        builder.a(feed);

        y<h> info = new h(R.layout.welcome_page_info,getString(R.string
                .title_info),"Read what matters this Pantheon, and get in touch!");
        info.b(R.color.niceGreen);
        builder.a(info);

        builder.a(true);

        return builder.a();
    }

    /**
     * Every result, including a cancel, takes the same path. requestCode and resultCode are both
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        z();
    }

    @Override
    protected void x() {
        handleIntroAction("Log In");
    }

    @Override
    protected void y() {
        handleIntroAction("Sign Up");
    }

    /**
     * Back does not leave directly. It asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder
                builder;
        // The Material dialog theme exists only from API 21. Older devices use the default dialog
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this,
                    android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth
            );
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.a("Skip Intro");
        builder.b("Continue without logging in?");
        builder.a(android.R.string.yes, new LoginHintListener(this));

        builder.b(android.R.string.no, new SwipeHintListener(this));

        builder.a(R.mipmap.ic_launcher);
        builder.c();
    }

    // Default back handling, bypassing the skip-intro dialog.
    void finishWelcome() {
        super.onBackPressed();
    }

    /**
     * Only these two exact strings do anything. Any other action is ignored.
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
