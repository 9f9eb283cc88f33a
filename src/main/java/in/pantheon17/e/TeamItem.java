/*
 * Wraps one team's name, points and rank as a FastAdapter row. getViewHolder inflates the team
 * layout into a binding, and bindView hands the whole item to that binding through the holder.
 * getType gives the adapter the row's type id. loadTeams builds the list from the team provider
 * and numbers the rows by cursor order.
 */
package in.pantheon17.e;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.pantheon17.R;
import in.pantheon17.data.Team;
import in.pantheon17.databinding.ItemTeamBinding;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * One leaderboard row: a team, its points and its rank.
 */
@Getter
public class TeamItem extends com.mikepenz.fastadapter.items.AbstractItem<TeamItem, TeamItem.TeamViewHolder> {

    private String teamName;
    private int points, position;

    public TeamItem(String teamName, int points, int position) {
        this.teamName = teamName;
        this.points = points;
        this.position = position;
    }

    @Override
    public TeamViewHolder getViewHolder(View v) {
        // Inflating with attachToParent false leaves adding the root to the recycler.
        ItemTeamBinding teamItemBinding =
                ItemTeamBinding.inflate(LayoutInflater.from(v.getContext()), (ViewGroup) v.getParent(), false);
        return new TeamViewHolder(teamItemBinding);
    }

    @Override
    public void bindView(TeamViewHolder holder, List list) {
        super.bindView(holder, list);
        holder.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_team;
    }

    @Override
    public int getType() {
        return R.id.team_item_main_layout;
    }

    /**
     * Keeps the binding so that bind can set a new team on a recycled row without inflating again.
     */
    public static class TeamViewHolder extends RecyclerView.ViewHolder {
        public ItemTeamBinding binding;

        TeamViewHolder(ItemTeamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TeamItem item) {
            binding.setTeam(item);
        }
    }

    /**
     * The provider returns the highest points first, so a team's rank is its place in that order.
     */
    public static List<TeamItem> loadTeams(Context context) {
        // loadInBackground runs the query on the calling thread. getPosition is 0-based, so the
        // first row gets rank 1 and the third row rank 3; an empty cursor gives an empty list.
        List<TeamItem> teamItems = new ArrayList<>();
        Cursor cursor = new CursorLoader(context, Team.CONTENT_URI, null, null, null, null).loadInBackground();
        while (cursor.moveToNext()) {
            teamItems.add(new TeamItem(cursor.getString(cursor.getColumnIndex("teamName")),
                    cursor.getInt(cursor.getColumnIndex("points")), cursor.getPosition() + 1));
        }
        // The cursor is closed once every row has been copied into items, so the returned list
        // does not depend on it.
        cursor.close();
        return teamItems;
    }
}
