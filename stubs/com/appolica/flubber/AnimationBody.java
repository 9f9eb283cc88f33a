// Stand-in for the view-animation library's animation builder: a preset and a duration, played on a view through the framework's ObjectAnimator.
package com.appolica.flubber;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationBody {
    public static class Builder {
        private Flubber.AnimationPreset preset;
        private long duration;

        public Builder animation(Flubber.AnimationPreset preset) {
            this.preset = preset;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * The animation of the chosen preset on view; it runs once start() is called.
         */
        public Animator createFor(View view) {
            Animator animator = null;
            switch (preset) {
                case FADE_IN:
                    animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
                    break;
            }
            animator.setDuration(duration);
            return animator;
        }
    }
}
