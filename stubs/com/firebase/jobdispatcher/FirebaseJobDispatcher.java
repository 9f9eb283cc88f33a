// Stands in for the job dispatcher (FirebaseJobDispatcher): runs each scheduled job on the job service it names, on the main thread.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class FirebaseJobDispatcher {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> pending = new HashSet<>();

    public FirebaseJobDispatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    // A job whose tag is already waiting to run is not scheduled again
    public synchronized void mustSchedule(Job job) {
        if (pending.add(job.tag))
            handler.post(() -> run(job));
    }

    private void run(Job job) {
        synchronized (this) {
            pending.remove(job.tag);
        }
        JobService service;
        try {
            // Each run makes a new service by reflection, outside the Android service lifecycle,
            // rather than having the system start the declared service.
            service = job.service.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        service.attach(context);
        service.onStartJob(job);
    }
}
