/*
 * Kotlin Function4 used as SimpleListAdapter's bind callback for the rows of profile records.
 */
package in.pantheon17.ui;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

import in.pantheon17.R;

class ScoreRowBinder implements kotlin.jvm.functions.Function4<View, String[], Integer, Map<Integer, ? extends
        View>, kotlin.Unit> {

    final ProfileActivity activity;

    ScoreRowBinder(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Writes data[0], data[1] and data[2] into the event, rank and points views looked up by id;
     * each record needs at least three entries, and viewMap must hold all three ids given to
     * setViewIds.
     */
    @Override
    public kotlin.Unit invoke( View view,  String[] data,
                                   Integer pos, Map<Integer, ? extends
                                             View> viewMap) {
        ((TextView) viewMap.get(R.id.event_name_text_view)).setText(data[0]);
        ((TextView) viewMap.get(R.id.rank_text_view)).setText(data[1]);
        ((TextView) viewMap.get(R.id.points_text_view)).setText(data[2]);
        return null;
    }
}
