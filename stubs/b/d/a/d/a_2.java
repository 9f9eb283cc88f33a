// Stand-in for the list-adapter library's click event hook: names a view of each row and is told of clicks on it.
package b.d.a.d;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import b.d.a.e_2;

public abstract class a_2<Item extends b.d.a.c.a_2<Item, ?>> {

    // The view of the row to listen on; null for none.
    public abstract View a(RecyclerView.ViewHolder viewHolder);

    public abstract void a(View view, int position, e_2<Item> adapter, Item item);
}
