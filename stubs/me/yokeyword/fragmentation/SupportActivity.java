// Stand-in for the fragment-stack library's SupportActivity: root fragments in a container with one shown, show/hide, find, pop, and back handled by the top fragment before the activity.
package me.yokeyword.fragmentation;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    // The first added fragment of the type, also after the activity was recreated.
    public <T> T findFragment(Class<T> type) {
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    public void showHideFragment(ISupportFragment show, ISupportFragment hide) {
        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .show((Fragment) show)
                .hide((Fragment) hide)
                .commit();
    }

    // Back pressed when the top fragment did not handle it.
    public void onBackPressedSupport() {
        // This stub hands over to Activity back handling, which pops a back-stack entry whenever
        // one exists; Fragmentation pops only when more than one entry is stacked and otherwise
        // finishes the activity.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && !fragment.isHidden()) {
                if (((SupportFragment) fragment).onBackPressedSupport()) {
                    return;
                }
                break;
            }
        }
        onBackPressedSupport();
    }
}
