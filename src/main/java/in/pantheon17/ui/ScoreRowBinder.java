package in.pantheon17.ui;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

import in.pantheon17.R;

class ScoreRowBinder implements c.d.a.c_2<View, String[], Integer, Map<Integer, ? extends
        View>, c.e_2> {

    final ProfileActivity activity;

    ScoreRowBinder(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * data needs at least three entries: event name, rank, points. viewMap must contain all three
     * ids registered through setViewIds.
     */
    @Override
    public c.e_2 a( View view,  String[] data,
                                   Integer pos, Map<Integer, ? extends
                                             View> viewMap) {
        ((TextView) viewMap.get(R.id.event_name_text_view)).setText(data[0]);
        ((TextView) viewMap.get(R.id.rank_text_view)).setText(data[1]);
        ((TextView) viewMap.get(R.id.points_text_view)).setText(data[2]);
        return null;
    }
}
