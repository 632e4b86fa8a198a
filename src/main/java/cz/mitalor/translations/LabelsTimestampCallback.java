/*
 * Middle step of the labels refresh. It receives the server's last-updated Date. If that date is
 * newer than the stored labels update time, it records now as the refresh time and queues the
 * labels download. Otherwise it reports success.
 */
package cz.mitalor.translations;

import com.android.volley.Response;

import java.util.Date;

final class LabelsTimestampCallback implements Response.Listener {

    final RefreshListener listener;

    LabelsTimestampCallback(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        handleTimestamp((Date) response);
    }

    public void handleTimestamp(Date date) {
        // The comparison is strict, so an equal timestamp counts as up to date. With nothing
        // stored the stored time reads 0, so any positive server time starts a download.
        if (date.getTime() > Translations.getPreferences().getLabelsUpdateTime()) {
            Translations.getPreferences().setLabelsRefreshTime((new Date().getTime()));
            RefreshScheduler.downloadSpecialData(listener);
        } else {
            listener.onRefreshComplete(false, false);
        }
    }
}
