/*
 * Holds the three views of an inflated hint layout together with the fragment that owns them; the
 * constructor fills the view fields through ButterKnife.bind, so they are usable as soon as it
 * returns.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class BaseHintFragment$HintViewHolder {
    @Bind(R.id.tv_hint_text)
    public TextView tv_hint_text;
    @Bind(R.id.b_hint_ok)
    public Button b_hint_ok;
    @Bind(R.id.b_hint_more)
    public Button b_hint_more;
    final BaseHintFragment fragment;

    public BaseHintFragment$HintViewHolder(BaseHintFragment fragment, View view) {
        super();
        this.fragment = fragment;
        ButterKnife.bind(this, view);
    }

}
