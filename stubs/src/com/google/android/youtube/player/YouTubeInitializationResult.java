// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
// package registry serves. Only the members the app calls; see YouTubePlayerSupportFragment.
package com.google.android.youtube.player;

/**
 * Why a player could not be initialized.
 */
public enum YouTubeInitializationResult {
    DEVELOPER_KEY_INVALID
}
