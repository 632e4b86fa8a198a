/*
 * Binds the user field and the back arrow of the forgot-password screen, and gives the recover
 * button a debounced listener that calls recover(). Unbind clears only the two fields.
 */
package com.tallavia.orderpad.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.tallavia.orderpad.R;

public class ForgotPasswordActivity$$ViewBinder implements ButterKnife.ViewBinder<ForgotPasswordActivity> {
    @Override
    public void bind(ButterKnife.Finder finder, final ForgotPasswordActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_user, "field 'user'");
        target.user = finder.castView(view, R.id.et_user, "field 'user'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
        target.back = finder.castView(view, R.id.iv_back, "field 'back'");
        // The recover button is looked up only to attach the click listener; it is not stored on
        // the target.
        view = finder.findRequiredView(source, R.id.b_recover, "method 'recover'");
        view.setOnClickListener(new ForgotPasswordRecoverClickListener(this, target));
    }

    @Override
    public void unbind(ForgotPasswordActivity target) {
        target.user = null;
        target.back = null;
    }
}
