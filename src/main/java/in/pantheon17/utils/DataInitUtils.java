/*
 * Turns JSON array strings into stored app data: each insert method parses its string and passes
 * the JSONArray to the matching repository or contract. saveFeatureStatuses copies feature on/off
 * flags into the default SharedPreferences. A JSONException, whether from parsing or from the
 * repository call, is caught and logged, so callers get no sign that the insert failed.
 */
package in.pantheon17.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import in.pantheon17.data.EventRepository;
import in.pantheon17.data.FeedRepository;
import in.pantheon17.data.TeamContract;

public class DataInitUtils {
    private static final String TAG = "DataInitUtils";

    /**
     * Malformed input is logged at info level with a stack trace and the method returns normally.
     */
    public static void insertEventData(Context context, String arrayString) {
        try {
            JSONArray eventArray = new JSONArray(arrayString);
            EventRepository.insertEventsFromJson(context, eventArray);
        } catch (JSONException e) {
            Log.i(TAG, "insertEventData: nope");
            e.printStackTrace();
        }
    }

    /**
     * Any JSONException is logged and swallowed, so callers cannot tell whether the teams were
     * inserted.
     */
    public static void insertTeams(Context context, String arrayString) {
        try {
            JSONArray detailArray = new JSONArray(arrayString);
            TeamContract.insertTeams(context, detailArray);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    public static void insertAnnouncements(Context context, String arrayString) {
        try {
            JSONArray announcements = new JSONArray(arrayString);
            FeedRepository.insertAnnouncements(context, announcements);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Reads six keys from featureStatusMap and stores each one under its key plus "Status". Every
     * key must be present: a missing key gives null, and unboxing that null for putBoolean throws
     * NullPointerException before commit() runs.
     */
    public static void saveFeatureStatuses(Map<String, Boolean> featureStatusMap, Context context) {
        SharedPreferences.Editor preferenceEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferenceEditor.putBoolean("formalinformalStatus", featureStatusMap.get("formalinformal"));
        preferenceEditor.putBoolean("illuminatiStatus", featureStatusMap.get("illuminati"));
        preferenceEditor.putBoolean("droidtrooperStatus", featureStatusMap.get("droidtrooper"));
        preferenceEditor.putBoolean("eurekaStatus", featureStatusMap.get("eureka"));
        preferenceEditor.putBoolean("codezillaStatus", featureStatusMap.get("codezilla"));
        preferenceEditor.putBoolean("cyberbrigetonStatus", featureStatusMap.get("cyberbrigeton"));
        // commit() writes synchronously, so the flags are on disk when the method returns.
        preferenceEditor.commit();
    }
}
