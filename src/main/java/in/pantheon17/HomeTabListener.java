package in.pantheon17;

import android.preference.PreferenceManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

class HomeTabListener implements AHBottomNavigation.OnTabSelectedListener {
    final HomeActivity activity;

    HomeTabListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // Tab 2 clears the badge and persists zero, even when it is reselected.
        if (position == 2) {
            activity.binding.bottomNavigation.setNotification(activity.emptyNotification, 2);

            HomeActivity.unreadCount = 0;
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("unreadCount", 0).apply();
        }
        // Reselecting the current tab changes no fragment or colors.
        if (wasSelected) {
            return true;
        }

        // The old index is read before it is overwritten below.
        activity.showHideFragment(activity.fragments[position], activity.fragments[activity.currentFragmentIndex]);

        activity.currentFragmentIndex = position;
        activity.updateBarColors(position);

        return true;
    }
}
