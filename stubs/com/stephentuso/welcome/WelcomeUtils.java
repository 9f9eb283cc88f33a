// Stand-in for the welcome-screen library's parallax helper: moves a layout's views by different shares of the drag distance.
package com.stephentuso.welcome;

import android.view.View;
import android.view.ViewGroup;

public class WelcomeUtils {
    /**
     * Moves child i of view against the drag by offsetPixels * (startFactor + i * factorStep);
     * with recursive, a child that is a ViewGroup has its own children moved instead.
     */
    public static void applyParallaxEffect(View view, boolean recursive, int offsetPixels, float startFactor, float factorStep) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (recursive && child instanceof ViewGroup) {
                applyParallaxEffect(child, true, offsetPixels, startFactor, factorStep);
            } else {
                child.setTranslationX(-offsetPixels * (startFactor + i * factorStep));
            }
        }
    }
}
