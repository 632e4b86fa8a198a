/*
 * Binds the hint layout's text view and its two buttons into a BaseHintFragment$HintViewHolder's
 * public fields, looking each one up by id in the given source. findRequiredView fails with the
 * quoted field name when an id is missing, and castView fails when a view has the wrong type.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tallavia.orderpad.R;

public class BaseHintFragment$HintViewHolder$$ViewBinder implements ViewBinder<BaseHintFragment$HintViewHolder> {
  @Override public void bind(Finder finder, final BaseHintFragment$HintViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hint_text, "field 'tv_hint_text'");
    target.tv_hint_text = finder.castView(view, R.id.tv_hint_text, "field 'tv_hint_text'");
    view = finder.findRequiredView(source, R.id.b_hint_ok, "field 'b_hint_ok'");
    target.b_hint_ok = finder.castView(view, R.id.b_hint_ok, "field 'b_hint_ok'");
    view = finder.findRequiredView(source, R.id.b_hint_more, "field 'b_hint_more'");
    target.b_hint_more = finder.castView(view, R.id.b_hint_more, "field 'b_hint_more'");
  }

  /**
   * Clears all three view references held by the holder.
   */
  @Override public void unbind(BaseHintFragment$HintViewHolder target) {
    target.tv_hint_text = null;
    target.b_hint_ok = null;
    target.b_hint_more = null;
  }
}
