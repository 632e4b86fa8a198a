/*
 * Debounced click handler that calls onAddClick on the target MainActivity;
 * DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps trigger
 * one add.
 */
package com.tallavia.orderpad.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainAddClickListener extends DebouncingOnClickListener
{
    final MainActivity$$ViewBinder binder;
    final MainActivity target;
    
    MainAddClickListener(final MainActivity$$ViewBinder binder, final MainActivity target) {
        this.binder = binder;
        this.target = target;
    }
    
    @Override
    public void doClick(final View view) {
        this.target.onAddClick();
    }
}
