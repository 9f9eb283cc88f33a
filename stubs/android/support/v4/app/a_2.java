// Stand-in for the support library's ActivityCompat: finishAfterTransition.
package android.support.v4.app;

import android.app.Activity;

public class a_2 {
    public static void b(Activity activity) {
        activity.finishAfterTransition();
    }
}
