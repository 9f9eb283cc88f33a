package in.pantheon17;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.stephentuso.welcome.WelcomeHelper;

import me.yokeyword.fragmentation.SupportFragment;

import in.pantheon17.network.VolleyManager;
import in.pantheon17.network.MyJobService;
import in.pantheon17.ui.BaseFragment;
import in.pantheon17.ui.FeedFragment;
import in.pantheon17.ui.HomeFragment;
import in.pantheon17.ui.InfoTabsFragment;
import in.pantheon17.ui.ScheduleFragment;
import in.pantheon17.ui.WelcomeActivity;
import in.pantheon17.utils.AlarmReceiver;
import in.pantheon17.utils.NotificationHelper;
import in.pantheon17.utils.ThemeColors;
import in.pantheon17.data.FeedRepository;
import in.pantheon17.databinding.ActivityHomeBinding;

import java.util.Calendar;

/**
 * Hosts the four tab fragments and keeps the feed tab's unread badge in step with a process-wide
 * count.
 */
public class HomeActivity extends me.yokeyword.fragmentation.SupportActivity implements BaseFragment.OnBackToFirstListener {
    static final String TAG = "HomeActivity";
    public static int unreadCount;
    public static NewFeedListener feedListener;
    /**
     * Epoch-millisecond cutoff: from this moment on, scheduleAlarm cancels the repeating alarm
     * instead of setting it.
     */
    private final long alarmStartMillis = 1508077800000L;
    ActivityHomeBinding binding;
    WelcomeHelper welcomeScreen;
    SupportFragment fragments[] = new SupportFragment[4];
    int currentFragmentIndex;
    com.aurelhubert.ahbottomnavigation.notification.AHNotification emptyNotification;
    private AHBottomNavigation.OnTabSelectedListener tabSelectedListener = new HomeTabListener(this);
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    private BroadcastReceiver messageReceiver;
    private AHBottomNavigationAdapter navigationAdapter;
    private com.google.firebase.database.FirebaseDatabase database;
    private com.google.firebase.database.DatabaseReference eventsStatusRef;
    private com.google.firebase.database.ValueEventListener statusListener;

    public HomeActivity() {
        super();
    }

    /**
     * Called through FeedSyncListener. The count grows, and the badge on tab 2 (feed) is redrawn,
     * only while another tab is showing.
     */
    final void incrementUnreadCount() {
        Log.d(TAG, "incrementUnreadCount: " + unreadCount);
        if (currentFragmentIndex != 2) {
            unreadCount += 1;
            Log.d(TAG, "incrementUnreadCount: Set kar diya");
            binding.bottomNavigation.setNotification(unreadCount + "", 2);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // With more than one back-stack entry, pop one; otherwise hand back handling to
        // ActivityCompat.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            android.support.v4.app.ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onBackToFirst() {
        binding.bottomNavigation.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        welcomeScreen = new WelcomeHelper(this, WelcomeActivity.class);
        welcomeScreen.show(savedInstanceState);

        // The key must match the one written in onSaveInstanceState; a fresh start opens tab 0.
        if (savedInstanceState != null) {
            currentFragmentIndex = savedInstanceState.getInt("current_fragment_index");
        } else {
            currentFragmentIndex = 0;
        }

        // Load colors before building navigation, because setupBottomNavigation and
        // updateBarColors read ThemeColors.
        ThemeColors.loadColors(getResources());
        ScheduleFragment.needsRefresh = new boolean[]{false, false, false};
        setupBottomNavigation();
        setupFragments();
        // Reset a second time after setupFragments, so all three flags start false whatever
        // fragment setup set.
        ScheduleFragment.needsRefresh = new boolean[]{false, false, false};
        syncFeeds();

        database = com.google.firebase.database.FirebaseDatabase.getInstance();
        eventsStatusRef = database.getReference("eventsStatus");

        // The listener stays attached to eventsStatus until onDestroy and fires on every change.
        statusListener = new StatusValueListener(this);
        eventsStatusRef.addValueEventListener(statusListener);

        scheduleAlarm();

        messageReceiver = new MessageReceiver(this);

        // Restores the count saved in onDestroy or by HomeTabListener; a count of zero shows no
        // badge.
        unreadCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("unreadCount", 0);
        if (unreadCount > 0) binding.bottomNavigation.setNotification("" + unreadCount, 2);

        // Static, so it keeps a reference to this activity until the next onCreate replaces it.
        feedListener = new FeedSyncListener(this);
    }

    private void syncFeeds() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // The one-time load runs only while "isInitialised" is absent. InitialDataLoader sets it
        // even on failure, so a failed load is never retried.
        if (!preferences.contains("isInitialised")) {
            Log.i(TAG, "Initial Insertion");
            Thread thread = new Thread(new InitialDataLoader(this, editor));
            thread.start();
        }
        Log.i(TAG, "Feed Sync");
        // The feed sync job is scheduled on every onCreate. Any exception is only logged, so
        // startup carries on.
        try {
            MyJobService service = new MyJobService();
            com.firebase.jobdispatcher.FirebaseJobDispatcher dispatcher = VolleyManager.getInstance(this).getJobDispatcher();
            Bundle bundle = new Bundle();
            bundle.putString("type", "feedsSync");

            service.scheduleJob(dispatcher, bundle, "feedSync");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: in destroy");
        eventsStatusRef.removeEventListener(statusListener);
        // Persist the static count so the badge survives process death.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("unreadCount", unreadCount).apply();
    }

    @Override
    protected void onPause() {
        // Unregister before super.onPause; this pairs with the two registrations in onResume.
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);

        super.onPause();
        NotificationHelper.enabled = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The newest feed time is stored on every pause.
        String time = FeedRepository.getLatestFeedTime(this);
        Log.i(TAG, "onPause: timestamp stored");
        preferences.edit().putString("latestFeedTimestamp", time).apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationHelper.enabled = true;
        // Returning on the feed tab clears the badge and resets the count, but does not write zero
        // to preferences.
        if (this.currentFragmentIndex == 2) {
            this.binding.bottomNavigation.setNotification(emptyNotification, 2);
            unreadCount = 0;
        }
        updateBarColors(currentFragmentIndex);

        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("registrationComplete"));

        android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("pushNotification"));

        // While the activity is visible, pending notifications are cleared and NotificationHelper
        // is enabled.
        NotificationHelper.cancelAllNotifications(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Log.d(TAG, "onSaveInstanceState: in here");
        welcomeScreen.onSaveInstanceState(bundle);
        bundle.putInt("current_fragment_index", this.currentFragmentIndex);
    }

    /**
     * index must be a valid tab position (0-3) into getDarkColors(). Status and navigation bar
     * colors need API 21.
     */
    void updateBarColors(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ThemeColors.getDarkColors()[index]);
            getWindow().setNavigationBarColor(ThemeColors.getDarkColors()[index]);
        }
        this.binding.bottomNavigation.setNotificationBackgroundColor(ThemeColors.getDarkColors()[index]);
    }

    private void scheduleAlarm() {
        Intent alarmReceiverIntent = new Intent(this, AlarmReceiver.class);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this detects an
        // alarm already set.
        boolean alarmUp = (PendingIntent.getBroadcast(this, 0, alarmReceiverIntent, PendingIntent.FLAG_NO_CREATE) != null);

        // The same request code and intent as the check above, so cancel() below matches the
        // scheduled alarm.
        this.alarmIntent = PendingIntent.getBroadcast(this, 0, alarmReceiverIntent, 0);

        this.alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // Once the cutoff has passed, cancel the alarm and disable the receiver so stray
        // broadcasts do nothing.
        if (System.currentTimeMillis() >= this.alarmStartMillis) {
            if (alarmManager != null) {
                alarmManager.cancel(alarmIntent);
            }

            ComponentName receiver = new ComponentName(this, AlarmReceiver.class);
            getPackageManager().setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

        } else {
            if (!alarmUp) {
                // Only the date and time fields below change; seconds and milliseconds keep the
                // current time's values. Calendar months count from zero.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.YEAR, 2017);
                calendar.set(Calendar.MONTH, 9);
                calendar.set(Calendar.DAY_OF_MONTH, 13);
                // HOUR is the 12-hour field, so AM_PM must be set as well to fix the morning time.
                calendar.set(Calendar.HOUR, 7);
                calendar.set(Calendar.MINUTE, 30);
                calendar.set(Calendar.AM_PM, Calendar.AM);

                // Enable the receiver before the first broadcast can fire.
                ComponentName receiver = new ComponentName(this, AlarmReceiver.class);
                getPackageManager().setComponentEnabledSetting(receiver,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);

                Log.i(TAG, "scheduleAlarm: Setting alarm");
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_HALF_HOUR, alarmIntent);
            }
        }
    }

    private void setupBottomNavigation() {
        navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.navigation);
        navigationAdapter.setupWithBottomNavigation(binding.bottomNavigation, ThemeColors.getMainColors());
        binding.bottomNavigation.setOnTabSelectedListener(tabSelectedListener);
        binding.bottomNavigation.setColored(true);

        binding.bottomNavigation.setNotificationBackgroundColorResource(R.color.colorPrimaryDark);

        binding.bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);
    }

    private void setupFragments() {
        // A found HomeFragment means the activity was recreated. Reuse the restored fragments
        // rather than adding duplicates. Array order must match tab positions, with 2 as the feed
        // tab.
        SupportFragment homeFragment = findFragment(HomeFragment.class);
        if (homeFragment == null) {
            this.fragments[0] = HomeFragment.newInstance();
            this.fragments[1] = ScheduleFragment.newInstance();
            this.fragments[2] = FeedFragment.newInstance();
            this.fragments[3] = InfoTabsFragment.newInstance();
            loadMultipleRootFragment(R.id.main_fragment_frame, 0,
                    new me.yokeyword.fragmentation.ISupportFragment[]{this.fragments[0], this.fragments[1], this.fragments[2], this.fragments[3]});
        } else {
            this.fragments[0] = homeFragment;
            this.fragments[1] = findFragment(ScheduleFragment.class);
            this.fragments[2] = findFragment(FeedFragment.class);
            this.fragments[3] = findFragment(InfoTabsFragment.class);
        }
    }

    /**
     * Notified for each new feed item.
     */
    public interface NewFeedListener {
        void onNewFeed();
    }
}
