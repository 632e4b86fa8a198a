/*
 * Casts the successful labels response to TranslationsResponse and hands it to
 * LabelsService.handleTranslations on the service thread, where sync times are saved and the
 * intent is finished.
 */
package cz.mitalor.translations.service;

import cz.mitalor.translations.model.TranslationsResponse;

class LabelsTranslationsListener extends SuccessListenerBase {

    final LabelsService owner;

    LabelsTranslationsListener(LabelsService service) {
        super(service);
        this.owner = service;
    }

    @Override
    public void onSuccess(Object response) {
        this.onTranslationsReceived((TranslationsResponse) response);
    }

    public void onTranslationsReceived(TranslationsResponse translations) {
        owner.handleTranslations(translations);
    }
}
