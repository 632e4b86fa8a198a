/*
 * Dialog button listener that closes the given MainActivity when its button is pressed.
 */
package com.tallavia.orderpad.activities;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	FinishClickListener(MainActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
