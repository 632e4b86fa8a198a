/*
 * Connects NavigationFragment to its layout: bind() finds navigation_list in source and casts it
 * into mDrawerListView, which must exist, and unbind() sets the field back to null so the old list
 * is no longer held.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tallavia.orderpad.R;

public class NavigationFragment$$ViewBinder implements ViewBinder<NavigationFragment> {
  @Override
  public void bind(final Finder finder, final NavigationFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_list, "field 'mDrawerListView'");
    target.mDrawerListView = finder.castView(view, R.id.navigation_list, "field 'mDrawerListView'");
  }

  @Override
  public void unbind(NavigationFragment target) {
    target.mDrawerListView = null;
  }
}
