package in.pantheon17;

import android.content.SharedPreferences;
import android.util.Log;

import in.pantheon17.utils.DataInitUtils;
import in.pantheon17.utils.SimpleListAdapter;

/**
 * Runs on a background thread started by syncFeeds.
 */
class InitialDataLoader implements Runnable {
    final HomeActivity activity;
    final SharedPreferences.Editor editor;

    InitialDataLoader(HomeActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void run() {
        try {
            // The three inserts run in order; an exception skips the remaining ones.
            DataInitUtils.insertEventData(activity.getApplicationContext(), SimpleListAdapter.readRawResource(activity.getResources(), R.raw.events));
            DataInitUtils.insertTeams(activity.getApplicationContext(), SimpleListAdapter.readRawResource(activity.getResources(), R.raw.teams));
            DataInitUtils.insertAnnouncements(activity.getApplicationContext(), SimpleListAdapter.readRawResource(activity.getResources(), R.raw.feed));
            editor.putBoolean("isInitialised", true);
            editor.apply();
        } catch (Exception e) {
            // The flag is set on failure too, so syncFeeds never starts this loader again, and
            // partial data stays as loaded.
            editor.putBoolean("isInitialised", true);
            editor.apply();
            e.printStackTrace();
            Log.e(HomeActivity.TAG, String.valueOf(e.getMessage()));
        }
    }
}
