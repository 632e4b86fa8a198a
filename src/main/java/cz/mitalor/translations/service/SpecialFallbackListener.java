package cz.mitalor.translations.service;

import com.a.a.aa;

class SpecialFallbackListener extends ErrorListenerBase {

    final SpecialService owner;

    SpecialFallbackListener(SpecialService service) {
        super(service);
        this.owner = service;
    }

    @Override
    public void onError(aa error) {
        // A failed download ends the intent without trying the "en-CC" fallback.
        owner.finishIntent();
    }
}
