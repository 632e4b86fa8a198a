/*
 * Last step of the labels refresh. When the labels download succeeds, it stores the response's
 * last-updated time as the labels update time and reports success to the RefreshListener.
 */
package cz.mitalor.translations;

import com.android.volley.Response;

import cz.mitalor.translations.model.LabelsResponse;

final class LabelsResponseCallback implements Response.Listener {

    final RefreshListener listener;

    LabelsResponseCallback(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        // The cast is unchecked, so any object other than a LabelsResponse throws
        // ClassCastException here.
        handleLabelsResponse((LabelsResponse) response);
    }

    public void handleLabelsResponse(LabelsResponse response) {
        Translations.getPreferences().setLabelsUpdateTime(response.getLastUpdated().getTime());
        listener.onRefreshComplete(false, false);
    }
}
