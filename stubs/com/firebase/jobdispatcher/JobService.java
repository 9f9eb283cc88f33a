// Stands in for the job dispatcher's JobService: the service a scheduled job runs on.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    // Called on the main thread when the job runs
    public abstract boolean onStartJob(JobParameters job);

    // The dispatcher makes the service and attaches it to the application before starting it
    void attach(Context context) {
        attachBaseContext(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null here, while the library's JobService returns its own binder.
        return null;
    }
}
