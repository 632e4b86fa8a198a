/*
 * Volley success listener that copies the fetched Product's status onto the order product and then
 * notifies the adapter of the change.
 */
package com.tallavia.orderpad.adapters;

import com.android.volley.Response;
import com.tallavia.orderpad.models.OrderProduct;
import com.tallavia.orderpad.models.Product;

class ProductSelectCallback implements Response.Listener {
	final ProductAdapter adapter;
	final OrderProduct product;

	ProductSelectCallback(ProductAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public void onResponse(Object response) {
		// The raw response is cast to Product, so the request must deliver a Product object.
		this.onProductSelected((Product)response);
	}

	public void onProductSelected(Product response) {
		this.product.setStatus(response.getStatus());
		this.adapter.notifyChanged(true);
	}
}
