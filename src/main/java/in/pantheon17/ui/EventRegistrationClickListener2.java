package in.pantheon17.ui;

import android.view.View;

class EventRegistrationClickListener2 implements android.view.View.OnClickListener {

    final EventRegistrationActivity activity;

    EventRegistrationClickListener2(EventRegistrationActivity eventRegistrationActivity) {
        this.activity = eventRegistrationActivity;
    }

    @Override
    public void onClick(View view) {
        // Progress is shown before the request; TeamRegistrationCallback brings the form back on
        // failure.
        this.activity.showProgress();
        this.activity.registerTeam();
    }
}
