/*
 * Success handler for the enabled-markets request. It records now as the markets refresh time,
 * which restarts the interval refreshMarketsIfDue checks, then reports success. The response's
 * content is not read here.
 */
package cz.mitalor.translations;

import com.android.volley.Response;

import cz.mitalor.translations.model.MarketsResponse;

import java.util.Date;

final class SpecialResponseCallback implements Response.Listener {

    final RefreshListener listener;

    SpecialResponseCallback(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        handleSpecialResponse((MarketsResponse) response);
    }

    public void handleSpecialResponse(MarketsResponse response) {
        Translations.getPreferences().setMarketsRefreshTime(new Date().getTime());
        listener.onRefreshComplete(false, false);
    }
}
