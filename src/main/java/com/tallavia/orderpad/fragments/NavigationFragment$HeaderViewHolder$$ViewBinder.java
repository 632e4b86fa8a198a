/*
 * Connects the drawer header holder to the header layout: bind() casts navigation_name into
 * tv_name and navigation_picture into iv_picture, and unbind() clears both.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tallavia.orderpad.R;

public class NavigationFragment$HeaderViewHolder$$ViewBinder implements ViewBinder<NavigationFragment$HeaderViewHolder> {
  @Override
  public void bind(final Finder finder, final NavigationFragment$HeaderViewHolder target, Object source) {
    View view;
    // Here source is the header view handed to the holder's constructor, not the fragment's main
    // layout.
    view = finder.findRequiredView(source, R.id.navigation_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.navigation_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.navigation_picture, "field 'iv_picture'");
    target.iv_picture = finder.castView(view, R.id.navigation_picture, "field 'iv_picture'");
  }

  @Override
  public void unbind(NavigationFragment$HeaderViewHolder target) {
    target.tv_name = null;
    target.iv_picture = null;
  }
}
