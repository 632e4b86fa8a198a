/*
 * Holds the name, initials, address and check-circle views of one address row; the constructor
 * fills these public fields through ButterKnife from the given row view.
 */
package com.tallavia.orderpad.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class AddressAdapter$ViewHolder {
    @Bind(R.id.tv_item_name)
    public TextView tv_name;
    @Bind(R.id.tv_item_initials)
    public TextView tv_initials;
    @Bind(R.id.tv_item_address)
    public TextView tv_address;
    @Bind(R.id.fl_check_circle)
    public FrameLayout fl_check_circle;

    public AddressAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
