package com.tallavia.orderpad.fragments;

import android.view.View;

/**
 * OK on a hint: the hint is marked as shown under its tag, so it does not come back, and the
 * dialog closes.
 */
class HintOkListener implements View.OnClickListener {
    final BaseHintFragment fragment;
    final String tag;

    HintOkListener(BaseHintFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        fragment.markHintShown(tag);
        fragment.dialog.dismiss();
    }
}
