package com.tallavia.orderpad.fragments;

import android.net.Uri;

import com.google.android.a.a.b_2;
import com.google.android.a.a.c;
import com.google.android.a.a.f;
import com.google.android.a.a.h;
import com.google.android.a.a.i;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.utils.UiUtils;

import cz.mitalor.translations.Translations;

class YouTubePlayerListener implements f {
    final HelpPageYouTubeFragment fragment;

    YouTubePlayerListener(HelpPageYouTubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(i provider, c player,
                                          boolean wasRestored) {
        // Player callbacks that arrive after the fragment has detached are ignored.
        if (fragment.isAttached) {
            fragment.player = player;
            fragment.player.a(fragment);
            fragment.player.a(new PlaybackEventListener(this));

            // A restored player keeps its video, so the id is loaded only on a fresh start; it is
            // the v query parameter of the translated link.
            if (!wasRestored) {
                final String videoUrl = Translations.getLabel(R.string.lbl_video_explainer_ytlink);
                final String videoId = Uri.parse(videoUrl).getQueryParameter("v");

                fragment.player.a(videoId);
            }

            // Playback starts automatically only when not fullscreen and shouldPlay is set.
            if(!fragment.isFullscreen && fragment.shouldPlay) {
                fragment.player.a(true);
            }

            // hide overlay toolbar from the player
            fragment.player.a(h.MINIMAL);
        }
    }

    @Override
    public void a(i provider, b_2 errorReason) {
        // The error toast is shown only while the fragment is attached.
        if (fragment.isAttached) {
            // YouTube error
            UiUtils.showToast(fragment.getActivity(), R.string.txt_alert_unknown_error, false);
        }
    }
}
