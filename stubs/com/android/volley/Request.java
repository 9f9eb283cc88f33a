// Stands in for the HTTP library's Request: sent with HttpURLConnection where it runs, answered on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class Request<T> implements Runnable {
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.Listener<T> listener;
    private final Response.ErrorListener errorListener;
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, 1f);

    protected Request(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    /** Form parameters of a POST; null sends none. */
    protected Map<String, String> getParams() {
        return null;
    }

    protected String contentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    protected byte[] body() {
        StringBuilder form = new StringBuilder();
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) form.append('&');
                // A null value is sent as the text null, unlike the library, which rejects null
                // keys and values.
                form.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8));
            }
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected abstract T parse(String response) throws Exception;

    /** Sends the request on the calling thread and hands the answer or error to the main thread. */
    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            T response = parse(send());
            main.post(() -> listener.onResponse(response));
        } catch (Exception e) {
            // Every failure arrives as a plain VolleyError, unlike the library, which uses
            // subclasses such as TimeoutError and ServerError.
            VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e.toString(), e);
            main.post(() -> errorListener.onErrorResponse(error));
        }
    }

    // With the system property pantheon.server set, its base replaces the URL's scheme and host.
    private String send() throws IOException, VolleyError {
        String server = System.getProperty("pantheon.server");
        URL target = new URL(server == null ? url : server + new URL(url).getFile());
        int timeout = retryPolicy.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            try {
                if (method == Method.POST) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", contentType());
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body());
                    }
                }
                int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // A 401 or 403 fails at once, unlike the library, which retries those as it does
                // timeouts.
                if (status / 100 != 2) throw new VolleyError("HTTP " + status + " " + answer, null);
                return answer;
            } catch (SocketTimeoutException e) {
                if (attempt >= retryPolicy.retries) throw e;
                timeout += (int) (timeout * retryPolicy.backoff);
            } finally {
                connection.disconnect();
            }
        }
    }
}
