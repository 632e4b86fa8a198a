/*
 * Handles a failed order send for OrderActivity: it clears the pending request, then either
 * reports the failure and dismisses the progress dialog, or logs in again so LoginRetryCallback
 * can resend.
 */
package com.tallavia.orderpad.activities;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.account.AccountSession;
import com.tallavia.orderpad.utils.UiUtils;

class OrderSendErrorListener implements Response.ErrorListener
{
    final OrderActivity activity;
    
    OrderSendErrorListener(final OrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(final VolleyError error) {
        this.activity.clearRequest();
        error.printStackTrace();
        // Only AuthFailureError errors while sendAttempts is below 2 go on to a retry. During a
        // retry the progress dialog stays up.
        if (!(error instanceof AuthFailureError) || this.activity.sendAttempts >= 2) {
            UiUtils.showToast(this.activity, R.string.txt_order_send_error, false);
            this.activity.progressDialog.dismiss();
            return;
        }
        new AccountSession(this.activity).login(new LoginRetryCallback(this));
    }
}
