// Stand-in for the welcome-screen library's page: a background colour and the fragment that shows the page.
package com.stephentuso.welcome;

import android.support.v4.app.l;

public abstract class y<T extends y<T>> {
    int backgroundColorRes;

    @SuppressWarnings("unchecked")
    public T b(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
        return (T) this;
    }

    protected abstract l c();

    /**
     * Page fragments that implement this are told of the pager's movement.
     */
    public interface OnChangeListener {
        /**
         * The finger has dragged the pages offsetPixels towards the next page (negative: towards
         * the previous one); offset is that as a fraction of the pager's width.
         */
        void a(int currentPage, float offset, int offsetPixels);

        void a(int page, int selectedPage);

        /**
         * state: 1 while dragging, 0 when the finger is lifted.
         */
        void b(int page, int state);
    }
}
