// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
// package registry serves. It shows no video and uses no network: initialize() hands out a
// StandInYouTubePlayer that only keeps its state and calls its listeners.
package com.google.android.youtube.player;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

/**
 * Support-library fragment that provides a player.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    /**
     * Reports a new player to the listener right away. An empty key fails with
     * DEVELOPER_KEY_INVALID. Nothing is saved across recreation, so wasRestored is always false.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        }
        else {
            listener.onInitializationSuccess(this, new StandInYouTubePlayer(), false);
        }
    }
}
