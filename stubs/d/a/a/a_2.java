// Stand-in for the fragment-stack library's setup: its builder installs the debug setting as the framework FragmentManager's debug logging.
package d.a.a;

import android.app.FragmentManager;

public class a_2 {

    public static FragmentationBuilder b() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private boolean debug;

        public FragmentationBuilder a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public void a() {
            FragmentManager.enableDebugLogging(debug);
        }
    }
}
