/*
 * Runs the first launch as a single test. HomeActivity starts the welcome screen, which is shown,
 * skipped through its back dialog and has its result handed back to home. Once the start-up load
 * has set isInitialised, the home screen is shown and the latest toast is printed. show prints
 * each visible text in tree order through print and renders the window into a PNG file.
 */
package in.pantheon17;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import in.pantheon17.ui.WelcomeActivity;

/**
 * The README's start command: the app's first launch against the replacement server, printing
 * the texts of each screen and saving it as target/start-*.png. Surefire's default run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Rule
    public ReplacementServer server = new ReplacementServer();

    @Test
    public void start() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // On a first launch home starts WelcomeActivity; that intent is used both to build it and
        // to return its result.
        Intent welcomeIntent = shadowOf(home.get()).getNextStartedActivity();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, welcomeIntent).setup().get();
        show(welcome, "welcome");

        // Skipping the intro: back, then "yes" on the dialog.
        welcome.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Polls until the welcome screen finishes, for up to about 10 seconds.
        ReplacementServer.await(welcome::isFinishing);
        shadowOf(home.get()).receiveResult(welcomeIntent, shadowOf(welcome).getResultCode(), null);
        ReplacementServer.await(() -> PreferenceManager.getDefaultSharedPreferences(home.get()).contains("isInitialised"));
        show(home.get(), "home");
        // Prints "null" when no toast has been shown.
        System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // The bitmap takes the window's laid-out size; with the Config qualifiers, 360 dp at
        // xhdpi, which is 2 pixels per dp, gives a width of 720 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws; PNG is lossless, so
        // the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A gone or invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels print no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
