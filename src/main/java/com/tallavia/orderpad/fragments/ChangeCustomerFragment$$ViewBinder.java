/*
 * Binds the seven text fields of the customer address form into a ChangeCustomerFragment, by id,
 * from the given source. Every field is required: findRequiredView fails with the quoted field
 * name if the layout lacks its id, and castView fails if the view does not fit the field's type.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tallavia.orderpad.R;

public class ChangeCustomerFragment$$ViewBinder implements ViewBinder<ChangeCustomerFragment> {
  @Override public void bind(Finder finder, final ChangeCustomerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_firstname, "field 'et_firstname'");
    target.et_firstname = finder.castView(view, R.id.et_firstname, "field 'et_firstname'");
    view = finder.findRequiredView(source, R.id.et_lastname, "field 'et_lastname'");
    target.et_lastname = finder.castView(view, R.id.et_lastname, "field 'et_lastname'");
    view = finder.findRequiredView(source, R.id.et_street, "field 'et_street'");
    target.et_street = finder.castView(view, R.id.et_street, "field 'et_street'");
    view = finder.findRequiredView(source, R.id.et_city, "field 'et_city'");
    target.et_city = finder.castView(view, R.id.et_city, "field 'et_city'");
    view = finder.findRequiredView(source, R.id.et_zip, "field 'et_zip'");
    target.et_zip = finder.castView(view, R.id.et_zip, "field 'et_zip'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
  }

  /**
   * Nulls all seven field references; the text watchers added by the fragment stay attached to the
   * views themselves.
   */
  @Override public void unbind(ChangeCustomerFragment target) {
    target.et_firstname = null;
    target.et_lastname = null;
    target.et_street = null;
    target.et_city = null;
    target.et_zip = null;
    target.et_email = null;
    target.et_phone = null;
  }
}
