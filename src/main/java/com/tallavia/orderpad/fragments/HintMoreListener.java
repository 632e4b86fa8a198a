package com.tallavia.orderpad.fragments;

import android.view.View;

import com.tallavia.orderpad.activities.MainActivity;

/**
 * "Tell me more" on a hint: like OK the hint is marked as shown and closed, then the help screen
 * opens at its first page.
 */
class HintMoreListener extends HintOkListener {

    HintMoreListener(BaseHintFragment fragment, String tag) {
        super(fragment, tag);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        ((MainActivity) fragment.getActivity()).showHelpFor(0);
    }
}
