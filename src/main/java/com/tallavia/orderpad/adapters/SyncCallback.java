/*
 * Volley error listener for one product's sync request. Its two fields are package-visible, so
 * that LoginCallback can read them through its parent reference and retry the same product's sync
 * once a new login completes.
 */
package com.tallavia.orderpad.adapters;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallavia.orderpad.account.AccountSession;
import com.tallavia.orderpad.models.OrderProduct;

class SyncCallback implements Response.ErrorListener {
	/**
	 * LoginCallback uses the adapter to reach syncProduct, and SyncCallback itself uses its
	 * context to open the AccountSession.
	 */
	final ProductAdapter adapter;
	final OrderProduct product;

	SyncCallback(ProductAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public void onErrorResponse(VolleyError error) {
		// On an authentication failure log in again and retry, otherwise mark the product offline
		if (error instanceof AuthFailureError) {
			(new AccountSession(this.adapter.context)).login(new LoginCallback(this));
		} else {
			this.product.setStatus("Offline");
			this.adapter.notifyChanged(true);
		}

	}
}
