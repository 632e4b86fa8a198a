/*
 * ButterKnife binding for ItemOrderRow: bind finds the initials text and the check mark image by
 * id in the source and assigns them to the row's fields, throwing if one is missing; unbind clears
 * both.
 */
package com.tallavia.orderpad.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.tallavia.orderpad.R;

public class ItemOrderRow$$ViewBinder implements ButterKnife.ViewBinder<ItemOrderRow> {

  @Override public void bind(final Finder finder, final ItemOrderRow target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_initials, "field 'tv_initials'");
    target.tv_initials = finder.castView(view, R.id.tv_item_initials, "field 'tv_initials'");
    view = finder.findRequiredView(source, R.id.iv_item_check_mark, "field 'iv_check'");
    target.iv_check = finder.castView(view, R.id.iv_item_check_mark, "field 'iv_check'");
  }

  @Override public void unbind(ItemOrderRow target) {
    target.tv_initials = null;
    target.iv_check = null;
  }
}
