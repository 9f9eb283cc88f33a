/*
 * Keeps one shared object per application context, holding a cached thread pool for requests and a
 * FirebaseJobDispatcher. getInstance is synchronized, so concurrent first calls create a single
 * instance. It builds a fresh object, with a new pool and dispatcher, when given a context whose
 * application context differs from the stored one.
 */
package in.pantheon17.network;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One per application: sends the app's requests off the main thread and holds the job dispatcher.
 */
public class VolleyManager {
    private static VolleyManager instance;
    private final Context context;
    /**
     * A cached pool creates threads as needed and reuses idle ones, so requests run in parallel
     * with no fixed cap.
     */
    private final ExecutorService requestQueue = Executors.newCachedThreadPool();
    private final FirebaseJobDispatcher jobDispatcher;

    private VolleyManager(Context context) {
        this.context = context;
        jobDispatcher = new FirebaseJobDispatcher(context);
    }

    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new VolleyManager(context.getApplicationContext());
        return instance;
    }

    public <T> void addToRequestQueue(com.android.volley.Request<T> request) {
        requestQueue.execute(request);
    }

    public FirebaseJobDispatcher getJobDispatcher() {
        return jobDispatcher;
    }
}
