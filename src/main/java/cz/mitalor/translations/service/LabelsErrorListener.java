package cz.mitalor.translations.service;

import com.a.a.aa;

class LabelsErrorListener extends ErrorListenerBase {

    final LabelsService owner;

    LabelsErrorListener(LabelsService service) {
        super(service);
        this.owner = service;
    }

    @Override
    public void onError(aa error) {
        // Passing null makes handleCheckedDate end the intent.
        owner.handleCheckedDate(null);
    }
}
