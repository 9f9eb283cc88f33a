/*
 * Background job that reminds the user of subscribed events that start soon. It queries the event
 * provider for rows with subscribed = 1 and reads each row's time column as epoch milliseconds. It
 * posts a notification for each event that starts within the next 46 minutes. AlarmReceiver
 * reaches it through enqueueNotificationWork.
 */
package in.pantheon17.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import in.pantheon17.data.Event;
import in.pantheon17.ui.EventDetailActivity;

import java.sql.Timestamp;

public class NotificationService extends JobIntentService {

    static void enqueueNotificationWork(Context context, Intent intent) {
        // Every enqueue uses job id 1000, because JobIntentService expects one id for each service
        // class.
        JobIntentService.enqueueWork(context, NotificationService.class, 1000, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Log.i("NotificationService", "onHandleWork: in here");

        ContentResolver contentResolver = getContentResolver();
        Cursor eventCursor = contentResolver.query(Event.CONTENT_URI,
                new String[]{"eventId", "name", "day", "time"},
                "subscribed = ?", new String[]{"1"}, null);
        // A null cursor has nothing to close. An empty cursor is closed before the method returns.
        if (eventCursor == null) return;
        if (eventCursor.getCount() < 1) {
            eventCursor.close();
            return;
        }
        while (eventCursor.moveToNext()) {

            int idIndex = eventCursor.getColumnIndex("eventId"),
                    nameIndex = eventCursor.getColumnIndex("name"),

                    timeIndex = eventCursor.getColumnIndex("time");
            String eventId = eventCursor.getString(idIndex),
                    eventName = eventCursor.getString(nameIndex);
            String eventTimeString = eventCursor.getString(timeIndex);
            long eventTime;
            long currentMillis = System.currentTimeMillis();
            // A time that Long.valueOf cannot parse, including null, skips only that row.
            try {
                eventTime = Long.valueOf(eventTimeString);
            }catch (Exception ex){
                ex.printStackTrace();
                continue;
            }
            Timestamp currentTimestamp = new Timestamp(currentMillis),
                    offsetTimestamp = new Timestamp(currentMillis),
                    eventTimestamp = new Timestamp(eventTime);
            // The window ends at now plus 46*60*1000 = 2,760,000 ms.
            offsetTimestamp.setTime(currentTimestamp.getTime() + 46 * 60 * 1000);

            // Both bounds are strict. An event 30 minutes ahead is notified; one exactly 46
            // minutes ahead, or one that has already started, is not.
            if(eventTimestamp.before(offsetTimestamp) && eventTimestamp.after(currentTimestamp))
                showNotification(eventId, eventName);

        }
        eventCursor.close();
    }

    /**
     * Tapping the notification opens EventDetailActivity in a new, cleared task, with the event id
     * carried as the intent's action.
     */
    private void showNotification(String eventId, String eventName) {
        NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        Intent resultIntent = new Intent(this, EventDetailActivity.class);
        resultIntent.setAction(eventId);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.showNotification("Alert!", eventName + " is about to start soon!",
                String.valueOf(System.currentTimeMillis()), 2, resultIntent);
    }
}
