// Stand-in for the welcome-screen library's page: a background colour and the fragment that shows the page.
package com.stephentuso.welcome;

import android.support.v4.app.Fragment;

public abstract class WelcomePage<T extends WelcomePage<T>> {
    int backgroundColorRes;

    @SuppressWarnings("unchecked")
    public T background(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
        return (T) this;
    }

    protected abstract Fragment createFragment();

    /**
     * Page fragments that implement this are told of the pager's movement.
     */
    public interface OnChangeListener {
        /**
         * The finger has dragged the pages offsetPixels towards the next page (negative: towards
         * the previous one); offset is that as a fraction of the pager's width.
         */
        void onWelcomeScreenPageScrolled(int currentPage, float offset, int offsetPixels);

        void onWelcomeScreenPageSelected(int page, int selectedPage);

        /**
         * state: 1 while dragging, 0 when the finger is lifted.
         */
        void onWelcomeScreenPageScrollStateChanged(int page, int state);
    }
}
