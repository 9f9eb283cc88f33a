/*
 * Checks that, past a cutoff, the reminder alarm is switched off. An alarm for AlarmReceiver is
 * set as an earlier install would have left it, and starting HomeActivity must then cancel it and
 * disable the receiver. When the receiver is enabled again and handed a boot intent or an empty
 * one, it must disable itself without scheduling an alarm or starting a service.
 */
package in.pantheon17.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.pantheon17.HomeActivity;
import in.pantheon17.ReplacementServer;
import in.pantheon17.ui.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Rule public ReplacementServer server = new ReplacementServer();

    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName receiver = new ComponentName(app, AlarmReceiver.class);

    @Test
    public void afterTheCutoffTheAlarmIsCancelledAndTheReceiverDoesNothing() {
        // The alarm an install from before the cutoff had set.
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // The PendingIntent is keyed on request code 0 and an explicit intent for AlarmReceiver
        // with no action or extras.
        alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, 0, AlarmManager.INTERVAL_HALF_HOUR,
                PendingIntent.getBroadcast(app, 0, new Intent(app, AlarmReceiver.class), 0));
        // The same two preferences ScheduleTest sets, marking the welcome screen done and the app
        // initialised, before HomeActivity starts.
        app.getSharedPreferences("welcome_screen", Context.MODE_PRIVATE).edit()
                .putBoolean(WelcomeActivity.class.getName(), true).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isInitialised", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(receiver));

        // Tries both a boot broadcast and an intent with no action. The receiver is enabled again
        // before each call, so each call has to disable it on its own.
        for (Intent intent : new Intent[]{new Intent(Intent.ACTION_BOOT_COMPLETED), new Intent()}) {
            app.getPackageManager().setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            new AlarmReceiver().onReceive(app, intent);
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    app.getPackageManager().getComponentEnabledSetting(receiver));
            assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
            // Neither intent may start a service.
            assertNull(shadowOf(app).getNextStartedService());
        }
    }
}
