/*
 * Passes the string a successful login delivers, the session cookie, to AccountSession.saveToken
 * for storage.
 */
package com.tallavia.orderpad.account;

import com.android.volley.Response;

class TokenListener implements Response.Listener<String> {

	final AccountSession session;

	TokenListener(AccountSession session) {
		super();
		this.session = session;
	}

	@Override
	public void onResponse(String token) {
		session.saveToken(token);
	}
}
