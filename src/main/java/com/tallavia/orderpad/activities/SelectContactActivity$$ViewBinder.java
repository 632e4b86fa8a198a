package com.tallavia.orderpad.activities;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

import com.tallavia.orderpad.R;

public class SelectContactActivity$$ViewBinder implements ButterKnife$ViewBinder {
  @Override public void bind(ButterKnife$Finder finder, Object source, Object unbinder) {
      bind(finder, (com.tallavia.orderpad.activities.SelectContactActivity)source, unbinder);
  }

  @Override public void unbind(Object target) {
      unbind((com.tallavia.orderpad.activities.SelectContactActivity)target);
  }

  /**
   * Only the toolbar is bound; findRequiredView fails if the layout lacks it.
   */
  public void bind(ButterKnife$Finder finder, final com.tallavia.orderpad.activities.SelectContactActivity target, Object source) {
    target.toolbar = (android.support.v7.widget.Toolbar) finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears the toolbar reference on unbind.
   */
  public void unbind(com.tallavia.orderpad.activities.SelectContactActivity target) {
    target.toolbar = null;
  }
}
