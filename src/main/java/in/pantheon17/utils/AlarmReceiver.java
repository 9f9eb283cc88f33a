/*
 * Drives event reminders through broadcasts. After boot it schedules a repeating wake-up alarm
 * that targets this same receiver, and every other broadcast it gets, including those alarms,
 * enqueues NotificationService work. Once the clock reaches a fixed cutoff, the receiver disables
 * itself as a component and does nothing else.
 */
package in.pantheon17.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis() at the start of onReceive.
     */
    private final long cutoffMillis = 1508077800000L;

    private void scheduleAlarm(Context context) {
        // Construct an intent that will execute the AlarmReceiver

        Intent intent = new Intent(context, AlarmReceiver.class);

        // Create a PendingIntent to be triggered when the alarm goes off
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The PendingIntent broadcasts back to AlarmReceiver, so each firing re-enters onReceive
        // through the non-boot branch. The alarm repeats every 1000*60*30 = 1,800,000 ms, and it
        // is inexact, so the system may shift deliveries.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        // Starts from the current time and then overwrites year, month, day, hour, minute and
        // AM/PM with fixed values. Seconds and milliseconds keep the current time's values.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, 2017);
        calendar.set(Calendar.MONTH, 9);
        calendar.set(Calendar.DAY_OF_MONTH, 13);
        calendar.set(Calendar.HOUR, 7);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        // Setup periodic alarm every thirty minutes
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                1000 * 60 * 30, alarmIntent);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The test uses >=, so a broadcast exactly at the cutoff already disables the receiver. It
        // then returns without scheduling or enqueueing.
        if(System.currentTimeMillis() >= cutoffMillis){
            ComponentName receiver = new ComponentName(context, AlarmReceiver.class);
            PackageManager pm = context.getPackageManager();

            // DONT_KILL_APP keeps the running app process alive while the component is disabled.
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            return;
        }

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            scheduleAlarm(context);
        } else {
            // Alarm firings and any other non-boot broadcast all end up here.
            Intent serviceIntent = new Intent(context, NotificationService.class);
            NotificationService.enqueueNotificationWork(context, serviceIntent);
        }

    }
}
