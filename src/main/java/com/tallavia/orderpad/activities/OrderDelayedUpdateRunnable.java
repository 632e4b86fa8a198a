package com.tallavia.orderpad.activities;

/**
 * Deferred saveOrder call. The reload flag is fixed when the runnable is built.
 */
class OrderDelayedUpdateRunnable implements Runnable
{
    final OrderActivity activity;
    final boolean reload;
    
    OrderDelayedUpdateRunnable(final OrderActivity activity, final boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }
    
    @Override
    public void run() {
        this.activity.saveOrder(this.reload);
    }
}
