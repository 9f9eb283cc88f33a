/*
 * Reacts to a new Firebase messaging token. It stores the token in a private preferences file,
 * logs it, subscribes the device to the global topic and sends a local registrationComplete
 * broadcast that carries the token. The token is written before the broadcast, so a receiver can
 * read it from preferences at once.
 */
package in.pantheon17.network.firebase;

import android.support.v4.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    /**
     * Stores the current instance ID token, subscribes to the global topic
     * and broadcasts that registration is complete.
     */
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        //Store the token in shared Preferences
        storeRegistrationId(refreshedToken);
        // This call only logs the token; nothing is sent over the network.
        sendRegistrationToServer(refreshedToken);

        FirebaseMessaging.getInstance().subscribeToTopic("global");

        // Broadcast that registration is complete
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        Log.i(TAG, "sendRegistrationToServer: " + refreshedToken);
    }

    private void storeRegistrationId(String firebaseToken) {
        // The token is kept in the private preferences file firebaseRegId under the key regId.
        // Because commit writes synchronously, the value is saved before onTokenRefresh goes on.
        final String PREF_NAME = "firebaseRegId";
        final String REG_ID = "regId";
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REG_ID, firebaseToken);
        editor.commit();
    }
}
