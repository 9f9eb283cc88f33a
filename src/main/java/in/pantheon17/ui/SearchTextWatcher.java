/*
 * Filters the leaderboard on each text change through activity.adapter.filter; the before and
 * after hooks do nothing.
 */
package in.pantheon17.ui;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final LeaderboardActivity activity;

    SearchTextWatcher(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every change, deletions included, so clearing the field filters with an empty
        // query.
        activity.adapter.filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
