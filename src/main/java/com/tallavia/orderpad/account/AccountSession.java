/*
 * Keeps the login session for the first account of type com.tallavia.orderpad: the constructor
 * picks that account and login() posts its stored name, password and market as a LoginRequest. A
 * reply goes through TokenListener to saveToken(), which stores the token and fires the callback.
 * An error goes through AuthErrorListener to logout(), which removes the account, opens
 * SplashActivity and broadcasts ACTION_LOGOUT.
 */
package com.tallavia.orderpad.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.tallavia.orderpad.activities.SplashActivity;
import com.tallavia.orderpad.network.LoginRequest;
import cz.mitalor.translations.network.HttpClient;

/**
 * This class creates a user's session - it manages account and access tokens
 */

public class AccountSession {

	private Context context;
	private AccountManager accountManager;
	private CompletionCallback completionCallback;
	private LocalBroadcastManager broadcastManager;

	/**
	 * Looked up once in the constructor; null when no account of this type exists, and never
	 * reassigned afterwards.
	 */
	private Account account;

	public AccountSession(Context context) {
		this.context = context;
		accountManager = AccountManager.get(context);

		account = AccountUtils.getAccount(accountManager);

		broadcastManager = LocalBroadcastManager.getInstance(context);
	}

	public void login(CompletionCallback callback) {

		// Stored before the request is queued because saveToken() calls it when the reply arrives;
		// with no account, logout runs and the callback is never called.
		completionCallback = callback;

		if (account == null) {
			logout();
			return;
		}

		String username = account.name;
		String password = accountManager.getPassword(account);

		String accessToken = accountManager.peekAuthToken(account, "com.tallavia.orderpad.DEFAULT");
		accountManager.invalidateAuthToken("com.tallavia.orderpad", accessToken);

		String market = AccountUtils.getMarket(accountManager);

		LoginRequest loginReq = new LoginRequest(
				username, password, market, new TokenListener(this), new AuthErrorListener(this));

		HttpClient.addToRequestQueue(loginReq);
	}

	void saveToken(String token) {
		accountManager.setAuthToken(account, "com.tallavia.orderpad.DEFAULT", token);

		completionCallback.onComplete();
	}

	final void logout() {

		AccountUtils.removeAccount(accountManager);

		Intent i = new Intent(context, SplashActivity.class);
		// NEW_TASK is needed because the context passed to the constructor need not be an
		// Activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);

		// Issue a broadcast
		Intent intent = new Intent("com.tallavia.orderpad.ACTION_LOGOUT");
		broadcastManager.sendBroadcast(intent);
	}

}
