/*
 * Static helpers for common view tasks: setting height, background tint, image drawables, text
 * size in sp and HTML text. The HTML helpers pick the Html.fromHtml overload by API level.
 */
package in.pantheon17.utils;

import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewUtils {
    /**
     * The view must already have LayoutParams. The float is truncated toward zero, so 48.9 becomes
     * 48.
     */
    public static void setViewHeight(View view, float pixelHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) pixelHeight;
        view.setLayoutParams(layoutParams);
    }

    @SuppressWarnings("deprecation")
    public static void setHtmlTextWithLists(TextView view, String content){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            view.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(view, view.getContext()), new ListTagHandler()));
        } else {
            view.setText(Html.fromHtml(content, new HtmlImageGetter(view, view.getContext()), new ListTagHandler()));
        }
    }
    public static void setViewTint(View view, int color){

        // A FloatingActionButton gets its own background tint; every other view goes through
        // ViewCompat.setBackgroundTintList.
        if (view instanceof FloatingActionButton) {
            ((FloatingActionButton) view).setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        }
    }

    /**
     * Unlike setHtmlTextWithLists, this passes no image getter or tag handler.
     */
    public static void setHtmlText(@NonNull TextView view, String text) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            //noinspection deprecation
            view.setText(Html.fromHtml(text));
        else
            view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * AppCompatResources also loads vector drawables on API levels that predate native vector
     * support.
     */
    public static void setImageDrawableRes(ImageView view, @DrawableRes int drawableID) {
        view.setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(view.getContext(), drawableID));
    }

    /**
     * sizeSp is applied as scale-independent pixels, so the text follows the user's font scale.
     */
    public static void setTextSizeSp(@NonNull TextView view, @IntRange(from = 1) int sizeSp){
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }
}
