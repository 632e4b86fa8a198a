package cz.mitalor.translations.service;

import com.a.a.aa;

class SpecialErrorListener extends ErrorListenerBase {

    final SpecialService owner;

    SpecialErrorListener(SpecialService service) {
        super(service);
        owner = service;
    }

    @Override
    public void onError(aa error) {
        // Passing null triggers the "en-CC" retry or ends the intent.
        owner.handleCheckedDate(null);
    }
}
