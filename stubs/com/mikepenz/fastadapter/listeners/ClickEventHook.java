// Stand-in for the list-adapter library's click event hook: names a view of each row and is told of clicks on it.
package com.mikepenz.fastadapter.listeners;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;

public abstract class ClickEventHook<Item extends com.mikepenz.fastadapter.items.AbstractItem<Item, ?>> {

    // The view of the row to listen on; null for none.
    public abstract View onBind(RecyclerView.ViewHolder viewHolder);

    public abstract void onClick(View view, int position, FastAdapter<Item> adapter, Item item);
}
