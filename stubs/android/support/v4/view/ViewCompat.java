// Stand-in for the support library's ViewCompat: setBackgroundTintList.
package android.support.v4.view;

import android.content.res.ColorStateList;
import android.view.View;

public class ViewCompat {
    public static void setBackgroundTintList(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
