/*
 * Runnable that calls scheduleFabPositionUpdate on the captured MainActivity, so that update runs
 * whenever the runnable is posted.
 */
package com.tallavia.orderpad.activities;

class MainDelayedRunnable implements Runnable
{
    final MainActivity activity;
    
    MainDelayedRunnable(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        this.activity.scheduleFabPositionUpdate();
    }
}
