/*
 * Static UI helpers: translated toasts, date and price formatting, a connectivity check, soft
 * keyboard control, and text with accents removed and letters lower-cased. Each helper stands
 * alone and none of them keeps any state.
 */
package com.tallavia.orderpad.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cz.mitalor.translations.LocaleUtils;
import cz.mitalor.translations.Translations;

import java.text.Normalizer;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class UiUtils {
	/**
	 * messageCode is a Translations label id. centered places the toast in the middle of the
	 * screen instead of the default position.
	 */
	public static void showToast(Context context, int messageCode, boolean centered) {
		// Duration is always LENGTH_SHORT.
		Toast toast = Toast.makeText(context, Translations.getLabel(messageCode), Toast.LENGTH_SHORT);
		if (centered) {
			toast.setGravity(Gravity.CENTER, 0, 0);
		}

		toast.show();
	}

	/**
	 * This overload always centers the toast.
	 */
	public static void showToast(Context context, int messageCode) {
		showToast(context, messageCode, true);
	}

	public static String formatDate(Date date) {
		// Two-digit day and month and a four-digit year, separated by dots. A new formatter is
		// made on each call.
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		return format.format(date);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Returns false both when there is no active network and when one exists but isn't
		// connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public static String removeDiacritics(String str) {
		if (str == null) {
			return null;
		} else {
			// NFD splits an accented letter into its base letter plus a combining mark, which the
			// pattern then deletes, so "Čáp" becomes "cap".
			String normalized = Normalizer.normalize(str, Normalizer.Form.NFD);
			Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
			return pattern.matcher(normalized).replaceAll("").toLowerCase();
		}
	}

	public static void showKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly. Because this call
		// toggles, it hides a keyboard that is already shown.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	public static void hideKeyboard(Activity activity) {
		try {
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus is null when no view has focus. The resulting exception is
			// swallowed, so the call simply does nothing.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception ignored) {
		}

	}

	public static String formatPrice(String locale, String currency, double price) {
		Locale formatLocale = null;

		try {
			formatLocale = LocaleUtils.parseLocale(locale);
		} catch (Exception e) {
			// Any failure to parse the locale falls back to the device default.
			formatLocale = Locale.getDefault();
		}

		try {
			NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(formatLocale);
			// Currency.getInstance throws for an unknown or null code, which sends the call to the
			// plain fallback below.
			currencyFormat.setCurrency(Currency.getInstance(currency));
			return currencyFormat.format(price);
		} catch (Exception e) {
			// The fallback prints two decimals and then the raw currency string, so 12.5 with EUR
			// gives "12.50 EUR" in a locale that uses a decimal point.
			return String.format(formatLocale, "%.2f %s", price, currency);
		}
	}
}
