package com.tallavia.orderpad;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.activeandroid.ActiveAndroid;
import com.google.android.gms.analytics.Tracker;
import com.tallavia.orderpad.models.Address;
import com.tallavia.orderpad.models.Catalog;
import com.tallavia.orderpad.models.HelpPage;
import com.tallavia.orderpad.models.Order;
import com.tallavia.orderpad.models.OrderAddress;
import com.tallavia.orderpad.models.OrderProduct;
import com.tallavia.orderpad.models.Product;
import com.tallavia.orderpad.receiver.ConnectivityReceiver;
import com.tallavia.orderpad.utils.CrashReporter;
import com.tallavia.orderpad.utils.HelpPageSyncer;

import cz.mitalor.translations.ParserRegistration;
import cz.mitalor.translations.Translations;
import cz.mitalor.translations.TranslationsConfig;

/**
 * Sets up the database and the translations before any screen or service runs, and holds the
 * analytics tracker.
 */
public class MyApplication extends Application {

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Tables that others refer to are created first.
        ActiveAndroid.initialize(this, Address.class, OrderAddress.class, Order.class, OrderProduct.class,
                Product.class, Catalog.class, HelpPage.class);

        // The app path "orderpad" replaces APP in the translations URLs (production hosts, not
        // devtest); the help pages come as the special payload "AboutPage".
        TranslationsConfig config = new TranslationsConfig()
                .setAppId("OrderPad")
                .setBaseUrl("orderpad")
                .setDevTest(false)
                .setLabelsServiceEnabled(true)
                .setSpecialServiceEnabled(true)
                .addParser(new ParserRegistration("AboutPage", new HelpPageSyncer()))
                .setLogListener(new CrashReporter());
        Translations.initialize(this, config);
        // Registered here: apps targeting API 24+ get no CONNECTIVITY_CHANGE through the manifest.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The tracker is created on first use and then reused.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
