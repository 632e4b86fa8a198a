/*
 * Ends the current special intent when the special JSON download fails, leaving stored sync times
 * unchanged.
 */
package cz.mitalor.translations.service;

import com.android.volley.VolleyError;

class SpecialFallbackListener extends ErrorListenerBase {

    final SpecialService owner;

    SpecialFallbackListener(SpecialService service) {
        super(service);
        this.owner = service;
    }

    @Override
    public void onError(VolleyError error) {
        owner.finishIntent();
    }
}
