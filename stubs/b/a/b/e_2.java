// Stands in for the HTTP library's DefaultRetryPolicy: timeout per attempt, retries, timeout backoff.
package b.a.b;

public class e_2 {
    final int timeoutMs;
    final int retries;
    final float backoff;

    public e_2(int timeoutMs, int retries, float backoff) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
        this.backoff = backoff;
    }
}
