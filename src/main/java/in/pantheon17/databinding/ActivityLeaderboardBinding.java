/*
 * Declares the abstract leaderboard binding. It exposes the screen's texts, search field, list and
 * button, plus the included app bar binding, as public final fields. A subclass maps the layout
 * and passes everything to the constructor in parameter order. The constructor stores each view
 * once and registers the app bar as a child binding, so the app bar's pending updates are driven
 * from this binding.
 */
package in.pantheon17.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the leaderboard screen, including the included app bar. The app bar and content layout
 * are declared nullable; every other view is non-null.
 */
public abstract class ActivityLeaderboardBinding extends ViewDataBinding {

    // Layouts
    /**
     * Points text
     */
    @NonNull
    public final TextView pointsText;

    /**
     * Edit text for search
     */
    @NonNull
    public final EditText searchEditText;

    /**
     * Rank text
     */
    @NonNull
    public final TextView rankText;

    /**
     * Team item root layout
     */
    @NonNull
    public final RelativeLayout teamItemLayout;

    /**
     * Team name text
     */
    @NonNull
    public final TextView teamNameText;

    /**
     * Team list recycler view
     */
    @NonNull
    public final RecyclerView teamsRecyclerView;

    /**
     * Search FAB
     */
    @NonNull
    public final FloatingActionButton searchFab;

    /**
     * App Bar Binding
     */
    @Nullable
    public final AppBarBinding appBar;

    /**
     * The layout that hosts the included app bar. The leaderboard implementation clears its tag
     * after construction.
     */
    @Nullable
    public final LinearLayout contentLayout;

    /**
     * The parameter order differs from the field declaration order, so subclasses must follow this
     * list.
     */
    protected ActivityLeaderboardBinding(@NonNull DataBindingComponent dataBindComponent, @NonNull View root, int localFieldCount,
                                         @Nullable AppBarBinding appBar,
                                         @Nullable LinearLayout contentLayout, @NonNull TextView pointsText, @NonNull TextView rankText, @NonNull EditText searchEditText,
                                         @NonNull FloatingActionButton searchFab, @NonNull RelativeLayout teamItemLayout, @NonNull TextView teamNameText, @NonNull RecyclerView teamsRecyclerView) {

        // The local field count tells the base how many observables to track. The leaderboard
        // implementation passes 1, for the app bar.
        super(dataBindComponent, root, localFieldCount);
        this.appBar = appBar;
        // Registers the app bar as a child binding right after storing it, before the remaining
        // views are assigned.
        this.setContainedBinding(this.appBar);
        // The remaining fields are assigned in parameter order, not declaration order. Each final
        // field is written exactly once.
        this.contentLayout = contentLayout;
        this.pointsText = pointsText;
        this.rankText = rankText;
        this.searchEditText = searchEditText;
        this.searchFab = searchFab;
        this.teamItemLayout = teamItemLayout;
        this.teamNameText = teamNameText;
        this.teamsRecyclerView = teamsRecyclerView;
    }
}
