/*
 * Caches the views of one product row, so getView can refill a recycled row without looking them
 * up again.
 */
package com.tallavia.orderpad.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class ProductAdapter$ViewHolder {
    @Bind(R.id.tv_item_name)
    public TextView tv_name;

    @Bind(R.id.tv_item_count)
    public TextView tv_count;

    @Bind(R.id.tv_item_code)
    public TextView tv_code;

    @Bind(R.id.tv_item_status)
    public TextView tv_status;

    @Bind(R.id.tv_item_price)
    public TextView tv_price;

    @Bind(R.id.iv_minus)
    ImageView iv_minus;

    @Bind(R.id.iv_plus)
    ImageView iv_plus;


    public ProductAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
