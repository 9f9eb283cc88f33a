// Stand-in for the support library's AppCompatResources: getDrawable.
package a.b.e.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class b_2 {
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
