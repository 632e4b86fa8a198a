package com.tallavia.orderpad.activities;

import android.view.View;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

import com.tallavia.orderpad.R;

public class SelectCustomerActivity$$ViewBinder implements ButterKnife$ViewBinder {
  @Override public void bind(ButterKnife$Finder finder, Object source, Object unbinder) {
      bind(finder, (com.tallavia.orderpad.activities.SelectCustomerActivity)source, unbinder);
  }

  @Override public void unbind(Object target) {
      unbind((com.tallavia.orderpad.activities.SelectCustomerActivity)target);
  }

  public void bind(ButterKnife$Finder finder, final com.tallavia.orderpad.activities.SelectCustomerActivity target, Object source) {
    target.toolbar = (android.support.v7.widget.Toolbar) finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View view;
    // One lookup serves both the field and the click listener for the @OnClick on onAddClick.
    view = (View) finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'onAddClick'");
    target.fab = (com.getbase.floatingactionbutton.AddFloatingActionButton) finder.castView(view, R.id.fab, "field 'fab'");
    view.setOnClickListener(new AddCustomerClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listener stays on the view.
   */
  public void unbind(com.tallavia.orderpad.activities.SelectCustomerActivity target) {
    target.toolbar = null;
    target.fab = null;
  }
}
