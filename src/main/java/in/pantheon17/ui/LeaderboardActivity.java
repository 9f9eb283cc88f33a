/*
 * Lists teams from TeamItem.loadTeams in a RecyclerView backed by a FastAdapter item adapter,
 * whose filter matches items through LeaderboardNameFilter. The search button and the search
 * field's text changes each go to their own listener, and the field starts disabled. Back first
 * closes an open search field and brings back the search button; only when the field is hidden
 * does back leave the screen. On Lollipop and later the system bars take the dark yellow theme
 * colour.
 */
package in.pantheon17.ui;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import in.pantheon17.R;
import in.pantheon17.databinding.ActivityLeaderboardBinding;
import in.pantheon17.e.TeamItem;
import in.pantheon17.utils.ThemeColors;

public class LeaderboardActivity extends android.support.v7.app.AppCompatActivity implements com.mikepenz.fastadapter.listeners.ItemFilterListener<TeamItem> {

    ActivityLeaderboardBinding binding;

    com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<TeamItem> adapter;

    @Override
    public void onBackPressed() {
        // Back is consumed while the search field is visible: it drops focus, hides the field and
        // shows the button again, so a second press is needed to leave.
        if (binding.searchEditText.getVisibility() == View.VISIBLE) {
            binding.searchEditText.clearFocus();
            binding.searchEditText.setVisibility(View.GONE);
            binding.searchFab.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_leaderboard);
        binding.searchEditText.setEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // tint status and navigation bars
            this.getWindow().setStatusBarColor(ThemeColors.instance.getNiceYellowDark());
            this.getWindow().setNavigationBarColor(ThemeColors.instance.getNiceYellowDark());
        }

        adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        adapter.add(TeamItem.loadTeams(this));

        adapter.getItemFilter().withFilterPredicate(new LeaderboardNameFilter(this));
        adapter.getItemFilter().withItemFilterListener(this);

        binding.teamsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.teamsRecyclerView.setAdapter(adapter);

        binding.teamsRecyclerView.addOnScrollListener(scrollListener);

        binding.searchFab.setOnClickListener(new SearchOpenListener(this));

        binding.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * This activity is registered as the filter listener, but both of its callbacks do nothing.
     */
    @Override
    public void itemsFiltered(CharSequence searchQuery, List<TeamItem> results) {

    }

    @Override
    public void onReset() {

    }

    /**
     * Created as a field initializer, so it already exists when onCreate attaches it to the
     * recycler.
     */
    RecyclerView.OnScrollListener scrollListener = new LeaderboardScrollListener(this);
}
