/*
 * Ends the current labels intent when the labels download fails, leaving the stored sync times
 * unchanged.
 */
package cz.mitalor.translations.service;

import com.android.volley.VolleyError;

class LabelsFallbackListener extends ErrorListenerBase {

    final LabelsService owner;

    LabelsFallbackListener(LabelsService service) {
        super(service);
        this.owner = service;
    }

    @Override
    public void onError(VolleyError error) {
        owner.finishIntent();
    }
}
