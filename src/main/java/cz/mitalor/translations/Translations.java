/*
 * Static entry point shared by the whole library. initialize stores the config, DAO, preferences
 * and HTTP client, reconciles the stored locale with the device, and schedules the repeating
 * refresh services. Views inflated through TranslatingViewFactory reach applyTranslations, which
 * turns string resource ids into stored labels through getLabel and falls back to the app's own
 * strings. setLocale, updateLocaleIfChanged and updateLocaleFromDevice keep the stored locale in
 * step with the device and wipe preferences and labels when it changes. initialize must run first,
 * because every getter reads the static fields it sets.
 */
package cz.mitalor.translations;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cz.mitalor.translations.storage.TranslationDao;
import cz.mitalor.translations.model.Market;
import cz.mitalor.translations.model.TranslationEntry;
import cz.mitalor.translations.network.HttpClient;
import cz.mitalor.translations.service.LabelsService;
import cz.mitalor.translations.service.SpecialService;

import java.util.Locale;
import java.util.Set;

public class Translations {

    /**
     * Set by initialize and null before it.
     */
    private static TranslationDao storage;
    private static PreferenceStore prefs;
    private static TranslationsConfig config;
    private static Context appContext;

    public static TranslationDao getStorage() {
        return storage;
    }

    public static PreferenceStore getPreferences() {
        return prefs;
    }

    public static ResponseParser getParser(String key) {
        return config.getParser(key);
    }

    public static boolean isForceUpdate() {
        return config.isForceUpdate();
    }

    public static String getAppId() {
        return config.getAppId();
    }

    public static boolean isDevTest() {
        return config.isDevTest();
    }

    public static String getBaseUrl() {
        return config.getBaseUrl();
    }

    /**
     * Order matters here. Storage is built before the AppId check, so a null AppId throws with
     * config and storage already set. Preferences and HttpClient must exist before
     * updateLocaleIfChanged reads preferences and scheduleUpdates reads the locale.
     */
    public static void initialize(Context context, TranslationsConfig config) {
        appContext = context.getApplicationContext();
        Translations.config = config;
        storage = new TranslationDao(context);
        if (config.getAppId() == null) {
            throw new IllegalArgumentException("you have to set an AppId");
        }
        prefs = new PreferenceStore(context);
        HttpClient.init(context);
        updateLocaleIfChanged();
        scheduleUpdates();
    }

    /**
     * Does nothing until a locale is stored. Each enabled service is started at once, then given a
     * repeating RTC alarm that first fires one interval from now. Labels use request code 1, and
     * parser keys use 2, 3 and on, so each key keeps its own PendingIntent. FLAG_UPDATE_CURRENT
     * refreshes the extras of an existing one.
     */
    public static void scheduleUpdates() {
        if (getPreferences().getLocale() != null) {
            AlarmManager manager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            if (config.isLabelsServiceEnabled()) {
                Intent updateIntent = new Intent(appContext, LabelsService.class);
                appContext.startService(updateIntent);
                PendingIntent pendingIntent = PendingIntent.getService(appContext, 1, updateIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                manager.setRepeating(
                        AlarmManager.RTC, System.currentTimeMillis() + getUpdateIntervalMs(),
                        getUpdateIntervalMs(), pendingIntent);
            }
            if (config.isSpecialServiceEnabled()) {
                int counter = 2;
                for(String key: (Set<String>) config.parsers.keySet()) {
                    Intent updateIntent = new Intent(appContext, SpecialService.class);
                    updateIntent.putExtra("special_type", key);
                    appContext.startService(updateIntent);
                    PendingIntent pendingIntent = PendingIntent.getService(appContext, counter, updateIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    manager.setRepeating(
                            AlarmManager.RTC, System.currentTimeMillis() + getUpdateIntervalMs(),
                            getUpdateIntervalMs(), pendingIntent);
                    counter++;
                }
            }
        }
    }

    /**
     * Checks every attribute. A value gets a label only if it is "@" followed by a decimal
     * resource id whose type resolves to string. text and hint are set directly on TextViews. Any
     * other name goes to a handler registered under that exact name, and the handler runs only if
     * the view is an instance of its target class.
     */
    static void applyTranslations(View view, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String value = attrs.getAttributeValue(i);
            if (value.startsWith("@")) {
                String type = "";
                try {
                    // A non-numeric value such as "@null", or an id that does not resolve, throws
                    // here and leaves type empty, so the attribute is skipped.
                    type = view.getResources().getResourceTypeName(Integer.parseInt(value.substring(1)));
                } catch (Exception e) {
                }
                if (type.equals("string")) {
                    String label = getLabel(Integer.parseInt(value.substring(1)));
                    String name = attrs.getAttributeName(i);
                    if (name.equalsIgnoreCase("text")) {
                        if (view instanceof TextView) ((TextView) view).setText(label);
                    } else if (name.equalsIgnoreCase("hint")) {
                        if (view instanceof TextView) ((TextView) view).setHint(label);
                    } else {
                        AttributeHandler handler = (AttributeHandler) config.getAttributeHandlers().get(name);
                        if (handler != null && handler.getTargetClass().isInstance(view)) {
                            handler.apply(view, label);
                        }
                    }
                }
            }
        }
    }

    static TextViewAttributeHandler getTextViewHandler() {
        return config.getTextViewHandler();
    }

    /**
     * The storage key is the resource entry name, so the id of R.string.title gives "title". An
     * unknown id returns the app's own string. A stored value has each literal backslash-n
     * replaced by a space and every other backslash removed, so "A\nB" becomes "A B". A missing
     * entry or a storage failure falls back to the app's string.
     */
    public static String getLabel(int resId) {
        String key;
        String label;
        Resources resources = appContext.getResources();
        TranslationEntry entry = null;
        try {
            key = resources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException e) {
            return getDefaultString(resId);
        }
        try {
            entry = storage.getLabel(key);
        } catch (Exception e) {
        }
        if (entry != null) {
            label = entry.getValue().replace("\\n", " ").replace("\\", "");
        } else {
            label = getDefaultString(resId);
        }
        return label;
    }

    /**
     * Returns an empty string when the id does not resolve.
     */
    private static String getDefaultString(int resId) {
        String res = "";
        try {
            res = appContext.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
        }
        return res;
    }

    /**
     * Underscores are turned into dashes first, so "cs_CZ" and "cs-CZ" count as the same locale.
     * On a change it clears labels and all preferences, so the device locale and every refresh
     * time are erased too and the next refresh checks find data due.
     */
    public static void setLocale(String locale) {
        locale = LocaleUtils.toDashTag(locale);
        String prevLocale = getPreferences().getLocale();
        if (prevLocale == null || !prevLocale.equals(locale)) {
            getStorage().clearLabels();
            getPreferences().clearAll();
            getPreferences().setLocale(locale);
        }
    }

    /**
     * Acts only when autoLocale is false. It compares the device tag, for example "cs-CZ", with
     * the stored device locale. A mismatch, or no stored value, clears preferences and derives the
     * locale again.
     */
    public static void updateLocaleIfChanged() {
        if (!config.isAutoLocale()) {
            String actualLocale = LocaleUtils.toLanguageTag(Locale.getDefault());
            if (!actualLocale.equals(getPreferences().getActualLocale())) {
                getPreferences().clearAll();
                updateLocaleFromDevice();
            }
        }
    }

    /**
     * Looks first for a market with the exact device tag, then for one matching only the language
     * such as "cs", and otherwise uses "en-CC". It reschedules updates at the end, now that a
     * locale is stored.
     */
    public static void updateLocaleFromDevice() {
        if (!config.isAutoLocale()) {
            String actualLocale = LocaleUtils.toLanguageTag(Locale.getDefault());
            Market market = storage.getMarket(actualLocale);
            if (market == null) {
                market = storage.getMarketByPartialLocale(Locale.getDefault().getLanguage());
            }
            setLocale(market != null ? market.getLocale() : "en-CC");
            // stored after setLocale, whose clearAll would erase it
            getPreferences().setActualLocale(actualLocale);
            scheduleUpdates();
        }
    }

    public static long getUpdateIntervalMs() {
        return config.getUpdateIntervalMs();
    }

}
