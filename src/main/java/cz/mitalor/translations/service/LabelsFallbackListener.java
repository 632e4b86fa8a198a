package cz.mitalor.translations.service;

import com.a.a.aa;

class LabelsFallbackListener extends ErrorListenerBase {

    final LabelsService owner;

    LabelsFallbackListener(LabelsService service) {
        super(service);
        this.owner = service;
    }

    @Override
    public void onError(aa error) {
        // A failed label download ends the intent and leaves the sync state unchanged.
        owner.finishIntent();
    }
}
