/*
 * Supplies the pages and tab titles for a tabbed pager. The tabType given to the constructor picks
 * which set of pages getItem builds: ScheduleFragment.TAG gives three DayScheduleFragment pages
 * for days 1 to 3, and InfoTabsFragment.TAG gives three InfoFragment pages, each for a named info
 * section. Titles come straight from the tabTitles array, and that array's length is also the page
 * count.
 */
package in.pantheon17.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.app.FragmentManager;

import in.pantheon17.ui.DayScheduleFragment;
import in.pantheon17.ui.InfoFragment;
import in.pantheon17.ui.InfoTabsFragment;
import in.pantheon17.ui.ScheduleFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private String tabType;
    private String[] tabTitles;

    /**
     * tabType must match one of the two tag constants, or every page comes back null; tabTitles
     * should hold one title per page.
     */
    public TabPagerAdapter(final FragmentManager manager, String tabType, String[] tabTitles) {
        super(manager);
        this.tabType = tabType;
        this.tabTitles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // Tab position 0 maps to day 1, so each position is one less than the day number passed to
        // the page.
        if (tabType.equals(ScheduleFragment.TAG)) {
            switch (position) {
                case 0: {
                    return DayScheduleFragment.newInstance(1);
                }
                case 1: {
                    return DayScheduleFragment.newInstance(2);
                }
                case 2: {
                    return DayScheduleFragment.newInstance(3);
                }
                // getItem builds pages only for positions 0 to 2, so any position from a longer
                // tabTitles array gets null here.
                default: {
                    return null;
                }
            }
        }
        else if (tabType.equals(InfoTabsFragment.TAG)) {
            switch (position) {
                case 0: {
                    return InfoFragment.newInstance("pantheon_info");
                }
                case 1: {
                    return InfoFragment.newInstance("contact_info");
                }
                case 2: {
                    return InfoFragment.newInstance("dev_info");
                }
                default: {
                    return null;
                }
            }
        }
        else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // The count is taken from the titles alone, not from the switch cases in getItem.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
