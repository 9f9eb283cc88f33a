/*
 * Builds the home tab: a six-page image carousel, a floating button and a feed list filled from
 * feeds loaded under the 'subscribed_feed' key. onCreateView stores a FeedUpdateDispatcher in the
 * static feedUpdates field. That dispatcher hops to the UI thread and calls addFeedItem, which
 * puts the new item first and scrolls to the top. When the static feedSubscribed flag is set, the
 * list is reloaded from storage on every resume.
 */
package in.pantheon17.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import in.pantheon17.R;
import in.pantheon17.databinding.FragmentHomeBinding;
import in.pantheon17.e.FeedItem;
import in.pantheon17.utils.EventUpdateHub.FeedLiveUpdates;
import in.pantheon17.utils.ThemeColors;

public class HomeFragment extends BaseFragment {

    /**
     * Public and static so updates can be pushed from outside the fragment; it is replaced each
     * time onCreateView runs, pointing at the newest instance.
     */
    public static FeedLiveUpdates feedUpdates;
    public static boolean feedSubscribed;

    FragmentHomeBinding binding;

    com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<FeedItem> feedAdapter;

    int [] imageIds = {
            R.drawable.img_illuminati,
            R.drawable.img_eureka,
            R.drawable.img_codezilla,
            R.drawable.img_droid_trooper,
            R.drawable.img_cyber_bridgeton,
            R.drawable.img_formal_informal,
    };

    /**
     * Each entry matches the preference key EventRegistrationActivity builds as eventName plus
     * 'Status', in the same event order as imageIds.
     */
    String [] statusKeys = {
        "illuminatiStatus",
        "eurekaStatus",
        "codezillaStatus",
        "droidtrooperStatus",
        "cyberbrigetonStatus",
        "formalinformalStatus"
    };

    int scrollDelay = 2500;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (feedSubscribed) {
            // Fragments resume only after their view exists, so feedAdapter has already been
            // created in onCreateView here.
            feedAdapter.set(FeedItem.loadFeeds(getContext(), "subscribed_feed"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.setTitle(getString(R.string.title_home));
        binding.setActive(false);
        binding.setTabColor(ThemeColors.instance.getPrimaryColor());
        binding.setSlideInterval(scrollDelay);
        binding.fab.setOnClickListener(new ProfileClickListener(this));

        binding.carousel.setPageCount(imageIds.length);
        binding.carousel.setImageListener(new CarouselImageListener(this));
        binding.carousel.setImageClickListener(new CarouselRegistrationListener(this));

        binding.scrollView.setOnScrollChangeListener(new ScrollFabListener(this));

        feedAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();

        // set layout manager for feeds
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Auto-measure and disabled nested scrolling let the list size itself to all its items and
        // scroll with the enclosing scroll view instead of on its own.
        layoutManager.setAutoMeasureEnabled(true);
        binding.feedRecycler.setLayoutManager(layoutManager);
        binding.feedRecycler.setAdapter(feedAdapter);
        binding.feedRecycler.setNestedScrollingEnabled(false);
        feedAdapter.setNewList(FeedItem.loadFeeds(getContext(), "subscribed_feed"));
        feedAdapter.withSelectable(true);
        feedAdapter.withOnClickListener(new HomeFeedItemClickListener(this));
        feedAdapter.withItemEvent(new ShareSwipeCallback(this));
        feedUpdates = new FeedUpdateDispatcher(this);
        return binding.getRoot();
    }



    /**
     * Add a feed to recycler view.
     *
     * @param feedItem the feed item to add.
     */
    public void addFeedItem(FeedItem feedItem) {
        // With items present, the new item goes to index 0 of the adapter's item list, and a copy
        // of that list is set back. For items [A, B] and a new item C, the adapter ends with [C,
        // A, B].
        if (feedAdapter.getAdapterItemCount() > 0) {
            List<FeedItem> feedList = feedAdapter.getAdapterItems();
            feedList.add(0, feedItem);
            final List<FeedItem> newList = new ArrayList<>();
            newList.addAll(feedList);
            feedAdapter.set(newList);
            feedAdapter.notifyAdapterDataSetChanged();
        } else {
            // An empty adapter just receives a one-element list.
            List<FeedItem> feedList = new ArrayList<>();
            feedList.add(feedItem);
            feedAdapter.add(feedList);
        }
        // scroll to top
        binding.scrollView.scrollTo(0, 0);
    }
}
