/*
 * Robolectric tests of the app's content provider through the ContentResolver. Events filtered by
 * day must come back in time order, teams must come back by points, and an unknown event must have
 * no ranks. Both tables are emptied before each test. Rows come from the event and team helpers,
 * and column reads one cursor column into an array.
 */
package in.pantheon17.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    private final ContentResolver resolver =
            RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void emptyTables() {
        // the database outlives a test in this JVM, with the rows other tests put in
        resolver.delete(Event.CONTENT_URI, null, null);
        resolver.delete(Team.CONTENT_URI, null, null);
    }

    /**
     * Builds a full event row in which only the id, day and time vary; every value is stored as a
     * string.
     */
    private static ContentValues event(String id, String day, String time) {
        ContentValues values = new ContentValues();
        values.put("eventId", id);
        values.put("name", "Event " + id);
        values.put("club", "Club");
        values.put("teamSize", "2");
        values.put("description", "About " + id);
        values.put("day", day);
        values.put("time", time);
        values.put("venue", "Hall");
        return values;
    }

    private static ContentValues team(String name, int points) {
        ContentValues values = new ContentValues();
        // teamid joins the team name and the event, for example betaQuiz, so each test team is
        // distinct.
        values.put("teamid", name + "Quiz");
        values.put("teamName", name);
        values.put("eventName", "Quiz");
        values.put("points", points);
        return values;
    }

    /**
     * Reads every remaining row and then closes the cursor, so a cursor can be passed to it only
     * once.
     */
    private static String[] column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        }
        cursor.close();
        return values.toArray(new String[0]);
    }

    @Test
    public void eventsOfOneDayComeBackInTimeOrder() {
        // Rows go in out of order and through both insert and bulkInsert, so the order seen must
        // come from the query.
        resolver.insert(Event.CONTENT_URI, event("e3", "1", "1507880000000"));
        resolver.bulkInsert(Event.CONTENT_URI, new ContentValues[]{
                event("e1", "1", "1507870000000"), event("e2", "2", "1507860000000")});
        resolver.insert(Event.CONTENT_URI, event("e4", "1", "1507875000000"));

        // No sort order is passed, yet day 1 must come back by time: 1507870000000 for e1,
        // 1507875000000 for e4 and 1507880000000 for e3. Day 2's e2 is left out, although its time
        // is the smallest.
        Cursor cursor = resolver.query(Event.CONTENT_URI, null, "day = ?", new String[]{"1"}, null);

        assertArrayEquals(new String[]{"e1", "e4", "e3"}, column(cursor, "eventId"));
    }

    @Test
    public void anUnknownEventHasNoRanks() {
        // e9 was never inserted, so the lookup must give null rather than an empty result.
        assertNull(EventRepository.getEventRanks(RuntimeEnvironment.getApplication(), "e9"));
    }

    @Test
    public void teamsComeBackByPoints() {
        resolver.bulkInsert(Team.CONTENT_URI, new ContentValues[]{
                team("alpha", 5), team("beta", 30), team("gamma", 12)});

        // No sort order is passed; the points 30, 12 and 5 must come back highest first.
        Cursor cursor = resolver.query(Team.CONTENT_URI, null, null, null, null);

        assertArrayEquals(new String[]{"beta", "gamma", "alpha"}, column(cursor, "teamName"));
    }
}
