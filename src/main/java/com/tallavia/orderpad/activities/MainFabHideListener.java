package com.tallavia.orderpad.activities;

import android.animation.Animator;
import android.view.View;

class MainFabHideListener implements Animator.AnimatorListener
{
    final MainActivity activity;
    
    MainFabHideListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationCancel(final Animator animator) {
    }
    
    /**
     * This also runs after a cancel, so the button ends up GONE however the animation stops.
     */
    @Override
    public void onAnimationEnd(final Animator animator) {
        this.activity.fab.setVisibility(View.GONE);
    }
    
    @Override
    public void onAnimationRepeat(final Animator animator) {
    }
    
    @Override
    public void onAnimationStart(final Animator animator) {
    }
}
