/*
 * Shows one day's events in a RecyclerView and keeps that list current. The day number from
 * newInstance's arguments picks the rows loaded through EventItem.loadByDay and the
 * ScheduleFragment.needsRefresh flag checked on resume. Row taps go to EventItemClickListener and
 * icon taps to EventSubscriptionHolder, and a FragmentLiveUpdatesListener is stored in that day's
 * static field so live updates can call reloadEvents.
 */
package in.pantheon17.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import in.pantheon17.R;
import in.pantheon17.databinding.FragmentDayScheduleBinding;
import in.pantheon17.e.EventItem;
import in.pantheon17.utils.EventUpdateHub;

public class DayScheduleFragment extends BaseFragment {
    FragmentDayScheduleBinding binding;
    FastItemAdapter<EventItem> adapter;
    /**
     * Row index of the last tapped event, written by EventItemClickListener and used in onResume;
     * it starts at 0.
     */
    int selectedPosition;
    public static String DAY_ARG = "day";
    private int dayNumber;

    /**
     * One listener per day, replaced each time a view for that day is created; day 2's fragment
     * writes only day2Updates.
     */
    public static EventUpdateHub.EventLiveUpdates day1Updates;
    public static EventUpdateHub.EventLiveUpdates day2Updates;
    public static EventUpdateHub.EventLiveUpdates day3Updates;

    public static DayScheduleFragment newInstance(int day) {
        Bundle arguments = new Bundle();
        arguments.putInt(DAY_ARG, day);
        DayScheduleFragment fragment = new DayScheduleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    // 重新从数据库加载这一天的event
    final void reloadEvents() {
        // Reloads this day from storage: when the adapter already has rows the list is replaced
        // with set, otherwise the rows are appended, which for an empty adapter gives the same
        // list.
        Log.d("DayScheduleFragment", "modifyEventItem: internal from callback");
        // 如果原来这一天里有event那就更新他
        if(adapter.getAdapterItemCount() > 0) {
            adapter.set(EventItem.loadByDay(getContext(), dayNumber));
            adapter.notifyAdapterDataSetChanged();
        } else {
			Log.d("DayScheduleFragment", "modifyEventItem: GAJJAB");
            List<EventItem> newList = EventItem.loadByDay(getContext(), dayNumber);
            adapter.add(newList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the row tapped last from its item when the user comes back from the detail
        // screen.
        adapter.notifyAdapterItemChanged(selectedPosition);
        // 这个是对应哪天的event需要更新
        if (ScheduleFragment.needsRefresh[dayNumber - 1]) {
			// 更新
            List<EventItem> newList = EventItem.loadByDay(getContext(), dayNumber);
            // needsRefresh is indexed from 0, so day 3 uses slot 2; the flag is cleared only after
            // the new list is in place.
            adapter.set(newList);
            Log.d("DayScheduleFragment", "onResume: New list set, updating");
            adapter.notifyAdapterDataSetChanged();
            Log.d("DayScheduleFragment", "onResume: Updated");
            // 登记该天已更新
            ScheduleFragment.needsRefresh[dayNumber - 1] = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_day_schedule, container, false);
		// 每天的adapter都不同
        adapter = new FastItemAdapter<>();
        Bundle args = getArguments();
        // Relies on the bundle from newInstance; a fragment created without arguments gets null
        // here and this line throws.
        dayNumber = args.getInt(DAY_ARG);

        // binding.eventsRecyclerView 来自fragment_day_schedule里的id
        binding.eventsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.eventsRecyclerView.setAdapter(adapter);

        // 获得当天的所有数据
        adapter.setNewList(EventItem.loadByDay(getContext(), dayNumber));
        adapter.withSelectable(true);
		// 通过点击事件确定要查看event细节的話跳到event详情页面
        adapter.withOnClickListener(new EventItemClickListener(this));
		// 切换订阅
        adapter.withItemEvent(new EventSubscriptionHolder(this));

        // Kept in a static field so code outside this fragment can call onEventsUpdated on it.
        FragmentLiveUpdatesListener listener = new FragmentLiveUpdatesListener(this);
        // Days other than 1 to 3 register no listener, so they get no live reloads.
        switch(dayNumber) {
            case 1: // 第一天的更新
                DayScheduleFragment.day1Updates = listener;
                break;
            case 2: // 第二天的更新
                DayScheduleFragment.day2Updates = listener;
                break;
            case 3: // 第三天的更新
                DayScheduleFragment.day3Updates = listener;
                break;
        }
        return binding.getRoot();
    }
}
