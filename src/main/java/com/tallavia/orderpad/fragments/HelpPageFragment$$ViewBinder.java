/*
 * Connects HelpPageFragment to its layout: bind() looks up tv_title, tv_text and iv_image in
 * source and casts each into title, text and image, and unbind() nulls all three.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tallavia.orderpad.R;

public class HelpPageFragment$$ViewBinder implements ViewBinder<HelpPageFragment> {
  @Override public void bind(final Finder finder, final HelpPageFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'text'");
    target.text = finder.castView(view, R.id.tv_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'image'");
    target.image = finder.castView(view, R.id.iv_image, "field 'image'");
  }

  @Override public void unbind(HelpPageFragment target) {
    target.title = null;
    target.text = null;
    target.image = null;
  }
}
