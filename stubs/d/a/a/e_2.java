// Stand-in for the fragment-stack library's SupportActivity: root fragments in a container with one shown, show/hide, find, pop, and back handled by the top fragment before the activity.
package d.a.a;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.support.v4.app.s;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class e_2 extends AppCompatActivity {

    public s m() {
        return new s(getFragmentManager());
    }

    public void r() {
        getFragmentManager().popBackStack();
    }

    // The first added fragment of the type, also after the activity was recreated.
    public <T> T a(Class<T> type) {
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public void a(int containerId, int showPosition, c_2... fragments) {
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

    public void a(c_2 show, c_2 hide) {
        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .show((Fragment) show)
                .hide((Fragment) hide)
                .commit();
    }

    // Back pressed when the top fragment did not handle it.
    public void c() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof g && !fragment.isHidden()) {
                if (((g) fragment).d()) {
                    return;
                }
                break;
            }
        }
        c();
    }
}
