package com.tallavia.orderpad.adapters;

import com.a.a.aa;
import com.a.a.u;
import com.tallavia.orderpad.account.AccountSession;
import com.tallavia.orderpad.models.OrderProduct;

/**
 * Error handler for a product status request; the retry after login reuses the same adapter and
 * product.
 */
class SyncCallback implements u {
	final ProductAdapter adapter;
	final OrderProduct product;

	SyncCallback(ProductAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public void a(aa error) {
		// On an authentication failure log in again and retry, otherwise mark the product offline
		if (error instanceof com.a.a.a_2) {
			(new AccountSession(this.adapter.context)).login(new LoginCallback(this));
		} else {
			// The literal "Offline" is the status shown for this product.
			this.product.setStatus("Offline");
			this.adapter.notifyChanged(true);
		}

	}
}
