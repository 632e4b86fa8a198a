/*
 * Horizontal, vertically centered row built by inflating item_sent_order_row into itself; both
 * constructors share init, which inflates before ButterKnife.bind so the views exist when binding
 * runs.
 */
package com.tallavia.orderpad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class ItemSentOrderRow extends LinearLayout {

    public ItemSentOrderRow(Context context) {
        super(context);
        init();
    }

    public ItemSentOrderRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(getContext(), R.layout.item_sent_order_row, this);
        ButterKnife.bind(this);
    }

}
