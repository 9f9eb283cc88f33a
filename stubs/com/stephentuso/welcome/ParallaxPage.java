// Stand-in for the welcome-screen library's parallax page: a layout whose views move at different speeds while dragged, above a title and a description.
package com.stephentuso.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ParallaxPage extends WelcomePage<ParallaxPage> {
    private final int layoutRes;
    private final String title;
    private final String description;

    public ParallaxPage(int layoutRes, String title, String description) {
        this.layoutRes = layoutRes;
        this.title = title;
        this.description = description;
    }

    @Override
    protected Fragment createFragment() {
        Bundle args = new Bundle();
        args.putInt("layout", layoutRes);
        args.putString("title", title);
        args.putString("description", description);
        Page page = new Page();
        page.setArguments(args);
        return page;
    }

    public static class Page extends Fragment implements WelcomePage.OnChangeListener {
        private View layout;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(48, 48, 48, 96);
            layout = inflater.inflate(getArguments().getInt("layout"), root, false);
            root.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            root.addView(text(getArguments().getString("title"), 28));
            root.addView(text(getArguments().getString("description"), 16));
            return root;
        }

        private TextView text(String text, int size) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setTextSize(size);
            view.setTextColor(0xFFFFFFFF);
            view.setGravity(Gravity.CENTER);
            return view;
        }

        @Override
        public void onWelcomeScreenPageScrolled(int currentPage, float offset, int offsetPixels) {
            // This stub always uses a start factor of 0.5, a step of 0.25 and recursion, whereas
            // the library's ParallaxPage lets each page set its first and last parallax factors
            // and whether to recurse.
            WelcomeUtils.applyParallaxEffect(layout, true, offsetPixels, 0.5f, 0.25f);
        }

        @Override
        public void onWelcomeScreenPageSelected(int page, int selectedPage) {
        }

        @Override
        public void onWelcomeScreenPageScrollStateChanged(int page, int state) {
        }
    }
}
