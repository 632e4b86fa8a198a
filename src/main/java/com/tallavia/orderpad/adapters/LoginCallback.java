/*
 * Runs when the login started by a SyncCallback completes, and retries syncing that callback's
 * product through its adapter.
 */
package com.tallavia.orderpad.adapters;

import com.tallavia.orderpad.account.CompletionCallback;

class LoginCallback implements CompletionCallback {
	final SyncCallback parent;

	LoginCallback(SyncCallback parent) {
		this.parent = parent;
	}

	public void onComplete() {
		this.parent.adapter.syncProduct(this.parent.product);
	}
}
