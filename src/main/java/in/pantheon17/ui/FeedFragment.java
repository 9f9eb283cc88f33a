package in.pantheon17.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.pantheon17.HomeActivity;
import in.pantheon17.R;
import in.pantheon17.databinding.FabListBinding;
import in.pantheon17.e.FeedItem;
import in.pantheon17.utils.EventUpdateHub;
import in.pantheon17.utils.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class FeedFragment extends BaseFragment {
    /**
     * Replaced each time the view is created, so it always refers to the newest fragment's
     * listener.
     */
    public static EventUpdateHub.FeedLiveUpdates liveUpdates;
    /**
     * Requests a reload from storage on the next A(); cleared once consumed.
     */
    public static boolean needsRefresh = false;
    FabListBinding binding;
    b.d.a.b.a.a_2<FeedItem> adapter;
    RecyclerView.OnScrollListener scrollListener = new ScrollVisibilityListener(this);

    public static FeedFragment newInstance() {
        Bundle args = new Bundle();
        FeedFragment fragment = new FeedFragment();
        fragment.d(args);
        return fragment;
    }


    @Override
    public void A() {
        // Reload runs before super.A() and needs the adapter built during view creation.
        if (needsRefresh) {
            adapter.b(FeedItem.loadFeeds(l(), "all_feed"));
            needsRefresh = false;
        }
        super.A();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_feed, container, false);
        binding.setTitle(a(R.string.title_feed));
        binding.setEnabled(false);
        binding.setCount(ThemeColors.instance.getNiceYellow());
        binding.addFab.setOnClickListener(new LeaderboardClickListener(this));

        adapter = new b.d.a.b.a.a_2<>();

        binding.listRecyclerView.setLayoutManager(new LinearLayoutManager(l()));
        binding.listRecyclerView.setAdapter(adapter);
        binding.listRecyclerView.a(scrollListener);
        // Initial contents use the "all_feed" key, the same one every later reload uses.
        adapter.c(FeedItem.loadFeeds(l(), "all_feed"));
        adapter.b(true);
        adapter.a(new EventSelectListener(this));

        adapter.a(new SwipeShareCallback(this));

        binding.addFab.setOnClickListener(new LeaderboardClickListener2(this));

        // Assigned only after the adapter exists, so a callback through this listener finds the
        // adapter set.
        liveUpdates = new FeedUpdateListener(this);
        return binding.getRoot();
    }

    /**
     * Prepends a live item: existing [B, A] plus new C gives [C, B, A], passed on as a fresh list.
     * An empty adapter gets a one-item list through a different call. Afterwards
     * HomeActivity.feedListener is told an item was added.
     */
    public void addFeedItem(FeedItem feedItem) {
        if (adapter.b() > 0) {
            Log.d("FeedFragment", "addFeedItem: subsequent");
            List<FeedItem> itemList = adapter.m();
            itemList.add(0, feedItem);
            List<FeedItem> newList = new ArrayList<>();
            newList.addAll(itemList);
            adapter.b(newList);
            adapter.k();
        } else {
            Log.d("FeedFragment", "addFeedItem: first");
            List<FeedItem> list = new ArrayList<>();
            list.add(feedItem);
            adapter.a(list);
        }
        binding.listRecyclerView.a(0);
        HomeActivity.feedListener.onNewFeed();
    }


    /**
     * Reloads the whole "all_feed" list; the empty-adapter branch hands the same data to a
     * different adapter call.
     */
    void refreshFeed() {
        Log.d("FeedFragment", "modifyEventItem: internal from callback");
        if (adapter.b() > 0) {
            List<FeedItem> list = FeedItem.loadFeeds(l(), "all_feed");
            adapter.b(list);
            adapter.k();
        } else {
            Log.d("FeedFragment", "modifyEventItem: GAJJAB");
            List<FeedItem> list = FeedItem.loadFeeds(l(), "all_feed");
            adapter.a(list);
        }
    }

}
