// Stand-in for the carousel library's view: image pages that slide by themselves, on the framework's ViewAnimator.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ViewAnimator;

/**
 * Pages change only on the timer here, with no swiping and no page indicator, unlike the library's
 * view, whose pages sit in a ViewPager the user can swipe, with an indicator beneath them.
 */
public class CarouselView extends ViewAnimator {
    private int pageCount;
    private ImageListener imageListener;
    private ImageClickListener imageClickListener;
    private int slideInterval;
    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, slideInterval);
        }
    };

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        fillPages();
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
        fillPages();
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Milliseconds each page stays before the next slides in.
     */
    public void setSlideInterval(int slideInterval) {
        this.slideInterval = slideInterval;
        removeCallbacks(slide);
        postDelayed(slide, slideInterval);
    }

    /**
     * Milliseconds a page takes to slide in.
     */
    public void setPageTransformInterval(int interval) {
        setInAnimation(slide(1, 0, interval));
        setOutAnimation(slide(0, -1, interval));
    }

    private static Animation slide(float from, float to, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, from,
                Animation.RELATIVE_TO_PARENT, to, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        animation.setDuration(duration);
        return animation;
    }

    private void fillPages() {
        if (imageListener == null) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageListener.setImageForPosition(position, page);
            page.setOnClickListener(v -> {
                if (imageClickListener != null) {
                    imageClickListener.onClick(position);
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
