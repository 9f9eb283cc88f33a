/*
 * Supplies carousel images by position, using drawable ids from the HomeFragment's imageIds array,
 * so position must be a valid index into that array.
 */
package in.pantheon17.ui;

import android.widget.ImageView;

import com.synnapps.carouselview.ImageListener;

class CarouselImageListener implements ImageListener {
    CarouselImageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

    @Override
    public void setImageForPosition(int position, ImageView imageView) {
        imageView.setImageResource(fragment.imageIds[position]);
    }
}
