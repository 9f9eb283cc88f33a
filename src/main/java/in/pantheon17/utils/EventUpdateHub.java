package in.pantheon17.utils;

/**
 * Callback with no arguments, so implementers learn only that an update happened.
 */
public interface EventLiveUpdates {
    void onEventsUpdated();
}
