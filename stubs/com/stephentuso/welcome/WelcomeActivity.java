// Stand-in for the welcome-screen library's activity: its configuration's pages in a swipeable pager above a two-button bar.
package com.stephentuso.welcome;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class WelcomeActivity extends AppCompatActivity {
    // A fixed id, so that fragments restored after recreation find their container again.
    private static final int PAGER_ID = android.R.id.tabcontent;
    private WelcomeConfiguration configuration;
    private ViewPager pager;
    private GestureDetector swipes;
    private boolean dragging;

    protected abstract WelcomeConfiguration configuration();

    /**
     * The first button of the button bar.
     */
    protected abstract void onButtonBarFirstPressed();

    /**
     * The second button of the button bar.
     */
    protected abstract void onButtonBarSecondPressed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = configuration();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        pager.setId(PAGER_ID);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // Only the button bar layout gets buttons in this stub; the library's standard layout also
        // shows page indicator dots and skip, next and done buttons.
        if (configuration.bottomLayout == WelcomeConfiguration.BottomLayout.BUTTON_BAR) {
            LinearLayout bar = new LinearLayout(this);
            bar.addView(button("welcome_first_button", this::onButtonBarFirstPressed), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(button("welcome_second_button", this::onButtonBarSecondPressed), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(bar);
        }
        setContentView(root);
        pager.addOnPageChangeListener(this::onPageSelected);
        pager.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return configuration.pages.get(position).createFragment();
            }

            @Override
            public int getCount() {
                return configuration.pages.size();
            }
        });
        onPageSelected(0);
        swipes = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                if (!dragging) {
                    dragging = true;
                    for (int i = 0; i < configuration.pages.size(); i++) {
                        WelcomePage.OnChangeListener page = page(i);
                        if (page != null) {
                            page.onWelcomeScreenPageScrollStateChanged(i, 1);
                        }
                    }
                }
                // Pages hear of scrolling only through this gesture detector, so they only ever
                // get states 1 and 0; the library passes on the pager's own scroll states, which
                // include settling (2).
                scrolled((int) (down.getX() - move.getX()));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    showPage(pager.getCurrentItem() + (velocityX < 0 ? 1 : -1));
                }
                return true;
            }
        });
    }

    /**
     * The button's text is the app's string resource of that name.
     */
    private Button button(String textName, Runnable action) {
        Button button = new Button(this);
        button.setText(getResources().getIdentifier(textName, "string", getPackageName()));
        button.setOnClickListener(view -> action.run());
        return button;
    }

    /**
     * Swipes move between the pages wherever they start.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        swipes.onTouchEvent(event);
        int action = event.getActionMasked();
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            scrolled(0);
            for (int i = 0; i < configuration.pages.size(); i++) {
                WelcomePage.OnChangeListener page = page(i);
                if (page != null) {
                    page.onWelcomeScreenPageScrollStateChanged(i, 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Back goes to the previous page, completes or cancels the welcome screen, as configured.
     */
    @Override
    public void onBackPressed() {
        if (configuration.backButtonNavigatesPages && pager.getCurrentItem() > 0) {
            showPage(pager.getCurrentItem() - 1);
        } else if (configuration.backButtonSkips) {
            completeWelcomeScreen();
        } else {
            finish();
        }
    }

    /**
     * Marks the welcome screen completed, so WelcomeHelper no longer shows it, and finishes with
     * RESULT_OK.
     */
    public void completeWelcomeScreen() {
        getSharedPreferences(WelcomeHelper.PREFERENCES, MODE_PRIVATE).edit().putBoolean(getClass().getName(), true).apply();
        setResult(RESULT_OK);
        finish();
    }

    private void showPage(int position) {
        if (position == configuration.pages.size() && configuration.swipeToDismiss) {
            completeWelcomeScreen();
        } else if (position >= 0 && position < configuration.pages.size()) {
            pager.setCurrentItem(position);
        }
    }

    private void onPageSelected(int position) {
        // Sets the page colour at once when a page is selected; the library blends the background
        // between neighbouring pages' colours while swiping.
        pager.setBackgroundColor(getColor(configuration.pages.get(position).backgroundColorRes));
        for (int i = 0; i < configuration.pages.size(); i++) {
            WelcomePage.OnChangeListener page = page(i);
            if (page != null) {
                page.onWelcomeScreenPageSelected(i, position);
            }
        }
    }

    private void scrolled(int offsetPixels) {
        for (int i = 0; i < configuration.pages.size(); i++) {
            WelcomePage.OnChangeListener page = page(i);
            if (page != null) {
                page.onWelcomeScreenPageScrolled(pager.getCurrentItem(), (float) offsetPixels / pager.getWidth(), offsetPixels);
            }
        }
    }

    /**
     * The fragment of page i, if it has been added and listens to the pager; the tag is the one
     * the pager adapter gives it.
     */
    private WelcomePage.OnChangeListener page(int i) {
        android.app.Fragment fragment = getFragmentManager().findFragmentByTag("android:switcher:" + PAGER_ID + ":" + i);
        return fragment instanceof WelcomePage.OnChangeListener ? (WelcomePage.OnChangeListener) fragment : null;
    }
}
