/*
 * Shows a feed of FeedItem rows in a RecyclerView backed by a FastItemAdapter, filled from
 * FeedItem.loadFeeds under "all_feed". onCreateView builds the adapter and then publishes a
 * FeedUpdateListener in the static liveUpdates; incoming items arrive through it and reach
 * addFeedItem or refreshFeed on the UI thread. The static needsRefresh flag lets other code ask
 * for a reload at the next onResume. Row clicks go to EventSelectListener, and clicks on a row's
 * icon go to SwipeShareCallback, which shares the item's text.
 */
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
import in.pantheon17.databinding.FragmentFeedBinding;
import in.pantheon17.e.FeedItem;
import in.pantheon17.utils.EventUpdateHub;
import in.pantheon17.utils.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class FeedFragment extends BaseFragment {
    /**
     * Reassigned on every onCreateView, so it wraps the fragment whose view was created most
     * recently.
     */
    public static EventUpdateHub.FeedLiveUpdates liveUpdates;
    /**
     * Requests a reload from storage on the next onResume(); cleared once consumed.
     */
    public static boolean needsRefresh = false;
    FragmentFeedBinding binding;
    com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<FeedItem> adapter;
    /**
     * Created together with the fragment and attached to the list in onCreateView.
     */
    RecyclerView.OnScrollListener scrollListener = new ScrollVisibilityListener(this);

    public static FeedFragment newInstance() {
        Bundle args = new Bundle();
        // The arguments bundle is empty because the fragment reads no arguments.
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        // Reload runs before super.onResume() and needs the adapter built during view creation.
        if (needsRefresh) {
            adapter.set(FeedItem.loadFeeds(getContext(), "all_feed"));
            needsRefresh = false;
        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_feed, container, false);
        binding.setTitle(getString(R.string.title_feed));
        binding.setActive(false);
        binding.setTabColor(ThemeColors.instance.getNiceYellow());
        binding.addFab.setOnClickListener(new LeaderboardClickListener(this));

        // onResume, addFeedItem and refreshFeed all use the adapter, so it must be built here
        // before any of them runs.
        adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();

        binding.listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listRecyclerView.setAdapter(adapter);
        binding.listRecyclerView.addOnScrollListener(scrollListener);
        adapter.setNewList(FeedItem.loadFeeds(getContext(), "all_feed"));
        adapter.withSelectable(true);
        adapter.withOnClickListener(new EventSelectListener(this));

        adapter.withItemEvent(new SwipeShareCallback(this));

        binding.addFab.setOnClickListener(new LeaderboardOpenListener(this));

        // Published last, once the adapter and list are ready, so callbacks arriving through
        // liveUpdates find them set up.
        liveUpdates = new FeedUpdateListener(this);
        return binding.getRoot();
    }

    public void addFeedItem(FeedItem feedItem) {
        // A non-empty list is rebuilt as a copy with the new item at index 0, so the newest entry
        // is shown first. An empty adapter receives the single item through add.
        if (adapter.getAdapterItemCount() > 0) {
            Log.d("FeedFragment", "addFeedItem: subsequent");
            List<FeedItem> itemList = adapter.getAdapterItems();
            itemList.add(0, feedItem);
            List<FeedItem> newList = new ArrayList<>();
            newList.addAll(itemList);
            adapter.set(newList);
            adapter.notifyAdapterDataSetChanged();
        } else {
            Log.d("FeedFragment", "addFeedItem: first");
            List<FeedItem> list = new ArrayList<>();
            list.add(feedItem);
            adapter.add(list);
        }
        // Scrolls to the new top item. HomeActivity.feedListener is dereferenced here, so it must
        // already be set.
        binding.listRecyclerView.scrollToPosition(0);
        HomeActivity.feedListener.onNewFeed();
    }


    void refreshFeed() {
        Log.d("FeedFragment", "modifyEventItem: internal from callback");
        // Both branches reload the complete stored feed. set replaces the existing rows, and add
        // fills an empty adapter.
        if (adapter.getAdapterItemCount() > 0) {
            List<FeedItem> list = FeedItem.loadFeeds(getContext(), "all_feed");
            adapter.set(list);
            adapter.notifyAdapterDataSetChanged();
        } else {
            Log.d("FeedFragment", "modifyEventItem: GAJJAB");
            List<FeedItem> list = FeedItem.loadFeeds(getContext(), "all_feed");
            adapter.add(list);
        }
    }

}
