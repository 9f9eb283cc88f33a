package in.pantheon17;

import android.util.Log;

import com.google.firebase.database.ValueEventListener;

import in.pantheon17.utils.DataInitUtils;

import java.util.Map;

class StatusValueListener implements ValueEventListener {
    final HomeActivity activity;

    StatusValueListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Every change replaces the stored feature statuses with the snapshot's map.
     */
    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        Log.i(HomeActivity.TAG, "Data change detected");

        Map<String, Boolean> status = dataSnapshot.getValue(new StatusTypeToken(this));
        DataInitUtils.saveFeatureStatuses(status, activity.getApplicationContext());
        Log.i(HomeActivity.TAG, "Status is: " + status);
    }

    /**
     * Read failures are only logged; previously saved statuses stay as they are.
     */
    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {
        Log.w(HomeActivity.TAG, "Failed to read value.", error.toException());
    }
}
