package in.pantheon17.network;

import android.content.Context;

import com.firebase.jobdispatcher.e_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One per application: sends the app's requests off the main thread and holds the job dispatcher.
 */
public class VolleyManager {
    private static VolleyManager instance;
    private final Context context;
    private final ExecutorService requestQueue = Executors.newCachedThreadPool();
    private final e_2 jobDispatcher;

    private VolleyManager(Context context) {
        this.context = context;
        jobDispatcher = new e_2(context);
    }

    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new VolleyManager(context.getApplicationContext());
        return instance;
    }

    public <T> void addToRequestQueue(b.a.b.o<T> request) {
        requestQueue.execute(request);
    }

    public e_2 getJobDispatcher() {
        return jobDispatcher;
    }
}
