/*
 * Hint panel with a text and two buttons. The constructor inflates layout_hint into itself, binds
 * the children with ButterKnife and registers itself as the click listener for both buttons.
 * onClick routes each click to the matching listener, passing this view; a listener that was never
 * set is skipped.
 */
package com.tallavia.orderpad.views;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class HintView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.tv_hint_text) TextView textView;
    @Bind(R.id.b_hint_ok) Button okay;
    @Bind(R.id.b_hint_more) Button tellMeMore;

    private HintTellMeMoreListener tellMeMoreListener;
    private HintOkayListener okayListener;

    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_hint, this);
        // Binding has to follow inflate, and the buttons are non-null only after it, so the click
        // listeners are set last.
        ButterKnife.bind(this);
        okay.setOnClickListener(this);
        tellMeMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(tellMeMore)) {
            if (tellMeMoreListener != null) {
                tellMeMoreListener.onTellMeMoreClick(this);
            }
        } else if (v.equals(okay)) {
            if (okayListener != null) {
                okayListener.onOkayClick(this);
            }
        }
    }

    public void setHintText(String text) {
        textView.setText(text);
    }

    /**
     * Overload so styled text keeps its spans.
     */
    public void setHintText(Spanned text) {
        textView.setText(text);
    }


    public void setTellMeMoreClickListener(HintTellMeMoreListener listener) {
        this.tellMeMoreListener = listener;
    }

    public void setOkayClickListener(HintOkayListener listener) {
        this.okayListener = listener;
    }
}
