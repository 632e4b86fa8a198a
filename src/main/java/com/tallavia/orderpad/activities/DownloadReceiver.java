/*
 * Passes download-status broadcasts to MainActivity: "action_downloading" shows its progress
 * dialog, and "action_downloaded" dismisses it, then refreshes catalog validity or shows an error.
 */
package com.tallavia.orderpad.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadReceiver extends BroadcastReceiver {
	final MainActivity activity;

	DownloadReceiver(MainActivity act) {
		activity = act;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getStringExtra("extra_action");
		if (action != null) {
			if (action.equals("action_downloading")) {
				activity.progressDialog.show();
			}
			if (action.equals("action_downloaded")) {
				activity.progressDialog.dismiss();
				// A missing extra_success counts as failure.
				if (intent.getBooleanExtra("extra_success", false)) {
					activity.updateCatalogValidity();
				} else {
					activity.showDownloadError();
				}
			}
		}
	}
}
