package cz.mitalor.translations;

import com.a.a.v;

import cz.mitalor.translations.model.MarketsResponse;

import java.util.Date;

final class SpecialResponseCallback implements v {

    final RefreshListener listener;

    SpecialResponseCallback(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object response) {
        handleSpecialResponse((MarketsResponse) response);
    }

    /**
     * Records the local clock, not a server time, so the next markets check waits one full
     * interval.
     */
    public void handleSpecialResponse(MarketsResponse response) {
        Translations.getPreferences().setMarketsRefreshTime(new Date().getTime());
        listener.onRefreshComplete(false, false);
    }
}
