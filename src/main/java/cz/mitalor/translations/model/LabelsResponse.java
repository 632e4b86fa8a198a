package cz.mitalor.translations.model;

import org.json.JSONException;

/**
 * Labels download: the items are TranslationEntry rows keyed by string resource name.
 */
public class LabelsResponse extends TranslationsResponse {

    public LabelsResponse(String body) throws JSONException {
        super(body);
    }
}
