/*
 * Account authenticator for the app's accounts, served to the system through
 * OrderPadAuthenticatorService. Adding an account and fetching a missing token both answer with an
 * Intent for DumbAccountActivity. That Intent carries the caller's AccountAuthenticatorResponse,
 * so AccountManager starts that screen. A token already cached is returned directly. Editing
 * properties, confirming credentials and updating credentials return null, and no features are
 * reported.
 */
package com.tallavia.orderpad.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tallavia.orderpad.activities.DumbAccountActivity;

public class OrderPadAuthenticator extends AbstractAccountAuthenticator {

	private Context context;

	public OrderPadAuthenticator(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse response,
			String accountType) {
		return null;
	}

	@Override
	public Bundle addAccount(AccountAuthenticatorResponse response,
			String accountType, String authTokenType,
			String[] requiredFeatures, Bundle options) {

		// Create an Intent to launch the login screen activity.
		final Intent intent = new Intent(context, DumbAccountActivity.class);
		// The response object is passed along so the started activity can report its result to the
		// original AccountManager caller.
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
				response);

		// Return an Intent to launch the activity...
		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}

	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse response,
			Account account, Bundle options) {
		return null;
	}

	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse response,
			Account account, String authTokenType, Bundle options) {
		final AccountManager am = AccountManager.get(context);

		// Only the cached token is read and no network call is made here, so a token exists only
		// after something like AccountSession.saveToken stored it under this type.
		String authToken = am.peekAuthToken(account, authTokenType);

		// Logs only whether a token exists, never the token itself.
		Log.d("authenticator", "AA> peekAuthToken returned - "
				+ (TextUtils.isEmpty(authToken) ? "no token" : "a token"));

		// Lets give another try to authenticate the user
		if (TextUtils.isEmpty(authToken)) {
			Intent intent = new Intent(context, DumbAccountActivity.class);
			intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
					response);

			Bundle authLoginBundle = new Bundle();
			authLoginBundle.putParcelable(AccountManager.KEY_INTENT, intent);
			return authLoginBundle;
		} else {
			final Bundle result = new Bundle();
			// A non-empty token yields a result Bundle with account name, type and token, which
			// AccountManager hands to the requester.
			result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
			result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
			result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
			return result;
		}
	}

	@Override
	public String getAuthTokenLabel(String authTokenType) {
		// The token type string itself serves as its display label.
		return authTokenType;
	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse response,
			Account account, String authTokenType, Bundle options) {
		return null;
	}

	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse response,
			Account account, String[] features) {
		// Feature queries are not supported, so the answer is
		// always false (no).
		final Bundle result = new Bundle();
		result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
		return result;
	}

}
