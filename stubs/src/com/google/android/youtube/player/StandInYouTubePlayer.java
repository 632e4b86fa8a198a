// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
// package registry serves. This player plays nothing: it keeps the video id, play state,
// position, style and fullscreen flag in fields and calls its listeners as a real player would.
package com.google.android.youtube.player;

import android.text.TextUtils;

class StandInYouTubePlayer implements YouTubePlayer {
    private String videoId;
    private boolean playing;
    private boolean fullscreen;
    private int positionMillis;
    private PlayerStyle style = PlayerStyle.DEFAULT;
    private OnFullscreenListener fullscreenListener;
    private PlayerStateChangeListener stateListener;

    /** Loads the video without playing it: onLoading, then onLoaded (or onError for no id). */
    @Override
    public void cueVideo(String videoId) {
        playing = false;
        positionMillis = 0;
        this.videoId = videoId;

        if (stateListener != null) {
            stateListener.onLoading();
            if (TextUtils.isEmpty(videoId)) {
                stateListener.onError(ErrorReason.NOT_PLAYABLE);
            }
            else {
                stateListener.onLoaded(videoId);
            }
        }
    }

    @Override
    public void play() {
        if (!playing && !TextUtils.isEmpty(videoId)) {
            playing = true;
            if (stateListener != null) {
                stateListener.onVideoStarted();
            }
        }
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekToMillis(int millis) {
        positionMillis = Math.max(0, millis);
    }

    /** The fullscreen listener hears only real changes. */
    @Override
    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        this.style = style;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        fullscreenListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }
}
