// Stand-in for the bottom-navigation library's bar: a row of tabs with a current item, a selection listener, coloured mode and badges.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {
    private final List<TextView> tabs = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentItem;
    private boolean colored;
    private TitleState titleState;
    private final GradientDrawable badgeBackground = new GradientDrawable();

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        badgeBackground.setCornerRadius(100);
        badgeBackground.setColor(0xFFF63D2B);
    }

    /**
     * Package-private here and takes a title, icon and colour, while the library's addItem is
     * public and takes an AHBottomNavigationItem.
     */
    void addItem(CharSequence title, Drawable icon, int color) {
        final int position = tabs.size();
        FrameLayout frame = new FrameLayout(getContext());
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        frame.setOnClickListener(v -> setCurrentItem(position));
        frame.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView badge = new TextView(getContext());
        badge.setTextSize(10);
        badge.setTextColor(0xFFFFFFFF);
        badge.setPadding(8, 0, 8, 0);
        badge.setBackground(badgeBackground);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = 40;
        frame.addView(badge, badgeParams);
        addView(frame, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
        badges.add(badge);
        titles.add(title);
        colors.add(color);
        refresh();
    }

    public void setCurrentItem(int position) {
        if (listener != null && !listener.onTabSelected(position, position == currentItem)) {
            return;
        }
        currentItem = position;
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setColored(boolean colored) {
        this.colored = colored;
        refresh();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refresh();
    }

    public void setNotificationBackgroundColor(int color) {
        badgeBackground.setColor(color);
    }

    public void setNotificationBackgroundColorResource(int colorRes) {
        setNotificationBackgroundColor(getContext().getColor(colorRes));
    }

    public void setNotification(String text, int position) {
        setNotification(new AHNotification(text), position);
    }

    /**
     * A null badge, or one without text, clears the tab's badge.
     */
    public void setNotification(AHNotification badge, int position) {
        TextView view = badges.get(position);
        boolean shown = badge != null && badge.text != null && !badge.text.isEmpty();
        view.setText(shown ? badge.text : null);
        view.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * The current item survives the activity's recreation, like the other views' state.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putInt("currentItem", currentItem);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(((Bundle) state).getParcelable("superState"));
        currentItem = ((Bundle) state).getInt("currentItem");
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean selected = i == currentItem;
            tab.setText(titleState == TitleState.ALWAYS_HIDE ? null : titles.get(i));
            tab.setTextColor(colored ? 0xFFFFFFFF : colors.get(i));
            tab.setAlpha(selected ? 1f : 0.6f);
            tab.setSelected(selected);
        }
        if (colored && currentItem < colors.size()) {
            setBackgroundColor(colors.get(currentItem));
        }
    }

    public enum TitleState {
        /**
         * Only ALWAYS_HIDE here, and a null state shows titles. The library also has states such
         * as ALWAYS_SHOW and SHOW_WHEN_ACTIVE.
         */
        ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }
}
