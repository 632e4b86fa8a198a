package com.tallavia.orderpad.service;

import com.a.a.aa;
import com.a.a.z;
import com.crashlytics.android.Crashlytics;
import com.tallavia.orderpad.account.AccountSession;

class CatalogErrorListener extends ServiceErrorListener {

    final CatalogService service;

    CatalogErrorListener(CatalogService service) {
        super(service);
        this.service = service;
    }

    @Override
    public void onError(aa error) {
        boolean isAuthChallengeError = CatalogService.isAuthChallengeError(error);
        // An authentication challenge logs the session out and retries once the logout completes,
        // instead of reporting failure.
        if (isAuthChallengeError) {
            AccountSession session = new AccountSession(service);
            session.logout(new CatalogRetryListener(this));
        } else {
            if (error instanceof z) {
                return;
            }
            // The URL is logged before the exception so the crash report shows which request
            // failed.
            Crashlytics.log("url: " + service.lastUrl);
            Crashlytics.logException(error);
            service.broadcastResult(false);
        }
    }
}
