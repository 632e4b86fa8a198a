package com.tallavia.orderpad.fragments;

import android.view.View;

import com.tallavia.orderpad.activities.MainActivity;

/**
 * "Tell me more" on a hint: like OK the hint is marked as shown and closed, then the help screen
 * opens at its first page.
 */
class HintMoreListener implements View.OnClickListener {
    final BaseHintFragment fragment;
    final String tag;

    HintMoreListener(BaseHintFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        fragment.markHintShown(tag);
        fragment.dialog.dismiss();
        ((MainActivity) fragment.getActivity()).showHelpFor(0);
    }
}
