/*
 * Static forwarder to one optional LogListener. While no listener is set, each call is dropped
 * silently. setListener replaces any previous listener, and passing null turns forwarding off.
 */
package cz.mitalor.translations;

public class Logger {

    /**
     * Shared by the whole process; TranslationsConfig.setLogListener sets it through setListener.
     */
    private static LogListener listener;

    public static void setListener(LogListener listener){
        Logger.listener = listener;
    }

    public static void logEvent(String event, int resId) {
        if (listener != null)
            listener.logEvent(event, resId);
    }

    public static void logMessage(String message, String level) {
        if (listener != null)
            listener.logMessage(message, level);

    }

    public static void logException(Throwable exception) {
        if (listener != null)
            listener.logException(exception);

    }
}
