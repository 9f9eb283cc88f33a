/*
 * Covers the leaderboard screen: teams ranked by points, searching by name, and the order in which
 * back closes things. The team table is emptied before each test. It is then filled either by the
 * app's start-up data and sync jobs, answered through the ReplacementServer rule, or directly
 * through TeamContract.insertTeams. rows() turns what the list shows into "rank name points"
 * strings so assertions compare plain lists. openWithOwnTeams() inserts three known teams, opens
 * the screen and taps the search button, which the search and back tests both rely on.
 */
package in.pantheon17.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.pantheon17.HomeActivity;
import in.pantheon17.R;
import in.pantheon17.ReplacementServer;
import in.pantheon17.data.Team;
import in.pantheon17.data.TeamContract;
import in.pantheon17.e.TeamItem;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Rule
    public ReplacementServer server = new ReplacementServer();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void emptyTeamTable() {
        // the database outlives a test in this JVM
        context.getContentResolver().delete(Team.CONTENT_URI, null, null);
    }

    /** Each shown row as "rank name points". */
    private static List<String> rows(LeaderboardActivity board) {
        // Rows are read from the first child of teams_recycler_view, and each row's rank, name and
        // points from the first child of that row, in that order.
        ViewGroup list = (ViewGroup) ((ViewGroup) board.findViewById(R.id.teams_recycler_view)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            rows.add(((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText()
                    + " " + ((TextView) row.getChildAt(2)).getText());
        }
        return rows;
    }

    private static int points(String row) {
        // Points are the text after the last space; for example "3 Team_Beta 80" gives 80.
        return Integer.parseInt(row.substring(row.lastIndexOf(' ') + 1));
    }

    private LeaderboardActivity openWithOwnTeams() throws Exception {
        // org.json accepts these unquoted keys and values. Blue_Whales has the most points and
        // must rank first.
        TeamContract.insertTeams(context, new JSONArray("[{teamName: Red_Rockets, eventName: eureka, wins: [], points: 40},"
                + "{teamName: Blue_Whales, eventName: eureka, wins: [], points: 90},"
                + "{teamName: redshift, eventName: codezilla, wins: [], points: 10}]"));
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        // The tests start with the search box already opened by this tap.
        board.findViewById(R.id.search_fab).performClick();
        ReplacementServer.await(() -> true);
        return board;
    }

    private static List<String> search(LeaderboardActivity board, String text, int expectedRows) throws Exception {
        ((TextView) board.findViewById(R.id.search_edit_text)).setText(text);
        // The row count shows that the filter has run; the rows are then read again for the
        // caller.
        ReplacementServer.await(() -> rows(board).size() == expectedRows);
        return rows(board);
    }

    @Test
    public void feedButtonOpensStartUpAndSyncedTeamsByPointsWithRanks() throws Exception {
        // The key is WelcomeActivity's full class name, written as a literal.
        context.getSharedPreferences("welcome_screen", Context.MODE_PRIVATE).edit()
                .putBoolean("in.pantheon17.ui.WelcomeActivity", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 10 teams from the start-up data, 2 more from the teamsFullSync job after the feed sync
        ReplacementServer.await(() -> TeamItem.loadTeams(context).size() == 12
                && PreferenceManager.getDefaultSharedPreferences(context).contains("isInitialised"));
        ((AHBottomNavigation) home.findViewById(R.id.navigation)).setCurrentItem(2);
        home.findFragment(FeedFragment.class).binding.addFab.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LeaderboardActivity.class.getName(), intent.getComponent().getClassName());

        // The intent from the add button is replayed into a new LeaderboardActivity, which must
        // list all 12 teams.
        List<String> rows = rows(Robolectric.buildActivity(LeaderboardActivity.class, intent).setup().get());
        assertEquals(12, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            // Ranks must run 1, 2, 3 and so on in list order, and points may never rise down the
            // list; rows.toString() is the failure message, so the whole list is shown.
            assertTrue(rows.toString(), rows.get(i).startsWith((i + 1) + " "));
            assertTrue(rows.toString(), i == 0 || points(rows.get(i)) <= points(rows.get(i - 1)));
        }
        assertTrue(rows.contains("3 Team_Beta 80"));
        // A team with 0 points must still be listed, at whatever rank it lands.
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.endsWith(" CodeCrafters 0")));
    }

    @Test
    public void searchKeepsTeamsWhoseNamesContainTheTextAndClearingShowsAll() throws Exception {
        LeaderboardActivity board = openWithOwnTeams();
        List<String> all = Arrays.asList("1 Blue_Whales 90", "2 Red_Rockets 40", "3 redshift 10");
        assertEquals(all, rows(board));
        TextView searchBox = board.findViewById(R.id.search_edit_text);
        // After the tap the search button is hidden, the box is shown and focused, and the soft
        // keyboard is up.
        assertEquals(View.GONE, board.findViewById(R.id.search_fab).getVisibility());
        assertEquals(View.VISIBLE, searchBox.getVisibility());
        assertTrue(searchBox.hasFocus());
        assertTrue(shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .isSoftInputVisible());

        // Matching ignores case, so "RED" keeps Red_Rockets and redshift, and they keep their
        // ranks 2 and 3 rather than being renumbered.
        assertEquals(Arrays.asList("2 Red_Rockets 40", "3 redshift 10"), search(board, "RED", 2));
        assertEquals(Arrays.asList(), search(board, "orange", 0));
        // Clearing the text shows all three teams again.
        assertEquals(all, search(board, "", 3));
    }

    @Test
    public void backClosesTheSearchBoxFirstThenTheScreen() throws Exception {
        LeaderboardActivity board = openWithOwnTeams();
        // The first back press only closes the search box and brings the button back; the second
        // finishes the activity.
        board.onBackPressed();
        assertEquals(View.GONE, board.findViewById(R.id.search_edit_text).getVisibility());
        assertEquals(View.VISIBLE, board.findViewById(R.id.search_fab).getVisibility());
        assertFalse(board.isFinishing());
        board.onBackPressed();
        assertTrue(board.isFinishing());
    }
}
