package com.tallavia.orderpad.account;

/**
 * AccountSession calls this after the token is saved; failed logins go to logout instead.
 */
public interface CompletionCallback {

	/**
	 * Called on session initialization
	 */
	public void onComplete();
}
