/*
 * Wraps one private SharedPreferences file. It holds the chosen locale, the device locale and the
 * refresh and update times for labels, markets and each special type. Setters write through apply.
 * Getters return null for locales, 0 for times and false for downloaded flags when nothing is
 * stored. clearAll wipes every key, and Translations uses it whenever the locale changes.
 */
package cz.mitalor.translations;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private SharedPreferences prefs;

    public PreferenceStore(Context context) {
        // This one file holds every locale and timestamp.
        prefs = context.getSharedPreferences("cz.mitalor.translations.PREF", Context.MODE_PRIVATE);

    }

    public void clearAll(){
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read made straight after this call sees the cleared state.
        prefs.edit().clear().apply();
    }

    public String getLocale() {
        return prefs.getString("pref_locale", null);
    }

    public String getActualLocale() {
        return prefs.getString("pref_locale_actual", null);
    }

    public void setLocale(String locale) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_locale", locale);
        editor.apply();
    }

    public void setActualLocale(String locale) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_locale_actual", locale);
        editor.apply();
    }

    /**
     * Reads 0 when never set, so refreshLabelsIfDue finds the labels due as soon as the current
     * time exceeds the update interval.
     */
    public long getLabelsRefreshTime() {
        return prefs.getLong("pref_labels_refresh_time", 0);
    }

    /**
     * The key is the prefix plus the type, so type "news" reads pref_special_refresh_time_news.
     */
    public long getSpecialRefreshTime(String type) {
        return prefs.getLong("pref_special_refresh_time_" + type, 0);
    }

    public long getLabelsUpdateTime() {
        return prefs.getLong("pref_labels_update_time", 0);
    }

    /**
     * No underscore separates the type here, so type "news" reads pref_special_update_timenews;
     * setSpecialUpdateTime writes the same key.
     */
    public long getSpecialUpdateTime(String type) {
        return prefs.getLong("pref_special_update_time" + type, 0);
    }

    public long getMarketsRefreshTime() {
        return prefs.getLong("pref_markets_refresh_time", 0);
    }

    public boolean isSpecialDownloaded(String type) {
        return prefs.getBoolean("pref_special_downloaded_" + type, false);
    }

    public void setLabelsRefreshTime(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("pref_labels_refresh_time", time);
        editor.apply();
    }

    public void setSpecialRefreshTime(String type, long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("pref_special_refresh_time_" + type, time);
        editor.apply();
    }

    public void setSpecialUpdateTime(String type, long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("pref_special_update_time" + type, time);
        editor.apply();
    }

    public void setLabelsUpdateTime(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("pref_labels_update_time", time);
        editor.apply();
    }

    public void setMarketsRefreshTime(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("pref_markets_refresh_time", time);
        editor.apply();
    }

    public void setSpecialDownloaded(String type, boolean downloaded) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_special_downloaded_" + type, downloaded);
        editor.apply();
    }
}
