/*
 * Shows a help page whose text comes from the HelpPage row at the fragment's position, with an
 * embedded YouTube player fragment and a thumbnail with a play icon. Tapping the thumbnail hides
 * both images, shows the MainActivity overlay, seeks the video to zero and asks ensurePlaying() to
 * start it. Fullscreen callbacks toggle the overlay and, on leaving fullscreen, pause playback and
 * bring the thumbnail back. The position and a play flag survive recreation through the
 * saved-state Bundle, and loadPage runs on every onResume().
 */
package com.tallavia.orderpad.fragments;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.activities.MainActivity;
import com.tallavia.orderpad.models.HelpPage;
import com.tallavia.orderpad.utils.UiUtils;

public class HelpPageYouTubeFragment extends android.support.v4.app.Fragment implements YouTubePlayer.OnFullscreenListener, BackHandler {
    @Bind(R.id.tv_text) TextView text;
    @Bind(R.id.iv_youtube) ImageView iv_youtube;
    @Bind(R.id.iv_play) ImageView iv_play;

    /**
     * Created and added to the f_youtube container on first creation, or looked up there after
     * recreation; onViewCreated initializes it in both cases.
     */
    private YouTubePlayerSupportFragment playerFragment;
    YouTubePlayer player;
    private int position;

    /**
     * Holds the last value passed to onFullscreen; onBackPressed consumes back only while it is
     * true.
     */
    boolean isFullscreen = false;
    /**
     * Set true by a thumbnail tap and false on leaving fullscreen; saved as "play" and restored in
     * onViewCreated.
     */
    boolean shouldPlay = false;

    /**
     * Set by onAttach(Activity) and cleared by onDetach(). The click, fullscreen and playback
     * handlers do nothing while it is false.
     */
    boolean isAttached = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        isAttached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getLayoutInflater().inflate(R.layout.fragment_help_page_youtube, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // A null Bundle means first creation, so a new player fragment is added; after recreation
        // the child fragment manager has already restored one in f_youtube, and adding another
        // would stack a second player.
        if (savedInstanceState == null) {
            playerFragment = new YouTubePlayerSupportFragment();
            android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.f_youtube, playerFragment);
            transaction.commit();
        }
        else {
            playerFragment = (YouTubePlayerSupportFragment) getChildFragmentManager().findFragmentById(R.id.f_youtube);
            shouldPlay = savedInstanceState.getBoolean("play");
        }

        // Runs on both paths, so each new view initializes the player fragment again with a fresh
        // listener.
        initPlayer();
    }

    @OnClick(R.id.iv_youtube)
    public void onImageClick(View view) {
        // Skips taps that arrive after onDetach, when getActivity() returns null.
        if (isAttached) {
            try {
                shouldPlay = true;

                // Without a player only the images are hidden and shouldPlay stays true; the
                // overlay, seek and play start only once a player exists.
                if (player != null) {
                    ((MainActivity) getActivity()).setOverlayVisible(true);
                    // Posted 100 ms later on the thumbnail's handler, while ensurePlaying() below
                    // begins its own 200 ms checks.
                    iv_youtube.postDelayed(new PlayRunnable(this), 100);

                    player.seekToMillis(0);
                    ensurePlaying();
                }

                // view is the tapped thumbnail; it and the play icon are hidden together.
                view.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
            } catch (Exception ex) {
                // Any failure here, including a host that is not a MainActivity, ends in a generic
                // error toast.
                UiUtils.showToast(getActivity(), R.string.txt_alert_unknown_error, false);
            }
        }
    }

    // Initializes PLAYER and KEY
    private void initPlayer() {
        String key = "YOUR_YOUTUBE_API_KEY";
        // The initialization result arrives later through the YouTubePlayerListener that holds
        // this fragment.
        playerFragment.initialize(key, new YouTubePlayerListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("_id", position);
        // shouldPlay is saved with the position so a recreated fragment restores it in
        // onViewCreated(View, Bundle).
        outState.putBoolean("play", shouldPlay);
    }

    // Loads corresponding page of help depending on the RECEIVED position.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // A Bundle without "_id" yields -1, which loadPage ignores.
            position = savedInstanceState.getInt("_id", -1);
            loadPage(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; a position never set stays 0, so row 0 is loaded.
        loadPage(position);
    }

    /**
     * While player is null or not playing, a check is posted 200 ms later. play() is called first
     * when a player exists.
     */
    final void ensurePlaying() {
        if (isAttached) {
            try {
                // Example: a player exists but is paused, so play() runs and a recheck is posted;
                // once isPlaying() is true nothing more is posted.
                if (player == null || !player.isPlaying()) {
                    if (player != null) {
                        player.play();
                    }
                    iv_youtube.postDelayed(new PlaybackCheckRunnable(this), 200);
                }
            } catch (Exception ex) {
                UiUtils.showToast(getActivity(), R.string.txt_alert_unknown_error, false);
            }
        }
    }

    // Loads page from DB, depending on the RECEIVED position.
    public void loadPage(int position) {
        if (position >= 0) {
            this.position = position;
            HelpPage page = new Select().from(HelpPage.class).where("position = ?", this.position).executeSingle();

            // Only the text is shown here; isAdded() keeps the views untouched before attachment
            // or after removal, and a missing row leaves the old text.
            if (isAdded() && page != null) {
                text.setText(Html.fromHtml(page.getText()));
            }
        }
    }

    @Override
    public void onFullscreen(boolean fullscreen) {
        if (isAttached) {
            try {
                MainActivity activity = (MainActivity) getActivity();
                // The overlay follows the fullscreen flag in both directions.
                activity.setOverlayVisible(fullscreen);

                isFullscreen = fullscreen;

                // Leaving fullscreen returns to the idle state: thumbnail and play icon visible,
                // playback paused, shouldPlay cleared and the activity locked to portrait.
                if (!isFullscreen) {
                    iv_play.setVisibility(View.VISIBLE);
                    iv_youtube.setVisibility(View.VISIBLE);

                    player.pause();
                    shouldPlay = false;

                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                else {
                    // Entering fullscreen runs the play check again so playback continues in the
                    // new mode.
                    ensurePlaying();
                }
            } catch (Exception ex) {
                UiUtils.showToast(getActivity(), R.string.txt_alert_unknown_error, false);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only in fullscreen and only when player.setFullscreen(false) succeeds.
        // Any exception falls through to false.
        if (isFullscreen) {
            try {
                player.setFullscreen(false);
                return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
