package in.pantheon17;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Receives only between onResume and onPause, while the activity registers it.
 */
class MessageReceiver extends BroadcastReceiver {

    final HomeActivity activity;

    MessageReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // checking for type intent filter
        if ("registrationComplete".equals(intent.getAction())) {
            // Passes "global" to FirebaseMessaging after registration completes.
            FirebaseMessaging.getInstance().subscribeToTopic("global");

        } else if ("pushNotification".equals(intent.getAction())) {
            // new push notification is received

            intent.getStringExtra("message");

            Toast.makeText(activity, "New update", Toast.LENGTH_LONG).show();
        }
    }
}
