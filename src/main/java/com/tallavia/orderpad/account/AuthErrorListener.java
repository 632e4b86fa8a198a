/*
 * Ends the session on any failed login request by calling AccountSession.logout(), whatever the
 * VolleyError says.
 */
package com.tallavia.orderpad.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AuthErrorListener implements Response.ErrorListener {

	final AccountSession session;

	AuthErrorListener(AccountSession session) {
		super();
		this.session = session;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		session.logout();
	}
}
