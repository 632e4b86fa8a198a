/*
 * ButterKnife binding for HintView: bind finds the hint text and both buttons by id in the given
 * source and assigns them to the view's fields, throwing if one is missing; unbind nulls the same
 * fields.
 */
package com.tallavia.orderpad.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.tallavia.orderpad.R;

public class HintView$$ViewBinder implements ButterKnife.ViewBinder<HintView> {

  @Override public void bind(final Finder finder, final HintView target, Object source) {
    View view;
    // The quoted name appears in the error thrown when the view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_hint_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_hint_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.b_hint_ok, "field 'okay'");
    target.okay = finder.castView(view, R.id.b_hint_ok, "field 'okay'");
    view = finder.findRequiredView(source, R.id.b_hint_more, "field 'tellMeMore'");
    target.tellMeMore = finder.castView(view, R.id.b_hint_more, "field 'tellMeMore'");
  }

  @Override public void unbind(HintView target) {
    target.textView = null;
    target.okay = null;
    target.tellMeMore = null;
  }
}
