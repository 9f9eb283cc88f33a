// Stands in for Play services' Task: a finished result or failure, handed to each listener on the main thread.
package b.c.a.a.f;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class d_2<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final T result;
    private final Exception exception;

    public d_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public void a(Activity activity, b_2<? super T> listener) {
        if (exception == null) main.post(() -> listener.a(result));
    }

    public void a(Activity activity, a_2 listener) {
        if (exception != null) main.post(() -> listener.a(exception));
    }
}
