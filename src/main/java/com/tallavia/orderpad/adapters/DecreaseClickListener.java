/*
 * Click handler that lowers one order product's count by one, never below one, and then asks the
 * adapter to redraw.
 */
package com.tallavia.orderpad.adapters;

import android.view.View;

import com.tallavia.orderpad.models.OrderProduct;

class DecreaseClickListener implements View.OnClickListener {
	final ProductAdapter adapter;
	final OrderProduct product;

	DecreaseClickListener(ProductAdapter adapter, OrderProduct product) {
		this.adapter = adapter;
		this.product = product;
	}

	public void onClick(View v) {
		// A count of 1 is left as is and no redraw happens: 3 becomes 2, but 1 stays 1.
		if (this.product.getCount() > 1) {
			this.product.setCount(this.product.getCount() - 1);
			this.adapter.notifyDataSetChanged();
		}

	}
}
