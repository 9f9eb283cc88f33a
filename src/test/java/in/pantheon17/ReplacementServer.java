/*
 * JUnit rule around FestServer. before starts the server and publishes its address in the
 * pantheon.server system property, and after clears the property and stops the server. await is a
 * static polling helper that tests also use without the rule.
 */
package in.pantheon17;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import server.FestServer;

/**
 * Starts the replacement web server on a free port and points the app's addresses at it.
 */
public class ReplacementServer extends ExternalResource {

    public FestServer server;

    @Override
    protected void before() throws Throwable {
        server = FestServer.start(0);
        System.setProperty("pantheon.server", "http://127.0.0.1:" + server.port());
    }

    @Override
    protected void after() {
        System.clearProperty("pantheon.server");
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, since answers come back on it from other
     * threads.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 20 ms, about 10 seconds; it returns either way, so callers
        // must assert afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
