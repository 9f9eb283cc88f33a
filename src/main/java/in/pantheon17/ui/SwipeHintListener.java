/*
 * Welcome-screen dialog button listener that only shows a short "Swipe left" toast, for whichever
 * button was pressed.
 */
package in.pantheon17.ui;

import android.content.DialogInterface;
import android.widget.Toast;

class SwipeHintListener implements DialogInterface.OnClickListener {
    SwipeHintListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    final WelcomeActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Toast.makeText(activity, "Swipe left", Toast.LENGTH_SHORT).show();
    }
}
