/*
 * RecyclerView adapter that inflates one layout per item and leaves binding to caller-supplied
 * Kotlin function objects. Callers register the child view ids with setViewIds. Each ViewHolder
 * looks them up once when created and passes the id-to-view map, the item view, the item and its
 * position to the bind listener. Click and long-click listeners receive the item and its adapter
 * position. The nested Companion reads a raw resource into a string as UTF-8.
 */
package in.pantheon17.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimpleListAdapter<T> extends RecyclerView.Adapter<SimpleListAdapter<T>.ViewHolder> {
    public static final Companion Companion = new Companion();
    private kotlin.jvm.functions.Function4<? super View, ? super T, ? super Integer, ? super Map<Integer, ? extends View>, kotlin.Unit> bindListener;
    private kotlin.jvm.functions.Function2<? super T, ? super Integer, kotlin.Unit> clickListener;
    private final Context context;
    private final List<T> items;
    private kotlin.jvm.functions.Function2<? super T, ? super Integer, kotlin.Unit> longClickListener;
    private final int layoutResId;
    /**
     * Read in each ViewHolder constructor, so setViewIds must be called before holders are
     * created; holders made earlier keep their old lookups.
     */
    private List<Integer> viewIds = new ArrayList();

    public static final String readRawResource(Resources resources, int rawResID) throws IOException {
        return Companion.readRawResource(resources, rawResID);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Insertion-ordered, so the map follows the order of the ids given to setViewIds; an id
         * missing from the layout maps to null.
         */
        private Map<Integer, View> views = new LinkedHashMap();

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // Look up every registered view id once and keep it for binding
            for (Integer viewId : viewIds) {
                views.put(viewId, itemView.findViewById(viewId.intValue()));
            }
        }

        public final void bind(int position) {
            kotlin.jvm.functions.Function4 listener = bindListener;
            // Without a bind listener the row shows the inflated layout unchanged.
            if (listener != null) {
                listener.invoke(itemView, SimpleListAdapter.this.getItems().get(position), Integer.valueOf(position), this.views);
            }
        }

        @Override
        public void onClick(View v) {
            kotlin.jvm.functions.Function2 listener = clickListener;
            if (listener != null) {
                // getAdapterPosition is read at click time, so the item reported is the one
                // currently at that position.
                listener.invoke(SimpleListAdapter.this.getItems().get(getAdapterPosition()), Integer.valueOf(getAdapterPosition()));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            kotlin.jvm.functions.Function2 listener = longClickListener;
            if (listener != null) {
                listener.invoke(SimpleListAdapter.this.getItems().get(getAdapterPosition()), Integer.valueOf(getAdapterPosition()));
            }
            // Returns true even with no listener, so the long press is always consumed.
            return true;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final String readRawResource(Resources resources, int rawResID) throws IOException {
            Reader inputStreamReader = new InputStreamReader(resources.openRawResource(rawResID), kotlin.text.Charsets.UTF_8);
            // An InputStreamReader is never a BufferedReader, so this always wraps it with an
            // 8192-character buffer.
            BufferedReader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
            Throwable failure = null;
            try {
                return kotlin.io.TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // Closes the reader; if reading failed, a failure while closing is added as
                // suppressed to the original exception instead of replacing it.
                kotlin.io.CloseableKt.closeFinally(bufferedReader, failure);
            }
        }
    }

    public SimpleListAdapter(Context context, List<? extends T> itemList, int layoutResId) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it show up in the adapter
        // and need the usual notify calls.
        this.items = (List<T>) itemList;
        this.layoutResId = layoutResId;
    }

    public final List<T> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public SimpleListAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(this.layoutResId, parent, false);
        return new ViewHolder(view);
    }

    public final void setViewIds(int... viewsList) {
        // Replaces any earlier ids; only holders created after this call use them.
        this.viewIds = kotlin.collections.ArraysKt.asList(viewsList);
    }

    @Override
    public void onBindViewHolder(SimpleListAdapter<T>.ViewHolder holder, int position) {
        if (holder != null) {
            holder.bind(position);
        }
    }

    public final void setBindListener(kotlin.jvm.functions.Function4<? super View, ? super T, ? super Integer, ? super Map<Integer, ? extends View>, kotlin.Unit> listener) {
        this.bindListener = listener;
    }

    public final void setClickListener(kotlin.jvm.functions.Function2<? super T, ? super Integer, kotlin.Unit> listener) {
        this.clickListener = listener;
    }

    public final void setLongClickListener(kotlin.jvm.functions.Function2<? super T, ? super Integer, kotlin.Unit> listener) {
        this.longClickListener = listener;
    }
}
