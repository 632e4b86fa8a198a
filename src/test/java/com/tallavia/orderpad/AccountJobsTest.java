/*
 * Robolectric tests of the app's account handling, driven through the Screen and AppSteps helpers.
 * They cover the logout confirmation, renewing a refused session token with the stored password,
 * logging out when that renewal fails, adding an account from the system, and the authenticator's
 * getAuthToken. Each test checks the accounts that AccountManager holds for the app's type.
 */
package com.tallavia.orderpad;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.activeandroid.query.Select;
import com.tallavia.orderpad.account.OrderPadAuthenticator;
import com.tallavia.orderpad.activities.CountryActivity;
import com.tallavia.orderpad.activities.DumbAccountActivity;
import com.tallavia.orderpad.activities.LoginActivity;
import com.tallavia.orderpad.activities.MainActivity;
import com.tallavia.orderpad.activities.SplashActivity;
import com.tallavia.orderpad.models.Catalog;
import com.tallavia.orderpad.service.CatalogService;

import cz.mitalor.translations.Translations;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Logging out, the silent re-login and the system's accounts screen. */
public class AccountJobsTest extends AppTest {

    /**
     * Account type and auth token type under which the app's account and its session token are
     * kept in AccountManager.
     */
    private static final String TYPE = "com.tallavia.orderpad";
    private static final String TOKEN = "com.tallavia.orderpad.DEFAULT";

    @Test
    public void logoutAsksFirstThenRemovesAccountAndStartsOver() {
        Screen screen = AppSteps.logIn();
        tapLogout(screen);
        assertTrue(screen.texts(), screen.texts().contains(Translations.getLabel(R.string.txt_confirm_logout)));
        // button2 is the dialog's negative button, so cancelling must keep the one account.
        screen.dialogButton(android.R.id.button2);
        assertEquals(1, accounts().length);

        tapLogout(screen);
        // button1 confirms, which removes the account and sends the app back to the country
        // picker.
        screen.dialogButton(android.R.id.button1).waitFor(CountryActivity.class);
        assertEquals(0, accounts().length);
        // Back from the country picker closes the app, so no earlier screen is left behind it.
        screen.back();
        assertTrue(screen.describe(), screen.closed());
    }

    @Test
    public void refusedStaleTokenIsRenewedWithStoredPasswordAndDownloadGoesOn() {
        Screen screen = AppSteps.logIn();
        // Replaces the session token with a stale one, so the next authorised call has to log in
        // again.
        manager().setAuthToken(accounts()[0], TOKEN, "SessionId=stale");

        runCatalogService();
        // The Catalog row appears only once the download has got through, within 10 seconds.
        screen.waitFor(() -> new Select().from(Catalog.class).executeSingle() != null, 10000);
        String token = manager().peekAuthToken(accounts()[0], TOKEN);
        assertTrue(token, token.startsWith("SessionId=") && !token.equals("SessionId=stale"));
        assertTrue(screen.activity instanceof MainActivity);
    }

    @Test
    public void refusedReloginLogsOut() {
        Screen screen = AppSteps.logIn();
        manager().setAuthToken(accounts()[0], TOKEN, "SessionId=stale");
        // The stored password no longer matches, so the silent re-login fails as well.
        manager().setPassword(accounts()[0], "changed");

        runCatalogService();
        screen.waitFor(CountryActivity.class);
        assertEquals(0, accounts().length);
        screen.back();
        assertTrue(screen.describe(), screen.closed());
    }

    @Test
    public void addingAccountFromSystemLeadsIntoTheAppsLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // addAccount returns only an intent for the app's own account entry point, which the test
        // then starts itself.
        Bundle added = new OrderPadAuthenticator(app).addAccount(null, TYPE, TOKEN, null, null);
        Intent intent = added.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(DumbAccountActivity.class.getName(), intent.getComponent().getClassName());

        Screen screen = Screen.launch().waitFor(CountryActivity.class);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        screen.waitFor(() -> screen.activity instanceof SplashActivity, 5000).waitFor(CountryActivity.class);
        StartupLoginJobsTest.pick(screen, "cs-CZ");
        AppSteps.submitLogin(screen.waitFor(LoginActivity.class), AppSteps.NUMBER, AppSteps.PASSWORD)
                .waitFor(MainActivity.class);
        assertEquals(1, accounts().length);
    }

    @Test
    public void getAuthTokenGivesStoredTokenElseLeadsToLogin() {
        AppSteps.logIn();
        OrderPadAuthenticator authenticator = new OrderPadAuthenticator(RuntimeEnvironment.getApplication());
        Account account = accounts()[0];
        String stored = manager().peekAuthToken(account, TOKEN);
        assertEquals(stored, authenticator.getAuthToken(null, account, TOKEN, null).getString(AccountManager.KEY_AUTHTOKEN));

        // With the cached token invalidated, getAuthToken has no token to give and returns an
        // intent to the account entry point instead.
        manager().invalidateAuthToken(TYPE, stored);
        Intent intent = authenticator.getAuthToken(null, account, TOKEN, null).getParcelable(AccountManager.KEY_INTENT);
        assertEquals(DumbAccountActivity.class.getName(), intent.getComponent().getClassName());
    }

    // ---- steps ----

    private static AccountManager manager() {
        return AccountManager.get(RuntimeEnvironment.getApplication());
    }

    private static Account[] accounts() {
        return manager().getAccountsByType(TYPE);
    }

    /** Taps Logout, the fifth row of the drawer. */
    static void tapLogout(Screen screen) {
        AppSteps.drawer(screen, 5);
    }

    /** Runs the catalog download the main screen asked Android for. */
    private static void runCatalogService() {
        // Hands the intent the app last sent to CatalogService over to the service, as Android
        // would.
        Screen.run(CatalogService.class, StartupLoginJobsTest.lastStarted(CatalogService.class));
    }
}
