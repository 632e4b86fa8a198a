/*
 * Completes a successful order send: the response is cast to String, the pending request is
 * cleared, the progress dialog dismissed, a toast and a "DidOrder" analytics event emitted, then
 * the order is marked sent and the activity finished.
 */
package com.tallavia.orderpad.activities;

import android.util.Log;

import com.android.volley.Response;
import com.google.android.gms.analytics.HitBuilders;
import com.tallavia.orderpad.MyApplication;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.utils.UiUtils;

class OrderSentResponseListener implements Response.Listener
{
    final OrderActivity activity;
    
    OrderSentResponseListener(final OrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(final Object response) {
        // The cast expects the request to deliver a String; any other response type throws
        // ClassCastException.
        this.handleOrderSent((String)response);
    }
    
    public void handleOrderSent(final String s) {
        this.activity.clearRequest();
        this.activity.progressDialog.dismiss();
        UiUtils.showToast(this.activity, R.string.txt_order_sent, false);
        ((MyApplication)this.activity.getApplication()).getTracker().send(new HitBuilders.EventBuilder().setCategory("Action").setAction("DidOrder").build());
        this.activity.order.markSent();
        this.activity.finish();
        Log.d("TAG", "response");
    }
}
