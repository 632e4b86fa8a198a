package com.tallavia.orderpad.account;

import com.a.a.v;

/**
 * Passes the string delivered by LoginRequest to AccountSession.saveToken.
 */
class TokenListener implements v<String> {

	final AccountSession session;

	TokenListener(AccountSession session) {
		super();
		this.session = session;
	}

	@Override
	public void a(String token) {
		session.saveToken(token);
	}
}
