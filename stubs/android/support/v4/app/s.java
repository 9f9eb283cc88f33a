// Stand-in for the support library's FragmentManager, wrapping the framework's android.app.FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class s {
    private final FragmentManager manager;

    public s(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentManager getManager() {
        return manager;
    }

    public int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }
}
