/*
 * Copies a labels response's items into the shared TranslationDao.
 */
package cz.mitalor.translations;

import cz.mitalor.translations.model.LabelsResponse;

public class ResultDispatcher {

    public static void dispatch(LabelsResponse data) {
        Translations.getStorage().insertLabels(data.getItems());
    }
}
