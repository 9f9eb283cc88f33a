/*
 * Builds and posts one high-priority notification that opens the given Intent when tapped; its
 * small icon and accent colour depend on a numeric type. On Android O and later it first registers
 * the channel that the builder then posts to. The timestamp is parsed as milliseconds and shown as
 * the notification time. A static flag and a helper that clears all of the app's notifications are
 * also kept here.
 */
package in.pantheon17.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import in.pantheon17.R;

import java.util.Date;

public class NotificationHelper {
    /**
     * Static and shared by every instance; isEnabled returns it and showNotification does not read
     * it.
     */
    public static boolean enabled = false;
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String alert, String timestamp, int type, Intent intent) {
        // Yellow is the default accent; only type 3 keeps it.
        int iconRes, intColor = android.support.v4.content.res.ResourcesCompat.getColor(context.getResources(), R.color.niceYellow, null);

        // Type 1 gives the feed icon in green, 2 the schedule icon in red, 3 the trophy icon in
        // yellow, and any other value the logo in white.
        switch (type) {
            case 1:
                iconRes = R.drawable.ic_feed_white_24dp;
                intColor = android.support.v4.content.res.ResourcesCompat.getColor(context.getResources(), R.color.niceGreen, null);
                break;

            case 2:
                iconRes = R.drawable.ic_schedule_white_24dp;
                intColor = android.support.v4.content.res.ResourcesCompat.getColor(context.getResources(), R.color.niceRed, null);
                break;

            case 3:
                iconRes = R.drawable.ic_trophy_white_24dp;
                break;

            default:
                iconRes = R.drawable.pantheon_logo;
                intColor = Color.WHITE;
                break;
        }

        // Below Lollipop the launcher icon replaces whichever icon the type chose.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            iconRes = R.mipmap.ic_launcher;

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is the current time in milliseconds truncated to an int, so
        // notifications posted at different moments get separate PendingIntents, and
        // FLAG_CANCEL_CURRENT replaces any earlier one with the same code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(alert);

        // Notification id derived from the current time, kept within the int range
        int id = (int) (Math.log(new Date().getTime()) * 1e15 % Integer.MAX_VALUE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelName = "Pantheon '17";

            String channelId = "pantheon_17";
            // The id must match the one given to the builder below; the description is reset to
            // the latest alert text each time.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(alert);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "pantheon_17");
        builder.setContentTitle(title);
        builder.setContentText(alert);
        builder.setStyle(bigTextStyle);
        builder.setSmallIcon(iconRes);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setColor(intColor);
        // timestamp must be a decimal number of milliseconds, or Long.valueOf throws
        // NumberFormatException and nothing is posted.
        builder.setWhen(Long.valueOf(timestamp));
        builder.setShowWhen(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setLights(Color.BLUE, 1, 1);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void cancelAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
