/*
 * Reports a failed last-updated request as handleCheckedDate(null), which may retry once with the
 * "en-CC" locale.
 */
package cz.mitalor.translations.service;

import com.android.volley.VolleyError;

class SpecialErrorListener extends ErrorListenerBase {

    final SpecialService owner;

    SpecialErrorListener(SpecialService service) {
        super(service);
        owner = service;
    }

    @Override
    public void onError(VolleyError error) {
        owner.handleCheckedDate(null);
    }
}
