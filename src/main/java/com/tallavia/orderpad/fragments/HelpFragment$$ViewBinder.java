/*
 * Connects HelpFragment to its layout: bind() finds vp_pager and ll_indicator in source through
 * the Finder and casts them into pager and indicator, and unbind() sets both back to null. A
 * missing id makes findRequiredView fail.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tallavia.orderpad.R;

public class HelpFragment$$ViewBinder implements ViewBinder<HelpFragment> {
  @Override public void bind(final Finder finder, final HelpFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.vp_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.ll_indicator, "field 'indicator'");
  }

  @Override public void unbind(HelpFragment target) {
    target.pager = null;
    target.indicator = null;
  }
}
