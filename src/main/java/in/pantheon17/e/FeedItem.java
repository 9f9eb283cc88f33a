/*
 * Holds one feed entry as a FastAdapter list item bound to the item_feed data-binding layout, and
 * loads entries from the feed table through the provider. loadFeeds chooses between all entries
 * and subscribed ones, picks one ThemeColors color as the variant for the whole list, and passes
 * each row's raw time through formatTime in the constructor. Lombok generates getters for every
 * field.
 */
package in.pantheon17.e;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.pantheon17.data.Feed;
import in.pantheon17.databinding.ItemFeedBinding;
import in.pantheon17.utils.ThemeColors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import lombok.Getter;

@Getter
public class FeedItem extends com.mikepenz.fastadapter.items.AbstractItem<FeedItem, FeedItem.FeedViewHolder> {

    private String eventId, title, message, time;
    /**
     * A color value from ThemeColors, the same for every item built by one loadFeeds call.
     */
    private int variant;

    public FeedItem(String eventId, String title, String message, String time, int variant) {
        this.eventId = eventId;
        this.title = title;
        this.message = message;
        this.time = formatTime(time);
        this.variant = variant;
    }

    @Override
    public FeedViewHolder getViewHolder(View v) {
        ItemFeedBinding feedItemBinding =
                ItemFeedBinding.inflate(LayoutInflater.from(v.getContext()),
                        (ViewGroup) v.getParent(), false);
        return new FeedViewHolder(feedItemBinding);
    }

    /**
     * Only the exact type "subscribed_feed" filters to subscribed = 1 and switches the variant;
     * any other value returns every entry, and a null type throws NullPointerException. Rows come
     * in the provider's default order, time text descending.
     */
    public static List<FeedItem> loadFeeds(Context context, String type) {
        String[] selectionArgs = null;
        String selection = null;
        int variant = ThemeColors.instance.getNiceYellowBlackColor();

        if (type.equals("subscribed_feed")) {
            selectionArgs = new String[]{"1"};
            selection = "subscribed = ?";
            variant = ThemeColors.instance.getPrimaryBlackColor();
        }

        List<FeedItem> feedItems = new ArrayList<>();

        Cursor cursor = new CursorLoader(context, Feed.CONTENT_URI, null, selection,
                selectionArgs, null).loadInBackground();

        // An empty result returns an empty list after the cursor is closed.
        if(!cursor.moveToFirst()){
            cursor.close();
            return feedItems;
        }
        do {
            String eventId = cursor.getString(cursor.getColumnIndex("eventId"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String message = cursor.getString(cursor.getColumnIndex("message"));
            String time = cursor.getString(cursor.getColumnIndex("time"));

            feedItems.add(
                    new FeedItem(eventId, title, message, time, variant)
            );
        } while (cursor.moveToNext());
        cursor.close();
        return feedItems;
    }

    /**
     * Parses time from millis to system readable indian format
     * @param time String time in miliis to be parsed
     *
     * @return parsed form
     */
    private static String formatTime(String time) {
        long millis;

        try {
            millis = Long.valueOf(time);
        } catch (Exception ex) {
            Log.e("FeedItem", "parseTime: ", ex.getCause());
            // Unlike EventItem, an unparsable time falls back to the current moment, so the entry
            // still shows a date.
            millis = System.currentTimeMillis();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM \u2022 hh:mm aa");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        Date date = new Date();
        date.setTime(millis);

        // Upper-casing capitalises the month and the AM/PM marker, e.g. 0 ms becomes "01 JAN •
        // 05:30 AM" in India time under an English locale.
        return sdf.format(date).toUpperCase();
    }

    @Override
    public void bindView(FeedViewHolder holder, List list) {
        super.bindView(holder, list);
        holder.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return in.pantheon17.R.layout.item_feed;
    }

    @Override
    public int getType() {
        // The layout id serves as the view-type key shared by all FeedItems.
        return in.pantheon17.R.id.feed_item_main_layout;
    }
  
    public static class FeedViewHolder extends RecyclerView.ViewHolder {
        public ItemFeedBinding binding;

        FeedViewHolder(ItemFeedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(FeedItem item) {
            binding.setListItem(item);
        }
    }
}
