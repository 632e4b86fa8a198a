/*
 * Connects HelpPageYouTubeFragment to its layout: bind() fills text, iv_youtube and iv_play from
 * source and attaches a click listener to the thumbnail, and unbind() nulls the three fields.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tallavia.orderpad.R;

public class HelpPageYouTubeFragment$$ViewBinder implements ViewBinder<HelpPageYouTubeFragment> {
  @Override
  public void bind(final Finder finder, final HelpPageYouTubeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'text'");
    target.text = finder.castView(view, R.id.tv_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.iv_youtube, "field 'iv_youtube' and method 'onImageClick'");
    target.iv_youtube = finder.castView(view, R.id.iv_youtube, "field 'iv_youtube'");
    // The listener is set on the iv_youtube view and holds both this binder and the target; the
    // description above names onImageClick as the click method.
    view.setOnClickListener(new ImageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play'");
    target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
  }

  @Override
  public void unbind(HelpPageYouTubeFragment target) {
    target.text = null;
    target.iv_youtube = null;
    target.iv_play = null;
  }
}
