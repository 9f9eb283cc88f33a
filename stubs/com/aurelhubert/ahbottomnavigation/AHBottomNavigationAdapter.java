// Stand-in for the bottom-navigation library's menu adapter: reads the tabs (title, icon) from a menu resource into the bar.
package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class AHBottomNavigationAdapter {
    private final Menu menu;

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        menu = new PopupMenu(activity, new View(activity)).getMenu();
        activity.getMenuInflater().inflate(menuRes, menu);
    }

    /**
     * Tab i takes colors[i].
     */
    public void setupWithBottomNavigation(AHBottomNavigation navigation, int[] colors) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            navigation.addItem(item.getTitle(), item.getIcon(), colors[i]);
        }
    }
}
