package in.pantheon17.ui;

import android.support.v4.widget.NestedScrollView;

class ScrollFabListener implements NestedScrollView.OnScrollChangeListener {
    ScrollFabListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

    public void a(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Y growing (scrolling down) calls fab.b(); scrolling up or no vertical change calls
        // fab.a().
        if (oldScrollY < scrollY) {
            fragment.binding.fab.b();
        } else {
            fragment.binding.fab.a();
        }
    }
}
