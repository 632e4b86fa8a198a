/*
 * Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which cannot be had from the
 * registries: only the static members the app calls. Each call is written to android.util.Log;
 * nothing is kept or sent.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.i(TAG, "log: " + message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }

    public static void setInt(String key, int value) {
        Log.i(TAG, "setInt: " + key + " = " + value);
    }

    public static void setString(String key, String value) {
        Log.i(TAG, "setString: " + key + " = " + value);
    }
}
