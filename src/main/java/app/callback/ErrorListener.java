package app.callback;

/**
 * An interface for listeners that will be called when an error occurs.
 */
public interface ErrorListener{
    /**
     * Receives the failure as an Exception; implementations decide how to report or recover.
     */
    void onError(Exception e);
}
