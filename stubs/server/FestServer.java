// Stands in for the app's web API: applicants, teams, announcements and events, seeded from seed.json.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FestServer {
    /** The six team events, as the app names them. */
    static final List<String> TEAM_EVENTS = Arrays.asList("formalinformal", "illuminati", "droidtrooper", "eureka", "codezilla", "cyberbrigeton");

    private final HttpServer http;
    private final JSONArray applicants, teams, announcements, events;
    /** Sign-ups waiting for their OTP or their form, by email. */
    private final Map<String, JSONObject> signUps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private FestServer(HttpServer http, JSONObject seed) throws JSONException {
        this.http = http;
        applicants = seed.getJSONArray("applicants");
        teams = seed.getJSONArray("teams");
        announcements = seed.getJSONArray("announcements");
        events = seed.getJSONArray("events");
    }

    /** Starts a server on the given local port (0 picks a free one). */
    public static FestServer start(int port) throws IOException, JSONException {
        try (InputStream in = FestServer.class.getResourceAsStream("seed.json")) {
            JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            FestServer server = new FestServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), seed);
            server.http.createContext("/", server::handle);
            server.http.start();
            return server;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last sent for this email, as the applicant would read it. */
    public synchronized String otpSentTo(String email) throws JSONException {
        return signUps.containsKey(email) ? signUps.get(email).getString("otp") : null;
    }

    public static void main(String[] args) throws Exception {
        FestServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving on http://127.0.0.1:" + server.port() + " (app setting: -Dpantheon.server=http://127.0.0.1:" + server.port() + ")");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer;
        int status = HttpURLConnection.HTTP_OK;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/api/applicants/verifyApplicantForApp": answer = verifyApplicant(form(body)); break;
                case "/api/applicants/getApplicantsByTeam": answer = teamWithApplicants(form(body)); break;
                case "/api/applicants/verifyCaptchaAndSendOtp": answer = sendOtp(form(body)); break;
                case "/api/applicants/verifyOtp": answer = verifyOtp(form(body)); break;
                case "/api/applicants/register": answer = registerApplicant(form(body)); break;
                case "/api/teams/getAllTeams": answer = allTeams(); break;
                case "/api/teams/register": answer = registerTeam(new JSONObject(body)); break;
                case "/api/announcements/getAnnouncementsByTime": answer = announcementsAfter(Long.parseLong(form(body).getString("time"))); break;
                case "/api/events/getAllEvents": answer = ok(events); break;
                case "/api/events/getEventById": answer = eventById(form(body).getString("eventId")); break;
                default: status = HttpURLConnection.HTTP_NOT_FOUND; answer = fail(404, "not found");
            }
        } catch (JSONException | RuntimeException e) {
            answer = fail(100, "server error");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject form(String body) throws JSONException {
        JSONObject params = new JSONObject();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2)
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return params;
    }

    private static JSONObject ok(Object data) {
        return new JSONObject(Map.of("success", true, "statusCode", 200, "data", data));
    }

    private static JSONObject done(String msg) {
        return new JSONObject(Map.of("success", true, "statusCode", 200, "msg", msg));
    }

    private static JSONObject fail(int statusCode, String msg) {
        return new JSONObject(Map.of("success", false, "statusCode", statusCode, "msg", msg));
    }

    private JSONObject applicant(String id, String email) throws JSONException {
        for (int i = 0; i < applicants.length(); i++) {
            JSONObject applicant = applicants.getJSONObject(i);
            if (applicant.getString("id").equals(id) && applicant.getString("email").equalsIgnoreCase(email))
                return applicant;
        }
        return null;
    }

    private boolean registered(String email, String phoneNumber) throws JSONException {
        for (int i = 0; i < applicants.length(); i++) {
            JSONObject applicant = applicants.getJSONObject(i);
            if (applicant.getString("email").equalsIgnoreCase(email) || applicant.getString("phoneNumber").equals(phoneNumber))
                return true;
        }
        return false;
    }

    private JSONObject team(String eventName, String teamName) throws JSONException {
        for (int i = 0; i < teams.length(); i++) {
            JSONObject team = teams.getJSONObject(i);
            if (team.getString("eventName").equals(eventName) && team.getString("teamName").equals(teamName))
                return team;
        }
        return null;
    }

    /** The team the applicant belongs to in a team event, or null. */
    private JSONObject teamOf(String id, String eventName) throws JSONException {
        for (int i = 0; i < teams.length(); i++) {
            JSONObject team = teams.getJSONObject(i);
            JSONArray members = team.getJSONArray("members");
            for (int j = 0; j < members.length(); j++)
                if (team.getString("eventName").equals(eventName) && members.getString(j).equals(id))
                    return team;
        }
        return null;
    }

    private JSONObject verifyApplicant(JSONObject params) throws JSONException {
        JSONObject applicant = applicant(params.getString("id"), params.getString("email"));
        if (applicant == null) return fail(404, "applicant not found");
        JSONObject data = new JSONObject();
        for (String key : new String[]{"id", "name", "email", "gender"})
            data.put(key, applicant.getString(key));
        for (String eventName : TEAM_EVENTS) {
            JSONObject team = teamOf(applicant.getString("id"), eventName);
            data.put(eventName, team == null ? JSONObject.NULL : team.getString("teamName"));
        }
        return ok(data);
    }

    private static JSONObject publicTeam(JSONObject team) throws JSONException {
        JSONObject copy = new JSONObject(team.toString());
        copy.remove("members");
        return copy;
    }

    private JSONObject allTeams() throws JSONException {
        JSONArray data = new JSONArray();
        for (int i = 0; i < teams.length(); i++)
            data.put(publicTeam(teams.getJSONObject(i)));
        return ok(data);
    }

    /** The team with its members' ids and names. */
    private JSONObject teamWithApplicants(JSONObject params) throws JSONException {
        JSONObject team = team(params.getString("eventName"), params.getString("teamName"));
        if (team == null) return fail(404, "team not found");
        JSONObject data = publicTeam(team);
        JSONArray members = team.getJSONArray("members"), applicantsOfTeam = new JSONArray();
        for (int j = 0; j < members.length(); j++)
            for (int i = 0; i < applicants.length(); i++)
                if (applicants.getJSONObject(i).getString("id").equals(members.getString(j)))
                    applicantsOfTeam.put(new JSONObject().put("id", members.getString(j)).put("name", applicants.getJSONObject(i).getString("name")));
        return ok(data.put("applicants", applicantsOfTeam));
    }

    /**
     * Codes as the app reads them: 100 bad request, 300 a member twice, 404 a member unknown (id
     * and email must match), 402 a member already in a team of the event, 401 team name taken.
     */
    private JSONObject registerTeam(JSONObject request) throws JSONException {
        String eventName = request.getString("eventName"), teamName = request.getString("teamName");
        JSONArray teamMembers = request.getJSONArray("teamMembers");
        if (!TEAM_EVENTS.contains(eventName) || teamName.isEmpty() || teamMembers.length() == 0)
            return fail(100, "bad request");
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < teamMembers.length(); i++)
            if (!ids.add(teamMembers.getJSONObject(i).getString("id"))) return fail(300, "duplicate members");
        for (int i = 0; i < teamMembers.length(); i++)
            if (applicant(teamMembers.getJSONObject(i).getString("id"), teamMembers.getJSONObject(i).getString("email")) == null)
                return fail(404, "member not found");
        for (String id : ids)
            if (teamOf(id, eventName) != null) return fail(402, "member already registered for this event");
        if (team(eventName, teamName) != null) return fail(401, "team already exists");
        teams.put(new JSONObject().put("teamName", teamName).put("eventName", eventName).put("wins", new JSONArray())
                .put("points", 0).put("members", new JSONArray(ids)));
        return done("team registered");
    }

    /** Announcements newer than the given epoch milliseconds, oldest first. */
    private JSONObject announcementsAfter(long time) throws JSONException {
        JSONArray data = new JSONArray();
        for (int i = 0; i < announcements.length(); i++)
            if (Instant.parse(announcements.getJSONObject(i).getString("date")).toEpochMilli() > time)
                data.put(announcements.getJSONObject(i));
        return ok(data);
    }

    private JSONObject eventById(String eventId) throws JSONException {
        for (int i = 0; i < events.length(); i++)
            if (events.getJSONObject(i).getString("eventId").equals(eventId))
                return ok(events.getJSONObject(i));
        return fail(404, "event not found");
    }

    /** Takes a sign-up with a captcha token and sends it a fresh OTP (here: printed). */
    private JSONObject sendOtp(JSONObject params) throws JSONException {
        String email = params.getString("email"), phoneNumber = params.getString("phoneNumber");
        if (params.optString("g-recaptcha-response").isEmpty()) return fail(400, "captcha not verified");
        if (registered(email, phoneNumber)) return fail(402, "applicant already registered");
        String otp = String.format("%06d", random.nextInt(1000000));
        signUps.put(email, new JSONObject().put("name", params.getString("name")).put("phoneNumber", phoneNumber).put("otp", otp));
        System.out.println("OTP " + otp + " sent to " + email + " and " + phoneNumber);
        return done("otp sent");
    }

    private JSONObject verifyOtp(JSONObject params) throws JSONException {
        JSONObject signUp = signUps.get(params.getString("email"));
        if (signUp == null || !signUp.getString("phoneNumber").equals(params.getString("phoneNumber"))
                || !signUp.getString("otp").equals(params.getString("otp")))
            return fail(400, "invalid otp");
        signUp.put("verified", true);
        return done("otp verified");
    }

    /** Stores the applicant of a verified sign-up under the next free id. */
    private JSONObject registerApplicant(JSONObject params) throws JSONException {
        String email = params.getString("email");
        JSONObject signUp = signUps.get(email);
        if (signUp == null || !signUp.optBoolean("verified") || !signUp.getString("phoneNumber").equals(params.getString("phoneNumber")))
            return fail(400, "otp not verified");
        int last = 10000;
        for (int i = 0; i < applicants.length(); i++)
            last = Math.max(last, Integer.parseInt(applicants.getJSONObject(i).getString("id").substring(5)));
        String id = "PA17/" + (last + 1);
        JSONObject applicant = new JSONObject().put("id", id);
        for (String key : new String[]{"name", "gender", "email", "phoneNumber", "collegeName", "year", "city", "state", "rollNumber"})
            applicant.put(key, params.getString(key));
        applicants.put(applicant);
        signUps.remove(email);
        return done("applicant registered").put("id", id);
    }
}
