// Stand-in for the view-animation library's entry point: with() starts an animation builder; AnimationPreset names its ready-made animations.
package com.appolica.flubber;

public class Flubber {
    public static AnimationBody.Builder with() {
        return new AnimationBody.Builder();
    }

    public enum AnimationPreset {
        /**
         * Only FADE_IN here, while the library has many presets.
         */
        FADE_IN
    }
}
