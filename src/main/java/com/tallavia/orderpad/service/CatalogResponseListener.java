/*
 * Receives the parsed catalog on the service's handler thread, casts it to Catalog and hands it to
 * storeCatalog, which replaces the stored data and reports success.
 */
package com.tallavia.orderpad.service;

import com.tallavia.orderpad.models.Catalog;

class CatalogResponseListener extends ServiceResponseListener {

    final CatalogService service;

    CatalogResponseListener(CatalogService service) {
        super(service);
        this.service = service;
    }

    @Override
    public void onSuccess(Object response) {
        Catalog catalog = (Catalog) response;
        onCatalogLoaded(catalog);
    }

    public void onCatalogLoaded(Catalog catalog) {
        service.storeCatalog(catalog);
    }
}
