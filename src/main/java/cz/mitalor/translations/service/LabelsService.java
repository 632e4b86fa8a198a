/*
 * Runs a throttled sync of labels. Once the refresh interval has passed, it asks the server for
 * the labels' last-updated date and downloads the labels only if that date is newer than the
 * stored one. Each request's listeners post back to this service's thread and call the next step
 * here, and each branch ends in finishIntent.
 */
package cz.mitalor.translations.service;

import android.content.Intent;

import cz.mitalor.translations.Translations;
import cz.mitalor.translations.model.TranslationsResponse;
import cz.mitalor.translations.network.HttpClient;
import cz.mitalor.translations.network.LabelsRequest;
import cz.mitalor.translations.network.LastUpdatedRequest;

import java.util.Date;

public class LabelsService extends HandlerService {

    @Override
    public void onHandleIntent(Intent intent) {
        // With a stored refresh time of 1000 ms and an interval of 600 ms, expiration is 1600, so
        // a run at 1500 finishes without a request and a run at 1700 refreshes.
        long expiration = Translations.getPreferences().getLabelsRefreshTime() + Translations.getUpdateIntervalMs();
        Date date = new Date();

        if (date.getTime() > expiration) {
            refreshLabels();
        } else {
            finishIntent();
        }
    }

    private void requestLabels() {
        try {
            LastUpdatedRequest request = new LastUpdatedRequest(Translations.getPreferences()
                    .getLocale(),
                    "Labels",
                    new LabelsDateListener(this),
                    new LabelsErrorListener(this));
            HttpClient.addToRequestQueue(request);
        }
        catch (Exception e) { finishIntent(); }
    }

    /**
     * A null date comes from LabelsErrorListener; it ends the intent without touching stored
     * times.
     */
    void handleCheckedDate(Date lastUpdated) {
        if (lastUpdated == null) {
            finishIntent();
        } else {
            long checkTime = Translations.getPreferences().getLabelsUpdateTime();

            // download the labels only when the server has newer ones
            if (lastUpdated.getTime() > checkTime) {
                requestLabelUpdates();
            } else {
                // Only the refresh time moves, which postpones the next check by one interval.
                markChecked();
                finishIntent();
            }
        }
    }

    private void requestLabelUpdates() {
        try {
            LabelsRequest request = new LabelsRequest(Translations.getPreferences().getLocale(),
                    new LabelsTranslationsListener(this),
                    new LabelsFallbackListener(this));
            HttpClient.addToRequestQueue(request);
        }
        catch (Exception e) { finishIntent(); }
    }

    private void refreshLabels() {
        requestLabels();
    }

    void handleTranslations(TranslationsResponse translations) {
        // An empty result stores nothing, so the refresh time stays expired and the next intent
        // checks again right away.
        if (!translations.getItems().isEmpty()) {
            saveSyncState(translations.getLastUpdated());
        }

        finishIntent();
    }

    private void markChecked() {
        saveSyncState(null);
    }

    /**
     * The refresh time comes from the device clock and the update time from the server's date, and
     * each is compared only against values of its own kind.
     */
    private void saveSyncState(Date lastUpdated) {
        long time = new Date().getTime();
        Translations.getPreferences().setLabelsRefreshTime(time);
        if (lastUpdated != null) {
            Translations.getPreferences().setLabelsUpdateTime(lastUpdated.getTime());
        }
    }
}
