package com.tallavia.orderpad.account;

import com.a.a.aa;
import com.a.a.u;

/**
 * Every login error, whatever its kind, ends in logout and account removal.
 */
class AuthErrorListener implements u {

	final AccountSession session;

	AuthErrorListener(AccountSession session) {
		super();
		this.session = session;
	}

	@Override
	public void a(aa error) {
		session.logout();
	}
}
