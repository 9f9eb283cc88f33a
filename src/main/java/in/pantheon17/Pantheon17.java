package in.pantheon17;

import android.app.Application;

import in.pantheon17.utils.ThemeColors;

public class Pantheon17 extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once at process start, before any activity, so d.a.a.a_2 and ThemeColors are ready.
        d.a.a.a_2.FragmentationBuilder builder = d.a.a.a_2.b();
        builder.a(false);
        builder.a();
        ThemeColors.loadColors(getResources());
    }
}
