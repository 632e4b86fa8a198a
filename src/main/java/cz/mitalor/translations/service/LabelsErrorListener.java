/*
 * Turns a failed last-updated request into handleCheckedDate(null), which ends the current labels
 * intent.
 */
package cz.mitalor.translations.service;

import com.android.volley.VolleyError;

class LabelsErrorListener extends ErrorListenerBase {

    final LabelsService owner;

    LabelsErrorListener(LabelsService service) {
        super(service);
        this.owner = service;
    }

    @Override
    public void onError(VolleyError error) {
        owner.handleCheckedDate(null);
    }
}
