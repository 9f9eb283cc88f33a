// Stand-in for the welcome-screen library's helper: starts the welcome activity until it has once been completed.
package com.stephentuso.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WelcomeHelper {
    // Preferences file where WelcomeActivity.completeWelcomeScreen() records, under the welcome activity's class name, that it was
    // completed.
    static final String PREFERENCES = "welcome_screen";
    private static final String STARTED = "welcome_screen_started";
    private final Activity activity;
    private final Class<? extends WelcomeActivity> welcomeActivity;
    private boolean started;

    public WelcomeHelper(Activity activity, Class<? extends WelcomeActivity> welcomeActivity) {
        this.activity = activity;
        this.welcomeActivity = welcomeActivity;
    }

    /**
     * Starts the welcome activity, unless it was completed before or this host already started it
     * before being recreated from savedInstanceState.
     */
    public void show(Bundle savedInstanceState) {
        started = savedInstanceState != null && savedInstanceState.getBoolean(STARTED);
        if (started || activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(welcomeActivity.getName(), false)) {
            return;
        }
        started = true;
        activity.startActivityForResult(new Intent(activity, welcomeActivity), 1);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STARTED, started);
    }
}
