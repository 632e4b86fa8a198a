/*
 * TextView usable as a checkable item: its checked flag is mirrored into the view's selected
 * state, and the check_selector drawable placed at the right end picks its image from that state.
 */
package com.tallavia.orderpad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import com.tallavia.orderpad.R;

public class CheckboxTextView extends TextView implements Checkable {

    private boolean checked;

    public CheckboxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_selector, 0);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Changing selected refreshes the drawable state, which is how the selector shows the
        // check.
        this.setSelected(this.checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
