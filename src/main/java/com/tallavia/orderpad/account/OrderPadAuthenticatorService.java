/*
 * Hands the system a binder for a new OrderPadAuthenticator, created on each onBind call.
 */
package com.tallavia.orderpad.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OrderPadAuthenticatorService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new OrderPadAuthenticator(this).getIBinder();
	}
	
}
