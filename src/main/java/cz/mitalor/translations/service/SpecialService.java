/*
 * Syncs one special translation type, named by the intent extra "special_type", with the same
 * check-then-download flow as the labels but with preferences keyed per type. After the refresh
 * interval it requests the type's last-updated date and downloads the JSON only when that date is
 * newer than the stored one. The JSON goes to the ResponseParser registered for the type, whose
 * callback returns a date to handleLoadedDate. A failed check or an undated parse retries with
 * "en-CC" while the type has never been downloaded. Later callbacks read the per-intent fields
 * type and locale, which stay consistent because HandlerService runs one intent at a time.
 */
package cz.mitalor.translations.service;

import android.content.Intent;

import cz.mitalor.translations.ResponseParser;
import cz.mitalor.translations.Translations;
import cz.mitalor.translations.network.JsonPayloadRequest;
import cz.mitalor.translations.network.HttpClient;
import cz.mitalor.translations.network.LastUpdatedRequest;

import java.util.Date;

import org.json.JSONObject;

public class SpecialService extends HandlerService {

    private String type;
    private String locale;

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent or a missing type ends the intent at once.
        if (intent == null) {
            finishIntent();
        } else {
            type = intent.getStringExtra("special_type");

            if (type == null) {
                finishIntent();
            } else {
                long expiration = Translations.getPreferences().getSpecialRefreshTime(type) + Translations.getUpdateIntervalMs();
                Date date = new Date();
                // Locale is reloaded for each intent, which undoes any earlier "en-CC" fallback.
                locale = Translations.getPreferences().getLocale();

                if (date.getTime() > expiration) {
                    requestTranslations();
                } else {
                    finishIntent();
                }
            }
        }
    }

    private void requestTranslations() {
        try {
            LastUpdatedRequest request = new LastUpdatedRequest(
                    locale,
                    type,
                    new SpecialDateListener(this),
                    new SpecialErrorListener(this));
            HttpClient.addToRequestQueue(request);
        }
        catch (Exception e) { finishIntent(); }
    }

    void handleCheckedDate(Date date) {
        if (date == null) {
            // retry with the default locale unless the type was already loaded
            if (!locale.equals("en-CC") && !Translations.getPreferences()
                    .isSpecialDownloaded(type)) {
                // After the switch the locale check above fails, so this fallback happens at most
                // once per intent.
                locale = "en-CC";
                requestTranslations();
            } else {
                finishIntent();
            }
        } else {
            long checkTime = Translations.getPreferences().getSpecialUpdateTime(type);

            if (date.getTime() > checkTime) {
                requestSpecialUpdates();
            } else {
                markChecked();
                finishIntent();
            }
        }
    }

    private void requestSpecialUpdates() {
        try {
            JsonPayloadRequest request = new JsonPayloadRequest(locale,
                    type,
                    new SpecialJsonListener(this),
                    new SpecialFallbackListener(this));
            HttpClient.addToRequestQueue(request);
        }
        catch (Exception e) { finishIntent(); }
    }

    void loadSpecialTranslations(JSONObject object) {
        // Without a parser for the type, the intent ends and no sync time is saved.
        ResponseParser parser = Translations.getParser(type);

        if (parser != null) {
            parser.parse(this, object, new SpecialLoadedCallback(this));
        } else {
            finishIntent();
        }
    }

    final void handleLoadedDate(Date date) {
        if (date != null) {
            // Once the type is marked as downloaded, later failures no longer fall back to
            // "en-CC".
            Translations.getPreferences().setSpecialDownloaded(type, true);

            saveSyncState(date);
            finishIntent();
        }
        else if (!locale.equals("en-CC") && !Translations.getPreferences()
                .isSpecialDownloaded(type)) {
            locale = "en-CC";
            // The locale check above allows this retry only while the locale isn't already
            // "en-CC".
            requestSpecialUpdates();
        }
        else
            finishIntent();
    }

    private void markChecked() {
        saveSyncState(null);
    }

    /**
     * The refresh time comes from the device clock and the update time from the server's date,
     * both stored per type.
     */
    private void saveSyncState(Date lastUpdated) {
        long time = new Date().getTime();
        Translations.getPreferences().setSpecialRefreshTime(type, time);
        if (lastUpdated != null) {
            Translations.getPreferences().setSpecialUpdateTime(type, lastUpdated.getTime());
        }
    }
}
