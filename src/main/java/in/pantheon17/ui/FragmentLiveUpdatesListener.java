package in.pantheon17.ui;

import in.pantheon17.utils.EventUpdateHub;

/**
 * Connects live event updates to one DayScheduleFragment, so onEventsUpdated may come from any
 * thread.
 */
class FragmentLiveUpdatesListener implements EventUpdateHub.EventLiveUpdates {

    final DayScheduleFragment fragment;

    FragmentLiveUpdatesListener(DayScheduleFragment fragment) {
        this.fragment = fragment;
    }

    // 当此函数接收回调的时候会创建一个RefreshRunnable，当回调执行此函数时，执行的是RefreshRunnable-》reloadEvents()
    @Override
    public void onEventsUpdated() {
        // 重新加载这一天的所有event
        fragment._mActivity.runOnUiThread(new RefreshRunnable(this));
    }
}
