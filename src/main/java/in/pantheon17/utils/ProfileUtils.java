/*
 * Keeps the signed-in applicant's profile in the default SharedPreferences and builds a
 * UserProfile from it. The applicant is verified by a form POST. On success the listener passes
 * the reply to saveProfile, which writes the identity fields and the six team names. buildProfile
 * later reads the same keys back, together with each team's recorded wins. notifyResult uses the
 * stored team names to decide whether a pushed result belongs to the user's team and, if so, posts
 * a notification and a feed entry.
 */
package in.pantheon17.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import in.pantheon17.data.EventRepository;
import in.pantheon17.data.FeedRepository;
import in.pantheon17.data.TeamContract;
import in.pantheon17.e.UserProfile;
import in.pantheon17.network.VolleyManager;
import in.pantheon17.ui.EventDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileUtils {
    /**
     * Package-visible so the Volley listeners log under the same tag.
     */
    static final String logTag = "ProfileUtils";
    private Context context;

    /**
     * Receives the outcome of verifyApplicant: the raw reply and true on success, or a status
     * code, error message or unparsed reply and false otherwise.
     */
    public interface VolleyAuthenticationCallback {
        void onResult(String message, boolean success);
    }

    public ProfileUtils(Context context) {
        this.context = context;
    }

    public UserProfile buildProfile() {
        List records = new ArrayList();
        addAchievementsByTeam("formalinformal", records);
        addAchievementsByTeam("illuminati", records);
        addAchievementsByTeam("droidtrooper", records);
        addAchievementsByTeam("eureka", records);
        addAchievementsByTeam("codezilla", records);
        addAchievementsByTeam("cyberbrigeton", records);
        // The keys, including their leading spaces, must match those written by saveProfile
        // exactly, or each lookup returns an empty string.
        UserProfile userProfile = new UserProfile(this.context, getPreference("pantheonId"), getPreference(" memberName"), getPreference(" memberEmail"), getPreference(" memberGender"), getPreference("formalinformal"), getPreference("illuminati"), getPreference("droidtrooper"), getPreference("eureka"), getPreference("codezilla"), getPreference("cyberbrigeton"));
        userProfile.setRecords(records);
        return userProfile;
    }

    // Team wins are stored as "eventId:position:points" entries separated by commas
    private void addAchievementsByTeam(String eventKey, List<String[]> records) {
        String teamName = getPreference(eventKey);
        Log.i(logTag, "addAchievementsByTeam: " + teamName);
        // Teams stored as the text "null" are skipped; since getPreference defaults to an empty
        // string, an unsaved team reaches the lookup with an empty name.
        if (teamName != null && !teamName.equals("null")) {
            String userData = TeamContract.getTeamWins(this.context, teamName, eventKey);
            if (!TextUtils.isEmpty(userData)) {
                Log.i(logTag, "getUserData: " + userData);
                // For example "e12:1:50,e7:3:20" gives two records: the name of event e12 with
                // "1st" and "50", then e7 with "3rd" and "20". A position other than 1 to 3
                // becomes an empty string, and an entry with fewer than three parts makes the
                // indexing below throw.
                String[] userDataList = userData.split(",");
                for (int i = 0; i < userDataList.length; i++) {
                    String[] record = userDataList[i].split(":");
                    String eventName = EventRepository.getEventName(this.context, record[0]);
                    String position = "";
                    if (record[1].equals("1")) {
                        position = "1st";
                    } else if (record[1].equals("2")) {
                        position = "2nd";
                    } else if (record[1].equals("3")) {
                        position = "3rd";
                    }
                    String points = record[2];
                    Log.i(logTag, "getUserData: " + eventName + " " + position + " " + points);
                    records.add(new String[]{eventName, position, points});
                }
            }
        }
    }

    private String getPreference(String key) {
        // Absent keys read as an empty string.
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString(key, "");
    }

    // Capitalises the first letter of each word; words are split by space, apostrophe, hyphen or slash
    private static String toTitleCase(String givenString) {
        StringBuilder titleCase = new StringBuilder();
        boolean nextTitleCase = true;
        // For example "jOHN o'neil-smith" becomes "John O'Neil-Smith": j is raised, OHN lowered,
        // and the space, apostrophe and hyphen each make the following letter upper case.
        for (char c : givenString.toCharArray()) {
            if (nextTitleCase) {
                c = Character.toUpperCase(c);
            } else {
                c = Character.toLowerCase(c);
            }
            titleCase.append(c);
            nextTitleCase = " '-/".indexOf(c) >= 0;
        }
        return titleCase.toString();
    }

    public void verifyApplicant(String applicantId, String email, VolleyAuthenticationCallback callback) {
        VerifyApplicantRequest postRequest = new VerifyApplicantRequest(this, com.android.volley.Request.Method.POST, "https://festival-portal.example/api/applicants/verifyApplicantForApp", new VerifyResponseListener(this, callback), new VerifyErrorListener(this, callback), applicantId, email);
        // A 5000 ms timeout with zero retries and backoff 1.0 means the request is tried once; the
        // response and error listeners both report to callback.
        postRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 0, 1.0f));
        VolleyManager.getInstance(this.context).addToRequestQueue(postRequest);
    }

    public void verifyApplicantWithoutCallback(String applicantId, String email) {
        // Same request with no callback: a successful reply is saved by ProfileSaveListener, and
        // failures are only logged.
        VerifyApplicantSimpleRequest postRequest = new VerifyApplicantSimpleRequest(this, com.android.volley.Request.Method.POST, "https://festival-portal.example/api/applicants/verifyApplicantForApp", new ProfileSaveListener(this), new ProfileErrorListener(this), applicantId, email);
        postRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 0, 1.0f));
        VolleyManager.getInstance(this.context).addToRequestQueue(postRequest);
    }

    public void saveProfile(JSONObject userData) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        // commit is the last step, so if any key under data is missing the JSONException skips it
        // and the stored profile stays as it was.
        try {
            editor.putString("pantheonId", userData.getJSONObject("data").getString("id"));
            editor.putString(" memberName", toTitleCase(userData.getJSONObject("data").getString("name")));
            editor.putString(" memberEmail", userData.getJSONObject("data").getString("email"));
            editor.putString(" memberGender", userData.getJSONObject("data").getString("gender"));
            String formalinformal = userData.getJSONObject("data").getString("formalinformal");
            // org.json returns the text "null" for a JSON null, so a team the applicant has not
            // joined is stored as an empty string.
            if (formalinformal.equals("null")) {
                formalinformal = "";
            }
            editor.putString("formalinformal", formalinformal);
            String illuminati = userData.getJSONObject("data").getString("illuminati");
            if (illuminati.equals("null")) {
                illuminati = "";
            }
            editor.putString("illuminati", illuminati);
            String droidtrooper = userData.getJSONObject("data").getString("droidtrooper");
            if (droidtrooper.equals("null")) {
                droidtrooper = "";
            }
            editor.putString("droidtrooper", droidtrooper);
            String eureka = userData.getJSONObject("data").getString("eureka");
            if (eureka.equals("null")) {
                eureka = "";
            }
            editor.putString("eureka", eureka);
            String codezilla = userData.getJSONObject("data").getString("codezilla");
            if (codezilla.equals("null")) {
                codezilla = "";
            }
            editor.putString("codezilla", codezilla);
            String cyberbrigeton = userData.getJSONObject("data").getString("cyberbrigeton");
            if (cyberbrigeton.equals("null")) {
                cyberbrigeton = "";
            }
            editor.putString("cyberbrigeton", cyberbrigeton);
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(logTag, e.getMessage());
        }
    }

    /**
     * Posts a congratulation only when a profile has been saved, the event id resolves to a name
     * and teamId equals the team stored under key. For example, with key "eureka" storing "T7",
     * teamId "T7" and place "2nd", the message reads "Congratulations! Your team T7 secured 2nd
     * position in" followed by the event's name.
     */
    public void notifyResult(String eventId, String teamId, String key, String place, String pushTime) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        if (preferences.contains("pantheonId")) {
            // Read with a null default, so a missing team key never equals teamId.
            String team = preferences.getString(key, null);
            String eventName = EventRepository.getEventName(this.context, eventId);
            if (eventName != null) {
                if (teamId.equals(team)) {
                    String message = "Congratulations! Your team " + team + " secured " + place + " position in " + eventName + ".";
                    NotificationHelper notification = new NotificationHelper(this.context);
                    Intent intent = new Intent(this.context, EventDetailActivity.class);
                    // The event id is carried as the Intent action.
                    intent.setAction(eventId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The notification and the feed entry take pushTime plus one, so the entry is
                    // kept beside the update's own row at pushTime. pushTime must parse as a long.
                    // Type 3 selects the trophy icon.
                    notification.showNotification("Congratulations!", message, String.valueOf(Long.valueOf(pushTime).longValue() + 1), 3, intent);
                    Bundle feedBundle = new Bundle();
                    feedBundle.putString("eventId", eventId);
                    feedBundle.putString("title", "Congratulations!");
                    feedBundle.putString("message", message);
                    feedBundle.putString("time", String.valueOf(Long.valueOf(pushTime).longValue() + 1));
                    feedBundle.putString("subscribed", "1");
                    feedBundle.putString("type", "result");
                    // The feed entry repeats the notification's title, message and adjusted time
                    // and is marked as a subscribed result.
                    FeedRepository.insertFeed(this.context, feedBundle);
                }
            }
        }
    }
}
