/*
 * Binds SelectCustomerActivity's toolbar and floating add button, and sends the button's clicks to
 * a SelectCustomerAddClickListener; unbind sets both fields to null.
 */
package com.tallavia.orderpad.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class SelectCustomerActivity$$ViewBinder implements ButterKnife.ViewBinder<SelectCustomerActivity> {
  @Override public void bind(ButterKnife.Finder finder, final SelectCustomerActivity target, Object source) {
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // The view is kept so the click listener is attached to the same view that was cast.
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'onAddClick'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view.setOnClickListener(new SelectCustomerAddClickListener(this, target));
  }

  @Override public void unbind(SelectCustomerActivity target) {
    target.toolbar = null;
    target.fab = null;
  }
}
