/*
 * Binds the six views of a sent-order row (name, initials, date, products, price and the
 * check-circle frame) into a SentOrdersAdapter$ViewHolder; unbind sets each back to null.
 */
package com.tallavia.orderpad.adapters;

import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class SentOrdersAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<SentOrdersAdapter$ViewHolder> {

    @Override
    public void bind(ButterKnife.Finder finder, SentOrdersAdapter$ViewHolder target, Object source) {
        // Each view is found by id in source and cast to its field's type; a missing id makes
        // findRequiredView fail, naming the quoted field.
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_name'"), R.id.tv_item_name, "field 'tv_name'");
        target.tv_initials = finder.castView(finder.findRequiredView(source, R.id.tv_item_initials, "field 'tv_initials'"), R.id.tv_item_initials, "field 'tv_initials'");
        target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_item_date, "field 'tv_date'"), R.id.tv_item_date, "field 'tv_date'");
        target.tv_products = finder.castView(finder.findRequiredView(source, R.id.tv_item_products, "field 'tv_products'"), R.id.tv_item_products, "field 'tv_products'");
        target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_item_price, "field 'tv_price'"), R.id.tv_item_price, "field 'tv_price'");
        target.fl_check_circle = finder.castView(finder.findRequiredView(source, R.id.fl_check_circle, "field 'fl_check_circle'"), R.id.fl_check_circle, "field 'fl_check_circle'");
    }

    @Override
    public void unbind(SentOrdersAdapter$ViewHolder target) {
        // After this the holder keeps no view references.
        target.tv_name = null;
        target.tv_initials = null;
        target.tv_date = null;
        target.tv_products = null;
        target.tv_price = null;
        target.fl_check_circle = null;
    }
}
