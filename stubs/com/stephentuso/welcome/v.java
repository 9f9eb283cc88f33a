// Stand-in for the welcome-screen library's configuration: the pages, the bottom layout and how back and swipes behave.
package com.stephentuso.welcome;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class v {
    final List<y<?>> pages = new ArrayList<>();
    BottomLayout bottomLayout;
    boolean backButtonSkips;
    boolean backButtonNavigatesPages;
    boolean swipeToDismiss;

    public enum BottomLayout {
        BUTTON_BAR
    }

    public static class Builder {
        private final v configuration = new v();

        public Builder(Context context) {
        }

        /**
         * Whether back on a page it does not navigate from completes the welcome screen instead of
         * cancelling it.
         */
        public Builder b(boolean backButtonSkips) {
            configuration.backButtonSkips = backButtonSkips;
            return this;
        }

        /**
         * Whether back goes to the previous page.
         */
        public Builder c(boolean backButtonNavigatesPages) {
            configuration.backButtonNavigatesPages = backButtonNavigatesPages;
            return this;
        }

        /**
         * Whether swiping on past the last page completes the welcome screen.
         */
        public Builder a(boolean swipeToDismiss) {
            configuration.swipeToDismiss = swipeToDismiss;
            return this;
        }

        public Builder a(BottomLayout bottomLayout) {
            configuration.bottomLayout = bottomLayout;
            return this;
        }

        public Builder a(y<?> page) {
            configuration.pages.add(page);
            return this;
        }

        public v a() {
            return configuration;
        }
    }
}
