/*
 * After a re-login completes, counts one more send attempt on the order activity and sends the
 * order again.
 */
package com.tallavia.orderpad.activities;

import com.tallavia.orderpad.account.CompletionCallback;

class LoginRetryCallback implements CompletionCallback
{
    final OrderSendErrorListener errorListener;
    
    LoginRetryCallback(final OrderSendErrorListener errorListener) {
        this.errorListener = errorListener;
    }
    
    @Override
    public void onComplete() {
        // Incrementing before resending lets OrderSendErrorListener stop retrying once the count
        // reaches 2.
        ++this.errorListener.activity.sendAttempts;
        this.errorListener.activity.sendOrderRequest();
    }
}
