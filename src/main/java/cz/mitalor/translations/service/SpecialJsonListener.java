/*
 * Casts the downloaded special payload to JSONObject and hands it to
 * SpecialService.loadSpecialTranslations on the service thread.
 */
package cz.mitalor.translations.service;

import org.json.JSONObject;

class SpecialJsonListener extends SuccessListenerBase {

    final SpecialService owner;

    SpecialJsonListener(SpecialService service) {
        super(service);
        owner = service;
    }

    @Override
    public void onSuccess(Object result) {
        this.onJsonReceived((JSONObject)result);
    }

    public void onJsonReceived(JSONObject response) {
        owner.loadSpecialTranslations(response);
    }
}
