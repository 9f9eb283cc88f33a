/*
 * Case-insensitive team-name predicate for the leaderboard adapter's filter.
 */
package in.pantheon17.ui;

import in.pantheon17.e.TeamItem;

class LeaderboardNameFilter implements com.mikepenz.fastadapter.IItemAdapter.Predicate<TeamItem> {

    final LeaderboardActivity activity;

    LeaderboardNameFilter(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean filter(TeamItem item, CharSequence query) {
        // Returns true when the team name lacks the query; for query "ab", "Alpha" gives true and
        // "Cabin" gives false.
        return !item.getTeamName().toLowerCase().contains(query.toString().toLowerCase());
    }
}
