// Stand-in for the support library's NestedScrollView: a framework ScrollView that tells its scroll listener of every scroll.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * This stub extends the framework ScrollView, unlike the support library's NestedScrollView, which
 * extends FrameLayout.
 */
public class NestedScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener scrollListener;

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (scrollListener != null) {
            scrollListener.onScrollChange(this, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
