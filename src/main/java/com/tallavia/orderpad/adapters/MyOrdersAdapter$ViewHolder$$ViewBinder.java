/*
 * Binds the six views of an order list row (name, initials, date, product count, price and check
 * circle) into a MyOrdersAdapter$ViewHolder by resource id, and nulls them again on unbind.
 */
package com.tallavia.orderpad.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class MyOrdersAdapter$ViewHolder$$ViewBinder<T extends MyOrdersAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is missing from the layout;
    // the name, initials and check-circle ids are the same ones the address row uses.
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_item_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_item_initials, "field 'tv_initials'");
    target.tv_initials = finder.castView(view, R.id.tv_item_initials, "field 'tv_initials'");
    view = finder.findRequiredView(source, R.id.tv_item_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_item_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_item_products, "field 'tv_products'");
    target.tv_products = finder.castView(view, R.id.tv_item_products, "field 'tv_products'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_item_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.fl_check_circle, "field 'fl_check_circle'");
    target.fl_check_circle = finder.castView(view, R.id.fl_check_circle, "field 'fl_check_circle'");
  }

  /**
   * Clears every field so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_initials = null;
    target.tv_date = null;
    target.tv_products = null;
    target.tv_price = null;
    target.fl_check_circle = null;
  }
}
