/*
 * Binds the seven views of a product row (name, count, code, status, price, minus and plus) into a
 * ProductAdapter$ViewHolder; unbind sets them back to null.
 */
package com.tallavia.orderpad.adapters;

import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class ProductAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<ProductAdapter$ViewHolder> {

    @Override
    public void bind(ButterKnife.Finder finder, ProductAdapter$ViewHolder target, Object source) {
        // Each view is looked up by id in source and cast to its field's type; findRequiredView
        // fails, naming the quoted field, when the id is absent.
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_name'"), R.id.tv_item_name, "field 'tv_name'");
        target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_item_count, "field 'tv_count'"), R.id.tv_item_count, "field 'tv_count'");
        target.tv_code = finder.castView(finder.findRequiredView(source, R.id.tv_item_code, "field 'tv_code'"), R.id.tv_item_code, "field 'tv_code'");
        target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_item_status, "field 'tv_status'"), R.id.tv_item_status, "field 'tv_status'");
        target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_item_price, "field 'tv_price'"), R.id.tv_item_price, "field 'tv_price'");
        target.iv_minus = finder.castView(finder.findRequiredView(source, R.id.iv_minus, "field 'iv_minus'"), R.id.iv_minus, "field 'iv_minus'");
        target.iv_plus = finder.castView(finder.findRequiredView(source, R.id.iv_plus, "field 'iv_plus'"), R.id.iv_plus, "field 'iv_plus'");
    }

    @Override
    public void unbind(ProductAdapter$ViewHolder target) {
        // Nulling every field leaves the holder with no references to the row's views.
        target.tv_name = null;
        target.tv_count = null;
        target.tv_code = null;
        target.tv_status = null;
        target.tv_price = null;
        target.iv_minus = null;
        target.iv_plus = null;
    }
}
