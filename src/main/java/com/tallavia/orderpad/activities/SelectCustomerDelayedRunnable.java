/*
 * Runnable that calls updateFabPosition on the captured SelectCustomerActivity, so the activity
 * can defer that repositioning by posting it.
 */
package com.tallavia.orderpad.activities;

class SelectCustomerDelayedRunnable implements Runnable
{
    final SelectCustomerActivity activity;
    
    SelectCustomerDelayedRunnable(final SelectCustomerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        this.activity.updateFabPosition();
    }
}
