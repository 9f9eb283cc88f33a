// Stand-in for the support library's FragmentPagerAdapter: adds its fragments to the pager through the fragment manager and shows the current one.
package android.support.v4.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;
    private List<android.app.Fragment> pages;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    // The first call adds every page to the container (keeping a page the manager already holds
    // under its tag); each call shows the page at position and hides the others.
    public void setPrimaryItem(ViewGroup container, int position) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (pages == null) {
            pages = new ArrayList<>();
            // Makes every page on the first call, unlike the library, which makes only the current
            // page and its neighbours.
            for (int i = 0; i < getCount(); i++) {
                String tag = "android:switcher:" + container.getId() + ":" + i;
                android.app.Fragment page = manager.findFragmentByTag(tag);
                if (page == null) {
                    page = getItem(i);
                    transaction.add(container.getId(), page, tag);
                }
                pages.add(page);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            // Menu visibility is left alone, unlike the library, which sets it as well.
            pages.get(i).setUserVisibleHint(i == position);
            if (i == position) {
                transaction.show(pages.get(i));
            } else {
                transaction.hide(pages.get(i));
            }
        }
        transaction.commit();
    }
}
