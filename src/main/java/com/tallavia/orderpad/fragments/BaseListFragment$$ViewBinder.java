/*
 * Binds the list, the search box frame, its text field and the cancel icon into a
 * BaseListFragment's fields. Each id is required, so if the layout from getLayoutResId lacks one,
 * bind fails with that field's name.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tallavia.orderpad.R;

public class BaseListFragment$$ViewBinder implements ViewBinder<BaseListFragment> {
  @Override public void bind(Finder finder, final BaseListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.fl_search_box, "field 'searchBox'");
    target.searchBox = finder.castView(view, R.id.fl_search_box, "field 'searchBox'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'search'");
    target.search = finder.castView(view, R.id.et_search, "field 'search'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.iv_cancel, "field 'cancel'");
  }

  /**
   * Nulls all four view references; the fragment must not touch them again until bind runs.
   */
  @Override public void unbind(BaseListFragment target) {
    target.listView = null;
    target.searchBox = null;
    target.search = null;
    target.cancel = null;
  }
}
