// Stand-in for the fragment-stack library's setup: its builder installs the debug setting as the framework FragmentManager's debug logging.
package me.yokeyword.fragmentation;

import android.app.FragmentManager;

public class Fragmentation {

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private boolean debug;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public void install() {
            FragmentManager.enableDebugLogging(debug);
        }
    }
}
