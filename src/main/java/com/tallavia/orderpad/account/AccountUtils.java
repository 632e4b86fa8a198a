package com.tallavia.orderpad.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Utilities for Account and session management
 */
public class AccountUtils {

	/**
	 * Gets the android {@link Account} for user credentials
	 */
	public static Account getAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
		return getAccount(accountManager);
	}

	/**
	 * Only the first account of the type is used; returns null when none exists.
	 */
	public static Account getAccount(AccountManager accountManager) {
        final Account[] availableAccounts = accountManager.getAccountsByType("com.tallavia.orderpad");
        return availableAccounts.length > 0 ? availableAccounts[0] : null;
    }

    /**
     * Reads only the cached "DEFAULT" token; null when there is no account or no token.
     */
    public static String getAuthToken(Context context) {
        AccountManager manager = AccountManager.get(context);

        Account account = getAccount(context);

        return account == null ? null : manager.peekAuthToken(account, "com.tallavia.orderpad.DEFAULT");
    }

    /**
	 * Clears current authenticated Account (if there is one)
	 */
	public static void clearAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
		removeAccount(accountManager);
	}

	/**
	 * Removes currently active account
	 */
	public static void removeAccount(AccountManager accountManager) {
		final Account[] availableAccounts = accountManager.getAccountsByType("com.tallavia.orderpad");

		// With no account nothing happens; with several, only the first is removed.
		if (availableAccounts.length > 0) {
			// Removal is asynchronous with no callback, so the account may still be listed briefly
			// afterwards.
			accountManager.removeAccount(availableAccounts[0], null, null);
		}
	}

    public static String getMarket(Context context) {
        return getMarket(AccountManager.get(context));
    }

    public static String getLocale(Context context) {
        return getLocale(AccountManager.get(context));
    }

    /**
     * Returns whether there is an account.
     */
    public static boolean hasAccount(Context context) {
        return getAccount(context) != null;
    }

    /**
     * Returns the market code associated with the current account
     */
    public static String getMarket(AccountManager accountManager) {
        Account account = getAccount(accountManager);

        // null both when there is no account and when no market was ever stored.
        return account == null ? null : accountManager.getUserData(account, "ACCOUNT_MARKET");
    }

    /**
     * Returns the locale code associated with the current account
     */
    public static String getLocale(AccountManager accountManager) {
        Account account = getAccount(accountManager);

        // Same null rules as getMarket.
        return account == null ? null : accountManager.getUserData(account, "ACCOUNT_LOCALE");
    }

    /**
     * Returns the first name of the current account
     */
    public static String getFirstName(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);

        return account == null ? null : accountManager.getUserData(account, "ACCOUNT_FIRSTNAME");
    }

    /**
     * Returns the last name of the current account
     */
    public static String getLastName(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);

        return account == null ? null : accountManager.getUserData(account, "ACCOUNT_LASTNAME");
    }

    /**
     * Returns the current version of the account
     */
    public static String getVersion(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);

        return account == null ? null : accountManager.getUserData(account, "ACCOUNT_VERSION");
    }

    public static void setUserData(Context context, String key, String value) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);
        // Does nothing when there is no account.
        if (account != null) {
            accountManager.setUserData(account, key, value);
        }
    }

}
