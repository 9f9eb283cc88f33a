package in.pantheon17.ui;

import android.content.DialogInterface;
import android.widget.Toast;

class LoginHintListener implements DialogInterface.OnClickListener {
    LoginHintListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    final WelcomeActivity activity;

    /**
     * Shows where to log in later, then calls completeWelcomeScreen() and finishWelcome() in that order, whichever
     * button was pressed.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Toast.makeText(activity, "Use profile button in Home to login or sign up", Toast.LENGTH_SHORT).show();
        activity.completeWelcomeScreen();
        activity.finishWelcome();
    }
}
