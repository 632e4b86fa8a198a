/*
 * Sets up the help video player once initialization finishes. While the fragment is attached, it
 * stores the player on the fragment and registers the fragment as fullscreen listener and a
 * PlaybackEventListener for state changes. It then cues the video on a fresh start and goes
 * fullscreen when playback is wanted and the fragment is not already fullscreen. A failed
 * initialization shows a generic error toast if the fragment is still attached.
 */
package com.tallavia.orderpad.fragments;

import android.net.Uri;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.utils.UiUtils;

import cz.mitalor.translations.Translations;

class YouTubePlayerListener implements YouTubePlayer.OnInitializedListener {
    final HelpPageYouTubeFragment fragment;

    YouTubePlayerListener(HelpPageYouTubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                          boolean wasRestored) {
        // A fragment that has already detached gets nothing, so a late callback does not touch a
        // player it no longer shows.
        if (fragment.isAttached) {
            fragment.player = player;
            fragment.player.setOnFullscreenListener(fragment);
            fragment.player.setPlayerStateChangeListener(new PlaybackEventListener(this));

            // A restored player keeps its video, so the video is cued only on a fresh start.
            if (!wasRestored) {
                final String videoUrl = Translations.getLabel(R.string.lbl_video_explainer_ytlink);
                // The id is the v query parameter of the translated link; a link without v yields
                // null.
                final String videoId = Uri.parse(videoUrl).getQueryParameter("v");

                fragment.player.cueVideo(videoId);
            }

            if(!fragment.isFullscreen && fragment.shouldPlay) {
                fragment.player.setFullscreen(true);
            }

            // hide overlay toolbar from the player
            fragment.player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (fragment.isAttached) {
            // YouTube error
            UiUtils.showToast(fragment.getActivity(), R.string.txt_alert_unknown_error, false);
        }
    }
}
