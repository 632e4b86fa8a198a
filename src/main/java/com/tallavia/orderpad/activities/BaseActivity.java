/*
 * Shared base for the app's screens. Before the superclass onCreate it installs a view factory on
 * the layout inflater, then creates a logout receiver and a connection receiver and gets the local
 * broadcast manager. Both receivers listen for app-local logout and connection broadcasts only
 * between onStart and onStop. onConnectionChanged is an empty hook that subclasses may override.
 */
package com.tallavia.orderpad.activities;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import cz.mitalor.translations.TranslatingViewFactory;

/**
 * Base support activity reacting on logout and connection changes.
 * Common superclass here; AppCompatActivity provides setSupportActionBar and getSupportActionBar.
 */
public abstract class BaseActivity extends AppCompatActivity {
	protected LocalBroadcastManager localBroadcastManager;

	private FinishActivityReceiver logoutReceiver;

	private ConnectivityReceiver connectionReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must come before super.onCreate: an inflater accepts only one factory, and the
		// AppCompat setup inside super.onCreate would otherwise install its own.
		LayoutInflaterCompat.setFactory(LayoutInflater.from(this), new TranslatingViewFactory(this));
		super.onCreate(savedInstanceState);
		logoutReceiver = new FinishActivityReceiver(this);
		connectionReceiver = new ConnectivityReceiver(this);
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
	}

	@Override
	protected void onStart() {
		super.onStart();


		// Registering in onStart pairs with unregistering in onStop, so these broadcasts reach the
		// screen only while it is started. A subclass that overrides either method must call
		// super.
		IntentFilter logoutFilter = new IntentFilter("com.tallavia.orderpad.ACTION_LOGOUT");
		localBroadcastManager.registerReceiver(logoutReceiver, logoutFilter);

		IntentFilter connectionFilter = new IntentFilter("com.tallavia.orderpad.ACTION_CONNECTION");
		localBroadcastManager.registerReceiver(connectionReceiver, connectionFilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		localBroadcastManager.unregisterReceiver(logoutReceiver);
		localBroadcastManager.unregisterReceiver(connectionReceiver);
	}

	/**
	 * React on network change.
	 * @param isConnected connected status
	 */
	protected void onConnectionChanged(boolean isConnected) {
	}
}
