/*
 * Runs once the re-login started by CatalogErrorListener completes: it counts one more retry on
 * the service and calls downloadCatalog again.
 */
package com.tallavia.orderpad.service;

import com.tallavia.orderpad.account.CompletionCallback;

class CatalogRetryListener implements CompletionCallback {

    final CatalogErrorListener errorHandler;

    CatalogRetryListener(CatalogErrorListener errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onComplete() {
        errorHandler.service.retryCount++;
        errorHandler.service.downloadCatalog();
    }
}
