/*
 * Binds the four views of an address list row into an AddressAdapter$ViewHolder by resource id,
 * and clears them again on unbind.
 */
package com.tallavia.orderpad.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the row
    // layout, and castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_item_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_item_initials, "field 'tv_initials'");
    target.tv_initials = finder.castView(view, R.id.tv_item_initials, "field 'tv_initials'");
    view = finder.findRequiredView(source, R.id.tv_item_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_item_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.fl_check_circle, "field 'fl_check_circle'");
    target.fl_check_circle = finder.castView(view, R.id.fl_check_circle, "field 'fl_check_circle'");
  }

  /**
   * Nulls every bound field so the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_initials = null;
    target.tv_address = null;
    target.fl_check_circle = null;
  }
}
