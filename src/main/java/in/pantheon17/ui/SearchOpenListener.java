/*
 * Opens the leaderboard search by showing the field and hiding the button, and posts keyboard
 * opening until after the field is visible.
 */
package in.pantheon17.ui;

import android.view.View;

class SearchOpenListener implements View.OnClickListener {

    final LeaderboardActivity activity;

    SearchOpenListener(LeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.searchEditText.setVisibility(View.VISIBLE);
        // Posted because focus and soft input need the field laid out after it turns VISIBLE.
        activity.binding.searchEditText.post(new ShowKeyboardRunnable(this));
        activity.binding.searchFab.hide();
    }
}
