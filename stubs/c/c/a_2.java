// Stand-in for the Kotlin standard library's closeFinally: closes, keeping an earlier error first.
package c.c;

import java.io.Closeable;
import java.io.IOException;

public final class a_2 {

    public static void a(Closeable closeable, Throwable cause) throws IOException {
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
