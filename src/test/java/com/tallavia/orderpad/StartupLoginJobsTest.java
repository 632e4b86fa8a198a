/*
 * Drives the app end to end through Screen, against the local test server and the Robolectric
 * shadows. It covers the first start and its configuration fetch, the market list, login and its
 * checks, the forgotten-password page and translated labels. Each test begins with Screen.launch
 * or an AppSteps step, then waits for an activity or a text before asserting. Tests of failed
 * fetches point the base-URL system properties under CLOSED; TestServer.get().useForApp() points
 * them back. The helpers at the end read the shown progress dialogs and the market list, pick a
 * market, log in again, and find a started service.
 */
package com.tallavia.orderpad;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.tallavia.orderpad.activities.CountryActivity;
import com.tallavia.orderpad.activities.ForgotPasswordActivity;
import com.tallavia.orderpad.activities.LoginActivity;
import com.tallavia.orderpad.activities.MainActivity;
import com.tallavia.orderpad.activities.SplashActivity;
import com.tallavia.orderpad.models.Address;

import cz.mitalor.translations.Translations;
import cz.mitalor.translations.model.Market;
import cz.mitalor.translations.model.TranslationEntry;
import cz.mitalor.translations.service.LabelsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up, choosing a market, logging in, a forgotten password, labels. */
public class StartupLoginJobsTest extends AppTest {

    // ---- 1. start-up ----

    @Test
    public void startUpFetchesMarketsWithProgressThenShowsMarketListWithoutEnCC() {
        // The progress dialog already exists once the launcher activity has been set up, so its
        // message can be read straight after launch, before any fetch has answered.
        Screen screen = Screen.launch();
        // no labels are stored yet: the app's own string shows
        assertEquals(Arrays.asList("Downloading configuration…"), progressShown());

        screen.waitFor(CountryActivity.class);
        // StandInServerTest finds three markets stored, yet only two are listed here, so the list
        // leaves one of the stored markets out.
        assertEquals(Arrays.asList("cs-CZ", "en-GB"), shownMarkets(screen));
        // fetched just now: not due at the next start
        Screen.launch().waitFor(CountryActivity.class);
        // ShadowDialog keeps every dialog shown in the test, so a second fetch on the second
        // launch would add a second progress message. A count still at one shows the fresh markets
        // were not fetched again.
        assertEquals(1, progressShown().size());
    }

    @Test
    public void failedFirstFetchBlocksWithTryAgainWhichFetchesAgain() {
        // Set before launch so that the very first market fetch fails.
        System.setProperty("translations.api.url", CLOSED + "translations/XX/APP/");
        Screen screen = Screen.launch();
        // The extra settle(1500) after the dialog appears checks that the app stays on
        // SplashActivity rather than moving on by itself.
        screen.waitFor(() -> screen.texts().contains("Try again"), 10000).settle(1500);
        assertTrue(screen.activity instanceof SplashActivity);

        // Try again against the still-failing URL must fail once more and bring the same dialog
        // back. Only after useForApp points the URL at the server does the next try reach
        // CountryActivity.
        screen.dialogButton(android.R.id.button1).waitFor(() -> screen.texts().contains("Try again"), 10000);
        TestServer.get().useForApp();
        screen.dialogButton(android.R.id.button1).waitFor(CountryActivity.class);
        assertEquals(2, shownMarkets(screen).size());
    }

    @Test
    public void closeOnTheFailedFetchDialogEndsTheApp() {
        System.setProperty("translations.api.url", CLOSED + "translations/XX/APP/");
        Screen screen = Screen.launch();
        // button2 is the dialog's negative button.
        screen.waitFor(() -> screen.texts().contains("Try again"), 10000).dialogButton(android.R.id.button2);
        // closed() holds only once Screen's stack is empty, so the splash activity must have
        // finished without starting another one.
        assertTrue(screen.closed());
    }

    @Test
    public void startWithAccountOpensMainScreenAlsoWhenDueFetchFailsWithMarketsStored() {
        AppSteps.logIn();
        // With an account stored, a markets refresh time of 0 makes the market fetch due at the
        // next start.
        Translations.getPreferences().setMarketsRefreshTime(0);
        System.setProperty("translations.api.url", CLOSED + "translations/XX/APP/");
        Screen again = Screen.launch();
        // The progress message is now the cs-CZ label stored by the earlier login, not the app's
        // own string seen on a first start.
        assertTrue(progressShown().contains("Stahování konfigurace…"));
        // MainActivity still opens despite the failed fetch, because markets are already stored.
        again.waitFor(MainActivity.class);
    }

    // ---- 2. choose a market ----

    @Test
    public void choosingMarketStoresLocaleFetchesLabelsAndOpensLoginForIt() {
        Screen screen = Screen.launch().waitFor(CountryActivity.class);
        // pick clicks the row through performItemClick, as a tap would, so the activity's item
        // listener runs; the labels download then shows its own progress dialog.
        pick(screen, "en-GB");
        assertTrue(progressShown().contains("Loading texts…"));

        screen.waitFor(LoginActivity.class);
        assertEquals("en-GB", Translations.getPreferences().getLocale());
        // The extra holds the market code, not the locale: choosing en-GB gives gb.
        assertEquals("gb", screen.activity.getIntent().getStringExtra("extra_market"));
        // The button shows the English label because en-GB was chosen.
        assertEquals("Sign in", ((TextView) screen.view(R.id.b_login)).getText().toString());
    }

    @Test
    public void backFromLoginReturnsToMarketsButAfterLoginBackFromMainEndsTheApp() {
        Screen screen = AppSteps.chooseMarket("cs-CZ");
        // iv_back on the login screen leads back to the market list. The same Screen then follows
        // the new activities, so the market is picked again on it.
        screen.tap(R.id.iv_back).waitFor(CountryActivity.class);

        pick(screen, "cs-CZ");
        AppSteps.submitLogin(screen.waitFor(LoginActivity.class), AppSteps.NUMBER, AppSteps.PASSWORD)
                .waitFor(MainActivity.class);
        // back finishes MainActivity. closed() requires Screen's stack to be empty afterwards, so
        // the market and login screens must already have finished after the login.
        screen.back();
        assertTrue(screen.describe(), screen.closed());
    }

    // ---- 3. log in ----

    @Test
    public void loginStoresAccountCreatesOwnCustomerAndOpensMainScreen() {
        Screen screen = AppSteps.logIn();

        AccountManager manager = AccountManager.get(screen.activity);
        // The account type, the user-data keys and the auth-token type are the app's own strings.
        // The token holds the SessionId cookie that the server set at login.
        Account account = manager.getAccountsByType("com.tallavia.orderpad")[0];
        assertEquals(AppSteps.NUMBER, account.name);
        assertEquals(AppSteps.PASSWORD, manager.getPassword(account));
        assertEquals("cz", manager.getUserData(account, "ACCOUNT_MARKET"));
        assertEquals("cs-CZ", manager.getUserData(account, "ACCOUNT_LOCALE"));
        assertEquals("Jana", manager.getUserData(account, "ACCOUNT_FIRSTNAME"));
        assertEquals("Nováková", manager.getUserData(account, "ACCOUNT_LASTNAME"));
        assertTrue(manager.peekAuthToken(account, "com.tallavia.orderpad.DEFAULT").startsWith("SessionId="));
        // An ActiveAndroid query for Address rows flagged me: exactly one is created for the
        // logged-in consultant, named from the profile answer.
        List<Address> me = new Select().from(Address.class).where("me = 1").execute();
        assertEquals(1, me.size());
        assertEquals("Jana Nováková", me.get(0).getFirstName() + " " + me.get(0).getLastName());
    }

    @Test
    public void loginChecksNumberAndPasswordBeforeSending() {
        Screen screen = AppSteps.chooseMarket("cs-CZ");
        // An empty number, then an empty password, then a too-short one: each is refused with a
        // toast.
        AppSteps.submitLogin(screen, "", "secret1");
        assertEquals("Zadejte prosím číslo poradce.", screen.toast());
        AppSteps.submitLogin(screen, "1001", "");
        assertEquals(Translations.getLabel(R.string.txt_alert_password), screen.toast());
        AppSteps.submitLogin(screen, "1001", "ab").settle(500);
        assertEquals(Translations.getLabel(R.string.txt_alert_password2), screen.toast());
        // No dialog is open after the three refusals, and the activity is still LoginActivity.
        assertNull(screen.dialog());
        assertTrue(screen.activity instanceof LoginActivity);
    }

    @Test
    public void wrongPasswordGivesCredentialsMessageAndNoServerTheConnectionMessage() {
        Screen screen = AppSteps.chooseMarket("cs-CZ");
        // The server answers a wrong password with 401, which the app shows as the credentials
        // message. The test compares with the label rather than a literal, so it holds in any
        // language.
        AppSteps.submitLogin(screen, "1001", "wrong1")
                .waitFor(() -> Translations.getLabel(R.string.txt_alert_login_credentials).equals(screen.toast()), 10000);

        // With shop.api.url under CLOSED, even the right password fails, now with the connection
        // message.
        System.setProperty("shop.api.url", CLOSED + "shop/XX");
        AppSteps.submitLogin(screen, "1001", "secret1")
                .waitFor(() -> Translations.getLabel(R.string.txt_alert_login_connection).equals(screen.toast()), 10000);
        assertTrue(screen.activity instanceof LoginActivity);
        // Neither failed login stores an account.
        assertEquals(0, AccountManager.get(screen.activity).getAccountsByType("com.tallavia.orderpad").length);
    }

    @Test
    public void sameUserKeepsDataButAnotherUserOrMarketStartsEmpty() {
        Screen screen = AppSteps.logIn();
        // This Address is saved without the me flag.
        Address other = new Address();
        other.setFirstName("Petr");
        other.setLastName("Novák");
        other.save();

        // Logging in again as the same user on the same market keeps both rows.
        logInAgain(screen, "cs-CZ", "1001", "secret1");
        assertEquals(2, new Select().from(Address.class).execute().size());

        // Another user on another market leaves only a new me row, named from that user's profile.
        logInAgain(screen, "en-GB", "2002", "secret2");
        List<Address> all = new Select().from(Address.class).execute();
        assertEquals(1, all.size());
        assertTrue(all.get(0).isMe());
        assertEquals("Emily", all.get(0).getFirstName());
    }

    // ---- 4. forgotten password ----

    @Test
    public void forgotPasswordNeedsNumberConfirmsKnownOneAndRefusesUnknownOne() {
        Screen screen = AppSteps.chooseMarket("cs-CZ");
        // Tapping b_recover with the number field still empty gives a toast and sends nothing.
        screen.tap(R.id.tv_forgot).waitFor(ForgotPasswordActivity.class);
        screen.tap(R.id.b_recover);
        assertEquals(Translations.getLabel(R.string.txt_consultant_number_required), screen.toast());

        // An unknown number brings the failure dialog. Its positive button only closes it and
        // leaves the user on ForgotPasswordActivity.
        screen.type(R.id.et_user, "9999").tap(R.id.b_recover)
                .waitFor(() -> screen.texts().contains(Translations.getLabel(R.string.txt_alert_forgot_failed)), 10000);
        screen.dialogButton(android.R.id.button1);
        assertTrue(screen.activity instanceof ForgotPasswordActivity);

        // A known number brings the check-your-inbox dialog. Its positive button returns to
        // LoginActivity.
        screen.type(R.id.et_user, "1001").tap(R.id.b_recover)
                .waitFor(() -> screen.texts().contains(Translations.getLabel(R.string.txt_alert_forgot_checkinbox)), 10000);
        screen.dialogButton(android.R.id.button1).waitFor(LoginActivity.class);
    }

    // ---- 8. translated texts ----

    @Test
    public void labelsOfChosenLocaleShowInLayoutsAndCode() {
        Screen screen = AppSteps.chooseMarket("cs-CZ");
        // Both layout texts show cs-CZ labels after the market choice; the button's is the same
        // label StandInServerTest reads through Translations.getLabel.
        assertEquals("Přihlásit se", ((TextView) screen.view(R.id.b_login)).getText().toString());
        assertEquals("» Zapomenuté heslo", ((TextView) screen.view(R.id.tv_forgot)).getText().toString());
    }

    @Test
    public void labelsServiceFetchesAgainOnlyWhenDue() {
        Screen screen = AppSteps.chooseMarket("cs-CZ");
        // lastStarted empties the started-service queue and keeps the last LabelsService intent,
        // so it must be called before anything else reads that queue. It gives null if no such
        // service was started.
        Intent start = lastStarted(LabelsService.class);
        // lbl_login is overwritten with old so that any later fetch shows up as a change.
        Translations.getStorage().insertLabels(Collections.singletonList(new TranslationEntry("lbl_login", "old")));

        // The service is run right after the market choice fetched the labels, so no fetch is due
        // and lbl_login stays old.
        Screen.run(LabelsService.class, start);
        screen.settle(1000);
        assertEquals("old", Translations.getLabel(R.string.lbl_login));

        // Zeroing both the refresh time and the update time makes the next run fetch and replace
        // the labels.
        Translations.getPreferences().setLabelsRefreshTime(0);
        Translations.getPreferences().setLabelsUpdateTime(0);
        Screen.run(LabelsService.class, start);
        // The wait ends once lbl_login changes; it must then hold the server's value again.
        screen.waitFor(() -> !"old".equals(Translations.getLabel(R.string.lbl_login)), 10000);
        assertEquals("Přihlásit se", Translations.getLabel(R.string.lbl_login));
    }

    // ---- steps ----

    /** The messages of the progress dialogs shown so far. */
    private static List<String> progressShown() {
        List<String> messages = new ArrayList<String>();
        // ShadowDialog.getShownDialogs also returns dialogs that were dismissed, so the list grows
        // across launches in one test. String.valueOf turns a null message into the text null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                messages.add(String.valueOf(shadowOf((ProgressDialog) dialog).getMessage()));
            }
        }
        return messages;
    }

    private static List<String> shownMarkets(Screen screen) {
        List<String> locales = new ArrayList<String>();
        ListAdapter adapter = ((ListView) screen.view(R.id.list)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only adapter items that are Market objects are read, so other rows of the list are
            // not taken for markets.
            if (adapter.getItem(i) instanceof Market) {
                locales.add(((Market) adapter.getItem(i)).getLocale());
            }
        }
        return locales;
    }

    static void pick(Screen screen, String locale) {
        ListView list = screen.view(R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Market && ((Market) adapter.getItem(i)).getLocale().equals(locale)) {
                // performItemClick needs a row view, which adapter.getView builds here with no
                // view to recycle. pick does not settle, so callers wait for the next activity
                // themselves.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        // Reached when no Market row has an equal locale.
        throw new AssertionError("No market " + locale);
    }

    /** Logs out through the drawer and logs in again from the market list. */
    static void logInAgain(Screen screen, String locale, String number, String password) {
        // tapLogout opens the logout confirmation; its positive button leads back to
        // CountryActivity.
        AccountJobsTest.tapLogout(screen);
        screen.dialogButton(android.R.id.button1).waitFor(CountryActivity.class);
        pick(screen, locale);
        AppSteps.submitLogin(screen.waitFor(LoginActivity.class), number, password).waitFor(MainActivity.class);
    }

    /** The last start of the given service that the app asked Android for. */
    static Intent lastStarted(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent last = null;
        // Unlike Screen.nextStarted, which stops at the first match, this reads the queue to its
        // end, so intents of other services are consumed too and are gone for later calls.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                last = intent;
            }
        }
        return last;
    }
}
