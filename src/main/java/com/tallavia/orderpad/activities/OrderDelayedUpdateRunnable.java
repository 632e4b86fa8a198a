package com.tallavia.orderpad.activities;

/**
 * Deferred saveOrder call. The finishAfter flag is fixed when the runnable is built.
 */
class OrderDelayedUpdateRunnable implements Runnable
{
    final OrderActivity activity;
    final boolean finishAfter;
    
    OrderDelayedUpdateRunnable(final OrderActivity activity, final boolean finishAfter) {
        this.activity = activity;
        this.finishAfter = finishAfter;
    }
    
    @Override
    public void run() {
        this.activity.saveOrder(this.finishAfter);
    }
}
