/*
 * Binds the toolbar and the save button of the change-customer screen to the target's fields, and
 * clears both fields on unbind.
 */
package com.tallavia.orderpad.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class ChangeCustomerActivity$$ViewBinder implements ButterKnife.ViewBinder<ChangeCustomerActivity> {
    @Override
    public void bind(ButterKnife.Finder finder, final ChangeCustomerActivity target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout. castView then casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.b_save, "field 'save'");
        target.save = finder.castView(view, R.id.b_save, "field 'save'");
    }

    @Override
    public void unbind(ChangeCustomerActivity target) {
        target.toolbar = null;
        target.save = null;
    }
}
