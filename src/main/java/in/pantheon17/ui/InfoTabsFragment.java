/*
 * Builds the info screen from a data-bound layout. It sets the title, the active flag and the
 * green tab colour on the binding, and adds one tab per title. It then gives the view pager a
 * TabPagerAdapter, links the tab strip to the pager and colours the tab text.
 */
package in.pantheon17.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.pantheon17.R;
import in.pantheon17.adapter.TabPagerAdapter;
import in.pantheon17.databinding.FragmentInfoBinding;
import in.pantheon17.utils.ThemeColors;

/**
 * Info screen with three tabs in one pager. TAG is passed to TabPagerAdapter together with the tab
 * titles.
 */
public class InfoTabsFragment extends BaseFragment {

    public static final String TAG = "InfoFragment";

    /**
     * An empty public constructor, which the framework needs when it recreates the fragment
     * itself.
     */
    public InfoTabsFragment() {
    }

    /**
     * Use this rather than the bare constructor. The argument bundle starts empty.
     */
    public static InfoTabsFragment newInstance() {
        Bundle args = new Bundle();
        InfoTabsFragment infoFragment = new InfoTabsFragment();
        infoFragment.setArguments(args);
        return infoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info, container, false);
        binding.setTitle(getString(R.string.title_info));
        binding.setActive(true);
        binding.setTabColor(ThemeColors.instance.getNiceGreen());

        // This order is the tab order: 0 Pantheon, 1 Contact, 2 About. The same array goes to the
        // adapter, so the titles and pages stay in step.
        String[] titles = {getString(R.string.title_pantheon), getString(R.string.title_contact),
                                                                 getString(R.string.title_about)};
        TabLayout tabLayout = binding.appBar.tabLayout;
        // These blank tabs only set the count; setupWithViewPager below rebuilds the tab list from
        // the pager's adapter.
        for(int i=0;i<titles.length;i++)
            tabLayout.addTab(tabLayout.newTab());

        // The child fragment manager makes the tab pages belong to this fragment, so they go away
        // with it.
        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), TAG, titles));
        // Must run after setAdapter so the tab strip follows the pager's adapter.
        tabLayout.setupWithViewPager(binding.viewPager);

        // The first colour is for unselected tabs and the second for the selected one.
        tabLayout.setTabTextColors(ThemeColors.instance.getNiceGreenDark(),
                ThemeColors.instance.getWhiteColor());

        return binding.getRoot();
    }

    /**
     * Set in onCreateView; it is null until the first view has been made.
     */
    FragmentInfoBinding binding;
}
