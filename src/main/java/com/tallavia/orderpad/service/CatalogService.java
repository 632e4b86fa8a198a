/*
 * Keeps a local copy of the product catalog current. Each intent is handled on the
 * QueuedIntentService handler thread: a stored catalog whose valid-to date is still ahead reports
 * success at once, otherwise downloadCatalog queues a network request whose listeners post back to
 * that thread. Each outcome is reported through broadcastResult, which also lets the base class
 * run the next intent or stop the service. Local receivers answer status queries and end the
 * current intent on logout.
 */
package com.tallavia.orderpad.service;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.tallavia.orderpad.account.AccountUtils;
import com.tallavia.orderpad.models.Catalog;
import com.tallavia.orderpad.models.Product;
import com.tallavia.orderpad.network.CatalogRequest;
import com.tallavia.orderpad.utils.UiUtils;
import cz.mitalor.translations.network.HttpClient;

import java.util.Date;
import java.util.List;

public class CatalogService extends QueuedIntentService {

    /**
     * Shared with the receivers in this package, which send their own broadcasts through it.
     */
    protected LocalBroadcastManager broadcastManager;

    private DownloadStatusReceiver downloadReceiver;
    private LogoutReceiver logoutReceiver;

    /**
     * Counts the current intent's re-authentication retries. After the first request, two retries
     * are sent; the third retry reports failure instead.
     */
    int retryCount = 0;
    /**
     * URL of the most recently queued catalog request, logged by CatalogErrorListener with
     * unexpected errors.
     */
    String lastUrl = "";

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        downloadReceiver = new DownloadStatusReceiver(this);
        logoutReceiver = new LogoutReceiver(this);
        // LocalBroadcastManager only delivers intents sent through it inside this process, so both
        // receivers see only in-app broadcasts.
        IntentFilter downloadIntentFilter = new IntentFilter("com.tallavia.orderpad.ACTION_DOWNLOAD");
        broadcastManager.registerReceiver(downloadReceiver, downloadIntentFilter);

        IntentFilter logoutIntentFilter = new IntentFilter("com.tallavia.orderpad.ACTION_LOGOUT");
        broadcastManager.registerReceiver(logoutReceiver, logoutIntentFilter);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Resets the retry count per intent; the retry path calls downloadCatalog directly and so
        // keeps counting.
        retryCount = 0;
        Catalog catalog = new Select().from(Catalog.class).executeSingle();
        // A download is needed when no catalog is stored, it has no valid-to date, or that date is
        // now or past; a date one hour ahead skips the network and reports success.
        if (catalog == null || catalog.getValidToDate() == null || !catalog.getValidToDate().after(new Date())) {
            downloadCatalog();
        } else {
            broadcastResult(true);
        }

    }

    /**
     * Called from onHandleIntent and again from CatalogRetryListener after a re-login. Too many
     * retries, a missing token or no network each report failure at once; otherwise the outcome
     * arrives later through the listeners.
     */
    final void downloadCatalog() {
        if (retryCount > 2) {
            broadcastResult(false);
        } else {
            String authToken = AccountUtils.getAuthToken(this);
            if (authToken == null) {
                broadcastResult(false);
            } else {
                if (UiUtils.isNetworkAvailable(this)) {
                    Intent i = new Intent("com.tallavia.orderpad.ACTION_DOWNLOAD");
                    i.putExtra("extra_action", "action_downloading");
                    broadcastManager.sendBroadcast(i);

                    String market = AccountUtils.getMarket(this);
                    CatalogRequest request = new CatalogRequest(authToken, market, new CatalogResponseListener(this),
                            new CatalogErrorListener(this));
                    lastUrl = request.getUrl();
                    // The request runs asynchronously; the intent stays busy until a listener ends
                    // it with broadcastResult.
                    HttpClient.addToRequestQueue(request);
                } else {

                    broadcastResult(false);
                }
            }
        }
    }

    // True when the failed request should be retried after re-authentication.
    static boolean isAuthChallengeError(VolleyError error) {
        // Checks the error's own type and message, then its cause's message, matching the phrase
        // as a substring; a null message skips only that check.
        if (error == null) {
            return false;
        }

        if (error instanceof AuthFailureError) {
            return true;
        }

        if (error.getMessage() != null && error.getMessage().contains("No authentication challenges found")) {
            return true;
        }

        if (error.getCause() != null) {
            if (error.getCause().getMessage() != null && error.getCause().getMessage().contains("No authentication challenges found")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Deletes every Product and Catalog row (where "1" matches all), saves the new catalog, then
     * inserts all products with one compiled statement inside a single transaction.
     */
    void storeCatalog(Catalog catalog) {
        long start = System.currentTimeMillis();

        new Delete().from(Product.class).where("1").execute();
        new Delete().from(Catalog.class).where("1").execute();
        catalog.parseValidDates();
        catalog.save();

        SQLiteDatabase db = ActiveAndroid.getDatabase();
        // Without setTransactionSuccessful, endTransaction in the finally block rolls back, so an
        // exception during the loop inserts no products.
        db.beginTransaction();
        String sql = "INSERT INTO Product (currency, description, price, productCode) VALUES (?, ?, ?, ?)";
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            String currency = catalog.getCurrency();
            for (Product product : catalog.getProducts()) {
                statement.bindString(1, currency);
                statement.bindString(2, product.getDescription());
                statement.bindDouble(3, product.getPrice());
                statement.bindString(4, product.getProductCode());
                statement.execute();
                statement.clearBindings();
            }
            db.setTransactionSuccessful();
        } finally {
            // Closed before endTransaction on both the normal and the exception path.
            statement.close();
            db.endTransaction();
        }

        long time = System.currentTimeMillis() - start;
        Log.d("Catalog", "time store: " + time);
        broadcastResult(true);
    }

    /**
     * Ends the current intent. It reports the outcome, then runs the next queued intent or stops
     * the service.
     */
    void broadcastResult(boolean success) {
        Intent i = new Intent("com.tallavia.orderpad.ACTION_DOWNLOAD");
        i.putExtra("extra_action", "action_downloaded");
        i.putExtra("extra_success", success);
        broadcastManager.sendBroadcast(i);
        processNextIntent();
    }

    @Override
    public void onDestroy() {
        // Receivers are removed before super.onDestroy quits the handler thread's looper.
        broadcastManager.unregisterReceiver(downloadReceiver);
        broadcastManager.unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
