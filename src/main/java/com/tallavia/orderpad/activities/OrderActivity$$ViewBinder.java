/*
 * Connects OrderActivity's view fields to their layout views by ID. bind looks up each required
 * view in the source, casts it to the field's type and assigns it. unbind sets the same six fields
 * to null so the activity no longer holds the views.
 */
package com.tallavia.orderpad.activities;

import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class OrderActivity$$ViewBinder implements ButterKnife.ViewBinder<OrderActivity> {
  @Override public void bind(ButterKnife.Finder finder, final OrderActivity target, Object source) {
    // The quoted text names the field in the error ButterKnife raises when a required view is
    // missing from the layout.
    target.name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'name'"), R.id.tv_name, "field 'name'");
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.add = finder.castView(finder.findRequiredView(source, R.id.b_add, "field 'add'"), R.id.b_add, "field 'add'");
    target.send = finder.castView(finder.findRequiredView(source, R.id.b_send, "field 'send'"), R.id.b_send, "field 'send'");
    target.productCode = finder.castView(finder.findRequiredView(source, R.id.et_product, "field 'productCode'"), R.id.et_product, "field 'productCode'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(OrderActivity target) {
    target.name = null;
    target.list = null;
    target.add = null;
    target.send = null;
    target.productCode = null;
    target.toolbar = null;
  }
}
