/*
 * Binds SelectContactActivity's toolbar field to the required R.id.toolbar view in bind, and sets
 * it to null in unbind.
 */
package com.tallavia.orderpad.activities;

import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class SelectContactActivity$$ViewBinder implements ButterKnife.ViewBinder<SelectContactActivity> {
  @Override public void bind(ButterKnife.Finder finder, final SelectContactActivity target, Object source) {
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(SelectContactActivity target) {
    target.toolbar = null;
  }
}
