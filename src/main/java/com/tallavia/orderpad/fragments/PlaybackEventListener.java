/*
 * Reacts to player state changes for the help video; only onLoaded does work, and only while the
 * fragment's shouldPlay flag is set, restarting the video from 0 ms and playing it.
 */
package com.tallavia.orderpad.fragments;

import com.google.android.youtube.player.YouTubePlayer;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.utils.UiUtils;

class PlaybackEventListener implements YouTubePlayer.PlayerStateChangeListener {
    final YouTubePlayerListener parent;

    PlaybackEventListener(YouTubePlayerListener listener) {
        this.parent = listener;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {
        if (parent.fragment.shouldPlay) {
            try {
                parent.fragment.player.seekToMillis(0);
                parent.fragment.player.play();
            } catch (Exception ex) {
                UiUtils.showToast(parent.fragment.getActivity(), R.string.txt_alert_unknown_error, false);
            }
        }
    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason error) {
    }
}
