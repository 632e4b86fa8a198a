/*
 * Animator listener for the SelectCustomerActivity add button's hide animation: only
 * onAnimationEnd acts, setting the button GONE so it takes no layout space or touches; Animator
 * calls onAnimationEnd after a cancel as well.
 */
package com.tallavia.orderpad.activities;

import android.animation.Animator;
import android.view.View;

class SelectCustomerFabHideListener implements Animator.AnimatorListener
{
    final SelectCustomerActivity activity;
    
    SelectCustomerFabHideListener(final SelectCustomerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationCancel(final Animator animator) {
    }
    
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
