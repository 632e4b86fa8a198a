/*
 * Handles swipe-dismiss results for OrderActivity: each position is removed from the adapter, and
 * the removed item is queued in removedProducts.
 */
package com.tallavia.orderpad.activities;

import android.view.ViewGroup;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.tallavia.orderpad.models.OrderProduct;

class ProductDismissCallback implements OnDismissCallback {
	final OrderActivity activity;

	ProductDismissCallback(OrderActivity act) {
		activity = act;
	}

	@Override
	public void onDismiss(ViewGroup listView, int[] reverseSortedPositions) {
		for (int position : reverseSortedPositions) {
			if (!activity.isRestoring) {
				// Skipped while applyPendingRemovals iterates this set.
				activity.removedPositions.remove(position);
			}
			OrderProduct orderProduct = activity.productAdapter.removeProduct(position);
			if (orderProduct != null) {
				activity.removedProducts.add(orderProduct);
			}
		}
	}
}
