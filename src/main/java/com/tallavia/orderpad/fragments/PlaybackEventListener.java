package com.tallavia.orderpad.fragments;

import com.google.android.a.a.d;
import com.google.android.a.a.g;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.utils.UiUtils;

class PlaybackEventListener implements g {
    final YouTubePlayerListener parent;

    PlaybackEventListener(YouTubePlayerListener listener) {
        this.parent = listener;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(String s) {
        // Acts only when shouldPlay is set; any exception from the player calls becomes an error
        // toast instead of propagating.
        if (parent.fragment.shouldPlay) {
            try {
                parent.fragment.player.a(0);
                parent.fragment.player.a();
            } catch (Exception ex) {
                UiUtils.showToast(parent.fragment.getActivity(), R.string.txt_alert_unknown_error, false);
            }
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void a(d error) {
    }
}
