package com.tallavia.orderpad;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.tallavia.orderpad.activities.CountryActivity;
import com.tallavia.orderpad.activities.MainActivity;
import com.tallavia.orderpad.models.Catalog;
import com.tallavia.orderpad.models.Product;
import com.tallavia.orderpad.service.CatalogService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The catalogue download of the main screen, its validity banner and the offline banner. */
public class CatalogJobsTest extends AppTest {

    /**
     * Auth token type under which the app keeps its session on the account; the token tests
     * overwrite the token stored under this type.
     */
    private static final String TOKEN_TYPE = "com.tallavia.orderpad.DEFAULT";
    /**
     * One hour in milliseconds, the unit for ValidTo dates built relative to now by date().
     */
    private static final long HOUR = 3600000L;

    /**
     * The server's ValidTo and CatalogId as they were before any test changed them, read once per
     * class so restoreCatalog can put them back.
     */
    private static String validTo;
    private static String catalogId;
    /**
     * The screen of the running test; startAgain swaps it for the relaunched main screen, so
     * helpers always act on the current one.
     */
    private Screen screen;

    @BeforeClass
    public static void rememberCatalog() throws Exception {
        // catalog() hands back the JSON that the server serves, so later put calls on it change
        // what the app downloads next.
        JSONObject catalog = TestServer.get().catalog();
        validTo = catalog.getString("ValidTo");
        catalogId = catalog.getString("CatalogId");
    }

    /** Puts back the catalogue's dates and number that a test changed on the server. */
    @After
    public void restoreCatalog() throws Exception {
        TestServer.get().catalog().put("ValidTo", validTo).put("CatalogId", catalogId);
    }

    @Test
    public void mainScreenDownloadsTheCatalogueUnderProgressAndOrderEntryFindsItsProducts() {
        screen = AppSteps.logIn();
        CatalogService service = Screen.runStarted(CatalogService.class);

        waitUntilDone(service);

        // Takes the last ProgressDialog shown, because other dialogs may have been shown during
        // login; get() fails the test if no progress dialog was ever shown.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog).reduce((a, b) -> b).get();
        assertEquals("Stahování katalogu…", shadowOf(progress).getMessage().toString());
        // The progress dialog must be gone once the service has stopped itself.
        assertFalse(progress.isShowing());
        // 201612 is the catalogue number of the unchanged server data.
        assertEquals("201612", storedCatalog().getCatalogId());
        assertNull(banner(screen));
        // Looks up one product by its code to prove the download also filled the Product table,
        // not just the Catalog row.
        Product product = new Select().from(Product.class).where("productCode = ?", "10003").executeSingle();
        assertEquals("Sprchový gel Levandule 250 ml", product.getDescription());
        assertEquals(89.0, product.getPrice(), 0.001);
    }

    @Test
    public void aValidStoredCatalogueIsKeptAndAnExpiredOneFetchedAgain() throws Exception {
        screen = AppSteps.logIn();
        // ValidTo set 48 hours in the past: the first download still stores this expired
        // catalogue, 201601.
        TestServer.get().catalog().put("ValidTo", date(-48 * HOUR)).put("CatalogId", "201601");
        waitUntilDone(Screen.runStarted(CatalogService.class));
        assertEquals("201601", storedCatalog().getCatalogId());

        // The server now offers a valid 201602; the stored catalogue has expired, so the next
        // start fetches and stores it.
        TestServer.get().catalog().put("ValidTo", validTo).put("CatalogId", "201602");
        waitUntilDone(startAgain());
        assertEquals("201602", storedCatalog().getCatalogId());

        // Only the number changes here; the stored 201602 is still valid, so the third start keeps
        // it and 201603 is never stored.
        TestServer.get().catalog().put("CatalogId", "201603");
        waitUntilDone(startAgain());
        assertEquals("201602", storedCatalog().getCatalogId());
    }

    @Test
    public void aSecondStartDuringTheDownloadWaitsForItAndFetchesNothing() {
        screen = AppSteps.logIn();
        // Takes the start intent the main screen sent without running the service, so no download
        // has begun yet.
        Intent first = Screen.nextStarted(CatalogService.class);
        // Leaving with Back and launching again makes the new main screen send a second start
        // intent for the same service.
        screen.back();
        screen = Screen.launch().waitFor(MainActivity.class);
        List<String> reports = new ArrayList<String>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Records each report as action plus success flag, e.g. "action_downloaded true";
                // a report without the flag prints as null.
                reports.add(intent.getStringExtra("extra_action") + " " + intent.getExtras().get("extra_success"));
            }
        };
        // Registered before the service runs, so the reports of both starts are caught.
        LocalBroadcastManager.getInstance(screen.activity).registerReceiver(receiver,
                new IntentFilter("com.tallavia.orderpad.ACTION_DOWNLOAD"));

        // Builds one service instance from the first intent so that both start commands reach the
        // same object.
        ServiceController<CatalogService> controller = Robolectric.buildService(CatalogService.class, first);
        try {
            // Delivers start ids 1 and 2 back to back, the second before the service has stopped
            // itself, which is the overlapping start under test.
            controller.create().startCommand(0, 1)
                    .withIntent(Screen.nextStarted(CatalogService.class)).startCommand(0, 2);
            waitUntilDone(controller.get());
            LocalBroadcastManager.getInstance(screen.activity).unregisterReceiver(receiver);

            // One downloading report and two downloaded reports, one per start: only the first
            // start ran a download and the second was answered with its result. Status reports are
            // filtered out because their number is not fixed.
            assertEquals(Arrays.asList("action_downloading null", "action_downloaded true", "action_downloaded true"),
                    reports.stream().filter(r -> !r.startsWith("action_get_status")).collect(Collectors.toList()));
        } finally {
            // Destroyed in finally so that a failed assertion still ends the service.
            controller.destroy();
        }
    }

    @Test
    public void aFailedDownloadOffersTryAgainWhichFetchesTheCatalogue() {
        screen = AppSteps.logIn();
        // Points the shop API at a local port where nothing listens, so the download cannot
        // connect.
        System.setProperty("shop.api.url", CLOSED + "shop/XX");
        waitUntilDone(Screen.runStarted(CatalogService.class));

        assertEquals("Data se nepodařilo stáhnout. Zkusit znovu?", message(screen.dialog()));
        // A failed download stores no catalogue.
        assertNull(storedCatalog());
        TestServer.get().useForApp();
        // button1 is the dialog's positive button, here the offer to try again.
        screen.dialogButton(android.R.id.button1);
        // Tapping it started the service again; this runs that new start to its end.
        waitUntilDone(Screen.runStarted(CatalogService.class));

        // After the successful retry no error dialog is left.
        assertNull(screen.dialog());
        assertEquals("201612", storedCatalog().getCatalogId());
    }

    @Test
    public void withoutNetworkTheDownloadFailsAndCloseLeavesTheApp() {
        screen = AppSteps.logIn();
        // Offline before the service runs, so the download fails without reaching the server.
        setOnline(false);
        waitUntilDone(Screen.runStarted(CatalogService.class));

        assertEquals("Data se nepodařilo stáhnout. Zkusit znovu?", message(screen.dialog()));
        // button2 is the negative button: it closes the app, so the main activity is finishing.
        screen.dialogButton(android.R.id.button2);
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void aRefusedTokenLogsInAgainAndTheDownloadIsRetried() {
        screen = AppSteps.logIn();
        AccountManager manager = AccountManager.get(screen.activity);
        Account account = manager.getAccountsByType("com.tallavia.orderpad")[0];
        // A session id the server never issued, so the server refuses the stored token on the
        // download.
        manager.setAuthToken(account, TOKEN_TYPE, "SessionId=never-issued");

        waitUntilDone(Screen.runStarted(CatalogService.class));

        // No error dialog: the service logged in again with the stored password and repeated the
        // download.
        assertNull(screen.dialog());
        assertEquals("201612", storedCatalog().getCatalogId());
        // The refused token has been replaced by a newly issued one.
        assertNotEquals("SessionId=never-issued", manager.peekAuthToken(account, TOKEN_TYPE));
    }

    @Test
    public void aRefusedTokenWhoseLoginIsRefusedLogsOut() {
        screen = AppSteps.logIn();
        AccountManager manager = AccountManager.get(screen.activity);
        Account account = manager.getAccountsByType("com.tallavia.orderpad")[0];
        manager.setAuthToken(account, TOKEN_TYPE, "SessionId=never-issued");
        // A changed password makes the repeated login fail as well.
        manager.setPassword(account, "changed");

        // Not waiting for the service to stop; the logout is seen by the market screen appearing
        // instead.
        Screen.runStarted(CatalogService.class);

        screen.waitFor(CountryActivity.class);
        // The account was removed and nothing was stored.
        assertEquals(0, manager.getAccountsByType("com.tallavia.orderpad").length);
        assertNull(storedCatalog());
    }

    @Test
    public void aCatalogueEndingWithinAWeekShowsTheDaysLeftAndItsNumber() throws Exception {
        screen = AppSteps.logIn();
        // Seven days plus two hours: the spare two hours keep the count at 7 while the test runs.
        TestServer.get().catalog().put("ValidTo", date(7 * 24 * HOUR + 2 * HOUR));
        waitUntilDone(Screen.runStarted(CatalogService.class));

        // The banner shows "12" while the stored catalogue number is 201612, plus the days left.
        assertEquals("Katalog 12 končí za 7 dní", banner(screen));
    }

    @Test
    public void theBannerShowsHoursUnderADayAndNothingOnceTheCatalogueHasEnded() throws Exception {
        screen = AppSteps.logIn();
        // A catalogue that ended five hours ago shows no banner.
        TestServer.get().catalog().put("ValidTo", date(-5 * HOUR));
        waitUntilDone(Screen.runStarted(CatalogService.class));
        assertNull(banner(screen));

        // Five and a half hours ahead: the spare half hour keeps the shown count at 5 hours while
        // time passes.
        TestServer.get().catalog().put("ValidTo", date(5 * HOUR + HOUR / 2));
        waitUntilDone(startAgain());
        assertEquals("Katalog 12 končí za 5 hodin", banner(screen));
    }

    @Test
    public void losingTheNetworkShowsTheOfflineBannerWhichItsIconOrTheNetworkHides() {
        screen = AppSteps.logIn();
        TextView offline = screen.view(R.id.tv_offline);
        // Hidden while the shadow network is still in its starting state.
        assertFalse(offline.isShown());

        // Going offline shows the banner after the UI has had time to handle the connectivity
        // broadcast.
        setOnline(false);
        screen.settle(200);
        assertTrue(offline.isShown());
        assertEquals("Jste offline.", offline.getText().toString());

        // Getting the network back hides the banner again.
        setOnline(true);
        screen.settle(200);
        assertFalse(offline.isShown());

        setOnline(false);
        screen.settle(200);
        // While still offline, tapping the close icon hides both the banner and the icon itself.
        screen.tap(R.id.iv_offline_close);
        assertFalse(offline.isShown());
        assertFalse(screen.view(R.id.iv_offline_close).isShown());
    }

    // ---- steps ----

    /** The user leaves the app with Back and opens it again: the main screen starts the service anew. */
    private CatalogService startAgain() {
        // Back finishes the main screen; launching again from the manifest lands on the main
        // screen because the user is still logged in.
        screen.back();
        screen = Screen.launch().waitFor(MainActivity.class);
        return Screen.runStarted(CatalogService.class);
    }

    private void waitUntilDone(Service service) {
        // Waits for the service to call stopSelf, with a limit of 10000 ms, then settles 200 ms so
        // the screen can react to what the service reported.
        screen.waitFor(() -> shadowOf(service).isStoppedBySelf(), 10000).settle(200);
    }

    private static void setOnline(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Shadow network info for Wi-Fi, either connected or disconnected depending on the flag.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online));
        // The broadcast tells the app's connectivity receivers to re-read the state; changing the
        // shadow alone notifies no one.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static Catalog storedCatalog() {
        // The first stored Catalog row, or null when none has been stored.
        return new Select().from(Catalog.class).executeSingle();
    }

    private static String date(long fromNow) {
        // Example: fromNow = -5 * HOUR at 14:00 local time gives a string ending in "T09:00:00".
        // The pattern carries no zone, so it is local time; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + fromNow));
    }

    private static String message(Dialog dialog) {
        // Reads the dialog's body text through the standard android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String banner(Screen screen) {
        TextView banner = screen.view(R.id.tv_catalog_validity);
        // Returns null when the banner is not VISIBLE, so a test can assert that it is hidden with
        // assertNull.
        return banner.getVisibility() == View.VISIBLE ? banner.getText().toString() : null;
    }
}
