/*
 * Same initials-or-check-mark row as the address row, built from item_order_row, with one
 * addition: the checked state is also copied into the view's selected state, so drawables that
 * react to selection follow the check. Activation drives the checked state.
 */
package com.tallavia.orderpad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class ItemOrderRow extends LinearLayout implements Checkable {

    @Bind(R.id.tv_item_initials)
    TextView tv_initials;
    @Bind(R.id.iv_item_check_mark)
    ImageView iv_check;
    /**
     * Starts unchecked, but the children's visibility comes from the layout until setChecked is
     * first called.
     */
    private boolean checked = false;

    public ItemOrderRow(Context context) {
        super(context);
        init();
    }

    public ItemOrderRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(getContext(), R.layout.item_order_row, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        setChecked(activated);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            tv_initials.setVisibility(View.GONE);
            iv_check.setVisibility(View.VISIBLE);
        } else {
            tv_initials.setVisibility(View.VISIBLE);
            iv_check.setVisibility(View.GONE);
        }
        // Selected follows checked on every call, including those from setActivated and toggle.
        super.setSelected(this.checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }
}
