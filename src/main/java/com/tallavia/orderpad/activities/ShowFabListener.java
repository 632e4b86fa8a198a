package com.tallavia.orderpad.activities;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the host's button visible as its slide-in starts. Counterpart of the hide listeners,
 * which set it GONE when the slide-out ends.
 */
class ShowFabListener implements Animator.AnimatorListener
{
    final FloatingButtonHost host;
    
    ShowFabListener(final FloatingButtonHost host) {
        this.host = host;
    }
    
    @Override
    public void onAnimationCancel(final Animator animator) {
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
    }
    
    @Override
    public void onAnimationRepeat(final Animator animator) {
    }
    
    @Override
    public void onAnimationStart(final Animator animator) {
        this.host.getFab().setVisibility(View.VISIBLE);
    }
}
