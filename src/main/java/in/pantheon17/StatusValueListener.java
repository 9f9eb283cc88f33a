package in.pantheon17;

import android.util.Log;

import b.c.b.b.n;

import in.pantheon17.utils.DataInitUtils;

import java.util.Map;

class StatusValueListener implements n {
    final HomeActivity activity;

    StatusValueListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Every change replaces the stored feature statuses with the snapshot's map.
     */
    @Override
    public void a(b.c.b.b.a_2 dataSnapshot) {
        Log.i(HomeActivity.TAG, "Data change detected");

        Map<String, Boolean> status = dataSnapshot.a(new StatusTypeToken(this));
        DataInitUtils.saveFeatureStatuses(status, activity.getApplicationContext());
        Log.i(HomeActivity.TAG, "Status is: " + status);
    }

    /**
     * Read failures are only logged; previously saved statuses stay as they are.
     */
    @Override
    public void a(b.c.b.b.b_2 error) {
        Log.w(HomeActivity.TAG, "Failed to read value.", error.b());
    }
}
