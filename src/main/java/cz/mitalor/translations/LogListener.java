/*
 * Receives the events, messages and exceptions that Logger forwards to the host app.
 */
package cz.mitalor.translations;

public interface LogListener {

    void logEvent(String event, int resId);
    void logMessage(String message, String level);
    void logException(Throwable exception);
}
