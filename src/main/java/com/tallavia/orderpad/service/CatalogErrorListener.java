/*
 * Handles a failed catalog request on the service's handler thread. An authentication challenge
 * starts a login whose completion runs the download again through CatalogRetryListener. A timeout
 * reports failure without logging. Any other error is logged to Crashlytics with the last request
 * URL, then reported as failure.
 */
package com.tallavia.orderpad.service;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.tallavia.orderpad.account.AccountSession;

class CatalogErrorListener extends ServiceErrorListener {

    final CatalogService service;

    CatalogErrorListener(CatalogService service) {
        super(service);
        this.service = service;
    }

    @Override
    public void onError(VolleyError error) {
        boolean isAuthChallengeError = CatalogService.isAuthChallengeError(error);
        // An authentication challenge logs in again and retries once the login completes,
        // instead of reporting failure.
        if (isAuthChallengeError) {
            AccountSession session = new AccountSession(service);
            session.login(new CatalogRetryListener(this));
        } else {
            if (error instanceof TimeoutError) {
                service.broadcastResult(false);
                return;
            }
            // downloadCatalog sets lastUrl just before it queues the request, so this names the
            // request that was sent most recently.
            Crashlytics.log("url: " + service.lastUrl);
            Crashlytics.logException(error);
            service.broadcastResult(false);
        }
    }
}
