package in.pantheon17;

import android.app.Application;

import in.pantheon17.utils.ThemeColors;

public class Pantheon17 extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once at process start, before any activity, so Fragmentation and ThemeColors are ready.
        me.yokeyword.fragmentation.Fragmentation.FragmentationBuilder builder = me.yokeyword.fragmentation.Fragmentation.builder();
        builder.debug(false);
        builder.install();
        ThemeColors.loadColors(getResources());
    }
}
