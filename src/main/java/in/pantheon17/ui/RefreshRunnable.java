package in.pantheon17.ui;

import android.util.Log;

// Runnable注入，用在EventLiveUpdates接口函数onEventsUpdated中
class RefreshRunnable implements Runnable {

    final FragmentLiveUpdatesListener listener;

    RefreshRunnable(FragmentLiveUpdatesListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the UI thread through FragmentLiveUpdatesListener.onEventsUpdated and reloads that
     * fragment's day.
     */
    @Override
    public void run() {
        Log.d("DayScheduleFragment", "run: Calling internal from callback");
        listener.fragment.reloadEvents();
    }
}
