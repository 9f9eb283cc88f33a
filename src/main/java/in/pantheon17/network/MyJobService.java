/*
 * Entry point for the app's background jobs. scheduleJob queues a job for this service with a tag
 * and extras. When the dispatcher starts the job, onStartJob reads the type extra, starts the
 * matching ServerRequest call and returns at once. The callbacks it passes only log the outcome,
 * so storage happens in the request listeners.
 */
package in.pantheon17.network;

import android.os.Bundle;
import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

/**
 * Schedules the app's background jobs and runs them; each job's "type" extra picks its request.
 */
public class MyJobService extends JobService implements ServerRequest.VolleyFeedSyncCallback,
        ServerRequest.VolleyFetchAllTeamsCallback, ServerRequest.VolleyFetchTeamDataCallback {

    private static final String TAG = MyJobService.class.getSimpleName();

    /**
     * The extras are copied, since callers reuse one Bundle for several jobs.
     */
    public void scheduleJob(FirebaseJobDispatcher dispatcher, Bundle extras, String tag) {
        // mustSchedule is used so that a scheduling failure surfaces as an exception rather than a
        // result code.
        dispatcher.mustSchedule(dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag(tag)
                .setExtras(new Bundle(extras))
                .build());
    }

    /**
     * Only starts the request; its listeners store the reply, so no work is left for this job.
     */
    @Override
    public boolean onStartJob(JobParameters job) {
        Bundle extras = job.getExtras();
        ServerRequest server = new ServerRequest(getApplicationContext());
        // An unknown type matches no case, and the job ends without any request. teamUpdate and
        // eventResult share fetchTeamData and differ only in the boolean passed.
        switch (extras.getString("type")) {
            case "feedsSync":
                server.syncFeed(this);
                break;
            case "teamsFullSync":
                server.fetchAllTeams(this);
                break;
            case "teamUpdate":
                server.fetchTeamData(extras, false, this);
                break;
            case "eventResult":
                server.fetchTeamData(extras, true, this);
                break;
            case "eventUpdate":
                server.fetchEvent(extras);
                break;
            case "eventsFullSync":
                server.fetchAllEvents();
                break;
        }
        // Returning false tells the dispatcher that no work is still running, so the job counts as
        // finished even while the request may still be in flight.
        return false;
    }

    @Override
    public void onFeedSynced(String response, boolean success) {
        Log.i(TAG, "onFeedSynced: " + success);
    }

    @Override
    public void onAllTeamsFetched(String response, boolean success) {
        Log.i(TAG, "onAllTeamsFetched: " + success);
    }

    @Override
    public void onTeamDataFetched(String jsonResult, boolean success) {
        Log.i(TAG, "onTeamDataFetched: " + success);
    }
}
