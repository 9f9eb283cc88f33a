// Stand-in for the welcome-screen library's configuration: the pages, the bottom layout and how back and swipes behave.
package com.stephentuso.welcome;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WelcomeConfiguration {
    final List<WelcomePage<?>> pages = new ArrayList<>();
    BottomLayout bottomLayout;
    boolean backButtonSkips;
    boolean backButtonNavigatesPages;
    boolean swipeToDismiss;

    public enum BottomLayout {
        BUTTON_BAR
    }

    public static class Builder {
        private final WelcomeConfiguration configuration = new WelcomeConfiguration();

        /**
         * The context is ignored in this stub, while the library's builder keeps it to resolve
         * resources such as its default colours.
         */
        public Builder(Context context) {
        }

        /**
         * Whether back on a page it does not navigate from completes the welcome screen instead of
         * cancelling it.
         */
        public Builder backButtonSkips(boolean backButtonSkips) {
            configuration.backButtonSkips = backButtonSkips;
            return this;
        }

        /**
         * Whether back goes to the previous page.
         */
        public Builder backButtonNavigatesPages(boolean backButtonNavigatesPages) {
            configuration.backButtonNavigatesPages = backButtonNavigatesPages;
            return this;
        }

        /**
         * Whether swiping on past the last page completes the welcome screen.
         */
        public Builder swipeToDismiss(boolean swipeToDismiss) {
            configuration.swipeToDismiss = swipeToDismiss;
            return this;
        }

        public Builder bottomLayout(BottomLayout bottomLayout) {
            configuration.bottomLayout = bottomLayout;
            return this;
        }

        public Builder page(WelcomePage<?> page) {
            configuration.pages.add(page);
            return this;
        }

        public WelcomeConfiguration build() {
            return configuration;
        }
    }
}
