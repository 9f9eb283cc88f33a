// Stand-in for the carousel library's page click listener: told the index of the clicked page.
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
