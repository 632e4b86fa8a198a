/*
 * Connects MainActivity's view fields to views found by resource id in a source view tree, and
 * routes taps on the floating action button to onAddClick. The Finder looks up and casts each view
 * in bind, and unbind later sets the same eight fields back to null so the activity no longer
 * holds the views.
 */
package com.tallavia.orderpad.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.tallavia.orderpad.R;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {

  @Override public void bind(final Finder finder, final MainActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.navigation_drawer, "field 'navigationContainer'");
    // navigationContainer and overlay skip castView and are stored as plain View.
    target.navigationContainer = view;
    view = finder.findRequiredView(source, R.id.tv_catalog_validity, "field 'catalogValidity'");
    target.catalogValidity = finder.castView(view, R.id.tv_catalog_validity, "field 'catalogValidity'");
    view = finder.findRequiredView(source, R.id.tv_offline, "field 'offline'");
    target.offline = finder.castView(view, R.id.tv_offline, "field 'offline'");
    view = finder.findRequiredView(source, R.id.iv_offline_close, "field 'offlineClose'");
    target.offlineClose = finder.castView(view, R.id.iv_offline_close, "field 'offlineClose'");
    view = finder.findRequiredView(source, R.id.v_overlay, "field 'overlay'");
    target.overlay = view;
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'onAddClick'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // does not call onAddClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onAddClick();
      }
    });
  }

  /**
   * Clears every field bind assigned; the click listener stays attached to the button view.
   */
  @Override public void unbind(MainActivity target) {
    target.toolbar = null;
    target.drawerLayout = null;
    target.navigationContainer = null;
    target.catalogValidity = null;
    target.offline = null;
    target.offlineClose = null;
    target.overlay = null;
    target.fab = null;
  }
}
