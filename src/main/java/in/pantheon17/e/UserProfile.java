/*
 * Holds a signed-in applicant's id, name and per-event team names, read through Lombok getters,
 * plus a settable list of record rows. The log-in flag is static, so it belongs to the class
 * rather than to any one profile, and login only ever sets it to true.
 */
package in.pantheon17.e;

import android.content.Context;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The applicant shown on the profile screen. The six team getters follow the events'
 * alphabetical order: codezilla, cyberbrigeton, droidtrooper, eureka, formalinformal, illuminati.
 */
@Getter
public class UserProfile {

    /**
     * Process-wide, so every screen sees the same log-in state.
     */
    private static boolean loggedIn;

    private String userId, name, eventOneTeam, eventTwoTeam, eventThreeTeam, eventFourTeam,
            eventFiveTeam, eventSixTeam;
    @Setter
    private List<String[]> records;

    /**
     * The team arguments arrive in a different order from the event fields, and the assignments
     * below map each named team to its slot. Because all of them are Strings, swapping two
     * parameters at a call site would swap teams without a compile error.
     */
    public UserProfile(Context context, String userId, String name, String email, String gender,
                       String formalinformal, String illuminati, String droidtrooper,
                       String eureka, String codezilla, String cyberbrigeton) {
        this.userId = userId;
        this.name = name;
        this.eventOneTeam = codezilla;
        this.eventTwoTeam = cyberbrigeton;
        this.eventThreeTeam = droidtrooper;
        this.eventFourTeam = eureka;
        this.eventFiveTeam = formalinformal;
        this.eventSixTeam = illuminati;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean loggedIn) {
        UserProfile.loggedIn = loggedIn;
    }

    public void login() {
        setLoggedIn(true);
    }
}
