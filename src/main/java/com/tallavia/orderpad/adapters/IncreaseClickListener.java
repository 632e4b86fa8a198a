/*
 * Click handler that raises one order product's count by one, with no upper limit, and then asks
 * the adapter to redraw.
 */
package com.tallavia.orderpad.adapters;

import android.view.View;

import com.tallavia.orderpad.models.OrderProduct;

class IncreaseClickListener implements View.OnClickListener {
	final ProductAdapter adapter;
	final OrderProduct product;

	IncreaseClickListener(ProductAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public void onClick(View v) {
		this.product.setCount(this.product.getCount() + 1);
		this.adapter.notifyDataSetChanged();
	}
}
