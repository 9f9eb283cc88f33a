// Stand-in for the design library's TabLayout: a row of tab labels; set up with a pager, its tabs follow the pager's page titles and turn the pager.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    public static class Tab {
        final TextView view;
        int position;

        Tab(TextView view) {
            this.view = view;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private ColorStateList textColors;
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        // Tabs are plain centred text with no selection indicator, unlike the library's tabs.
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        return new Tab(view);
    }

    public void addTab(final Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        if (textColors != null) {
            tab.view.setTextColor(textColors);
        }
        tab.view.setOnClickListener(v -> select(tab.position));
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (tabs.size() == 1) {
            select(0);
        }
    }

    // One tab for each page, titled by the adapter, then tab and page kept in step.
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        FragmentPagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter throws here, unlike the library, which leaves the tab row
        // empty.
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = newTab();
            tab.view.setText(adapter.getPageTitle(i));
            addTab(tab);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this::select);
        select(pager.getCurrentItem());
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        textColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor});
        for (Tab tab : tabs) {
            tab.view.setTextColor(textColors);
        }
    }

    private void select(int position) {
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == position);
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }
}
