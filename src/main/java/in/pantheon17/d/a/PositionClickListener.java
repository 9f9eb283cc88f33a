/*
 * Wraps a callback and a fixed list position so each View click forwards that stored position and
 * the clicked view to the callback.
 */
package in.pantheon17.d.a;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface Listener {
        void onItemClick(int position,View v);
    }

    public PositionClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;

    }
    final Listener listener;

    final int position;

    @Override
    public void onClick(View v) {
        this.listener.onItemClick(position,v);
    }

}
