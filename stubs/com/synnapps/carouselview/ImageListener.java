// Stand-in for the carousel library's page filler: puts the image of a page into its ImageView.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
