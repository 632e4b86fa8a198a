package com.tallavia.orderpad.adapters;

import com.a.a.v;
import com.tallavia.orderpad.models.OrderProduct;
import com.tallavia.orderpad.models.Product;

class ProductSelectCallback implements v {
	final ProductAdapter adapter;
	final OrderProduct product;

	ProductSelectCallback(ProductAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public void a(Object response) {
		this.onProductSelected((Product)response);
	}

	/**
	 * Copies the status of the fetched product onto the order line, then refreshes the adapter.
	 */
	public void onProductSelected(Product response) {
		this.product.setStatus(response.getStatus());
		this.adapter.notifyChanged(true);
	}
}
