package in.pantheon17.ui;

import android.support.v4.widget.NestedScrollView;

class ScrollFabListener implements NestedScrollView.OnScrollChangeListener {
    ScrollFabListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Y growing (scrolling down) calls fab.hide(); scrolling up or no vertical change calls
        // fab.show().
        if (oldScrollY < scrollY) {
            fragment.binding.fab.hide();
        } else {
            fragment.binding.fab.show();
        }
    }
}
