// Stand-in for the support library's ActivityCompat: finishAfterTransition.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void finishAfterTransition(Activity activity) {
        activity.finishAfterTransition();
    }
}
