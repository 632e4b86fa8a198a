/*
 * Vertical, vertically centered container whose children come from inflating item_product_row into
 * it; it adds no behavior after construction.
 */
package com.tallavia.orderpad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.tallavia.orderpad.R;

public class ItemProductRow extends LinearLayout {

    public ItemProductRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(getContext(), R.layout.item_product_row, this);
    }
}
