/*
 * Builds the schedule screen: a toolbar with title and colours, a three-tab layout and a ViewPager
 * whose TabPagerAdapter gets the child fragment manager, this class's TAG and the day titles. It
 * also holds the static needsRefresh flags that other screens set and DayScheduleFragment clears.
 */
package in.pantheon17.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.pantheon17.R;
import in.pantheon17.adapter.TabPagerAdapter;
import in.pantheon17.databinding.FragmentScheduleBinding;
import in.pantheon17.utils.ThemeColors;

public class ScheduleFragment extends BaseFragment {

    FragmentScheduleBinding binding;
    public static final String TAG = ScheduleFragment.class.getSimpleName();
    /**
     * One flag per day, indexed day minus one: day 1 uses slot 0 and day 3 uses slot 2.
     */
    public static boolean[] needsRefresh;

    public static ScheduleFragment newInstance() {
        Bundle arguments = new Bundle();
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false);
        // 设置 toolbar 的标题和颜色
        binding.setTitle(getString(R.string.title_schedule));
        binding.setActive(true);
        binding.setTabColor(ThemeColors.instance.getNiceRed());
        // 设置tab的上的文字
        String[] titles = {getString(R.string.title_day1), getString(R.string.title_day2), getString(R.string.title_day3)};
        // 添加三个tab
        TabLayout tabLayout = binding.appBar.tabLayout;
        for(int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.newTab();//每一天的标签页
            tabLayout.addTab(tab);
        }
		// ViewPager 的每个位置对应一个tab
        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), TAG, titles));
        // Links the tabs to the pager, so selecting a tab switches pages and swiping moves the
        // selected tab.
        tabLayout.setupWithViewPager(binding.viewPager);
        // The first colour is for unselected tab text, the second for the selected one.
        tabLayout.setTabTextColors(ThemeColors.instance.getNiceRedDark(), ThemeColors.instance.getWhiteColor());
        return binding.getRoot();
    }
}
