/*
 * Starts the labels and markets refresh chains by queueing Volley requests once the update
 * interval has passed. For labels, a LastUpdatedRequest goes to LabelsTimestampCallback, which may
 * call downloadSpecialData to queue a LabelsRequest answered by LabelsResponseCallback. For
 * markets, an EnabledMarketsRequest goes to SpecialResponseCallback. Both chains end by calling
 * the caller's onRefreshComplete from a success or error callback.
 */
package cz.mitalor.translations;

import cz.mitalor.translations.network.EnabledMarketsRequest;
import cz.mitalor.translations.network.HttpClient;
import cz.mitalor.translations.network.LabelsRequest;
import cz.mitalor.translations.network.LastUpdatedRequest;

import java.util.Date;

public class RefreshScheduler {

    public static boolean refreshLabelsIfDue(RefreshListener listener) {
        boolean due = false;
        long refreshTime = new Date().getTime();
        // Example: with a last refresh at 1,000,000 ms and the default 600,000 ms interval, the
        // labels are due only once now exceeds 1,600,000. The labels refresh time is written only
        // when the server reports newer data, so an up-to-date answer leaves the labels due on the
        // next call.
        if (refreshTime > (Translations.getPreferences().getLabelsRefreshTime() + Translations.getUpdateIntervalMs())) {
            downloadLabels(listener);
            due = true;
        }
        return due;
    }

    private static void downloadLabels(RefreshListener listener) {
        String locale = Translations.getPreferences().getLocale();
        LastUpdatedRequest request = new LastUpdatedRequest(locale, "Labels", new LabelsTimestampCallback(listener), new LabelsErrorCallback(listener));
        HttpClient.addToRequestQueue(request);
    }

    static void downloadSpecialData(RefreshListener listener) {
        String locale = Translations.getPreferences().getLocale();
        LabelsRequest request = new LabelsRequest(locale, new LabelsResponseCallback(listener), new SpecialErrorCallback(listener));
        HttpClient.addToRequestQueue(request);
    }

    public static boolean refreshMarketsIfDue(RefreshListener listener) {
        boolean due = false;
        long refreshTime = new Date().getTime();
        // The markets refresh time is set only by a successful markets response, so after an error
        // the markets stay due.
        if (refreshTime > (Translations.getPreferences().getMarketsRefreshTime() + Translations.getUpdateIntervalMs())) {
            downloadMarkets(listener);
            due = true;
        }
        return due;
    }

    private static void downloadMarkets(RefreshListener listener) {
        EnabledMarketsRequest request = new EnabledMarketsRequest(new SpecialResponseCallback(listener), new MarketsErrorCallback(listener));
        HttpClient.addToRequestQueue(request);
    }

}
