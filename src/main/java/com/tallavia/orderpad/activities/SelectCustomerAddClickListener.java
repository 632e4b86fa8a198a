/*
 * Debounced click handler for SelectCustomerActivity that calls onAddClick on the target; the view
 * binder passed in is kept in a field, and DebouncingOnClickListener suppresses rapid repeat
 * clicks.
 */
package com.tallavia.orderpad.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectCustomerAddClickListener extends DebouncingOnClickListener
{
    final SelectCustomerActivity$$ViewBinder binder;
    final SelectCustomerActivity target;
    
    SelectCustomerAddClickListener(final SelectCustomerActivity$$ViewBinder binder, final SelectCustomerActivity target) {
        this.binder = binder;
        this.target = target;
    }
    
    @Override
    public void doClick(final View view) {
        this.target.onAddClick();
    }
}
