/*
 * Switches the fragment's player to fullscreen when run; player must be non-null by then.
 */
package com.tallavia.orderpad.fragments;

class PlayRunnable implements Runnable {
    final HelpPageYouTubeFragment fragment;

    PlayRunnable(HelpPageYouTubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.player.setFullscreen(true);
    }
}
