/*
 * Forwards clicks to the fragment's onImageClick through Butter Knife's DebouncingOnClickListener,
 * which drops further clicks arriving in quick succession after one is handled.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageClickListener extends DebouncingOnClickListener {
    final HelpPageYouTubeFragment$$ViewBinder binder;
    final HelpPageYouTubeFragment fragment;

    ImageClickListener(HelpPageYouTubeFragment$$ViewBinder binder, HelpPageYouTubeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onImageClick(v);
    }
}
