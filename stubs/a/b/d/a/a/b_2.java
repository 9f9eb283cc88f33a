// Stand-in for the support library's ResourcesCompat: getColor.
package a.b.d.a.a;

import android.content.res.Resources;

public class b_2 {
    public static int b(Resources res, int id, Resources.Theme theme) {
        return res.getColor(id, theme);
    }
}
