package com.tallavia.orderpad.fragments;

class PlaybackCheckRunnable implements Runnable {
    final HelpPageYouTubeFragment fragment;

    PlaybackCheckRunnable(HelpPageYouTubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Does nothing once the fragment has detached. A player not yet initialized is checked
        // again later.
        if (fragment.isAttached) {
            if (fragment.player != null && !fragment.player.isPlaying()) {
                fragment.player.play();
            } else if (fragment.player == null) {
                fragment.ensurePlaying();
            }
        }
    }
}
