/*
 * Keeps the views of one sent-order row, so getView can reuse a recycled row without looking them
 * up again.
 */
package com.tallavia.orderpad.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class SentOrdersAdapter$ViewHolder {
    @Bind(R.id.tv_item_name)
    public TextView tv_name;

    @Bind(R.id.tv_item_initials)
    public TextView tv_initials;

    @Bind(R.id.tv_item_products)
    public TextView tv_products;

    @Bind(R.id.tv_item_date)
    public TextView tv_date;

    @Bind(R.id.tv_item_price)
    public TextView tv_price;

    @Bind(R.id.fl_check_circle)
    public FrameLayout fl_check_circle;

    public SentOrdersAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
