/*
 * Holds the drawer header's name text and picture; the constructor binds both public fields from
 * the given header view, so they are ready once it returns.
 */
package com.tallavia.orderpad.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class NavigationFragment$HeaderViewHolder {
    @Bind(R.id.navigation_name) public TextView tv_name;
    @Bind(R.id.navigation_picture) public ImageView iv_picture;

    public NavigationFragment$HeaderViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
