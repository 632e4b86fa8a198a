/*
 * Log listener that forwards integer values, string values and exceptions to Crashlytics, but only
 * while a class-wide switch is on.
 */
package com.tallavia.orderpad.utils;

import com.crashlytics.android.Crashlytics;

import cz.mitalor.translations.LogListener;

public class CrashReporter implements LogListener {
	/**
	 * The flag is static, so one setEnabled call affects every instance. It starts false, so
	 * nothing is sent until it is enabled.
	 */
	private static boolean enabled = false;

	public CrashReporter() {
	}

	public static void setEnabled(boolean enabled) {
		CrashReporter.enabled = enabled;
	}

	public void logEvent(String key, int value) {
		if (enabled) {
			Crashlytics.setInt(key, value);
		}

	}

	public void logMessage(String key, String message) {
		if (enabled) {
			Crashlytics.setString(key, message);
		}

	}

	public void logException(Throwable exception) {
		if (enabled) {
			Crashlytics.logException(exception);
		}

	}
}
