/*
 * Password-recovery screen. It prefills the user field from the username extra, and recover()
 * sends a ForgotPasswordRequest with that user and the market extra behind a non-cancelable
 * progress dialog. The response and error listeners clear the tracked request and dismiss the
 * dialog. They then show a check-inbox dialog whose OK finishes the screen, a failure message, or
 * a toast. At most one request is tracked, and onStop cancels a pending one.
 */
package com.tallavia.orderpad.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.network.ForgotPasswordRequest;
import com.tallavia.orderpad.utils.UiUtils;
import cz.mitalor.translations.Translations;
import cz.mitalor.translations.network.HttpClient;

public class ForgotPasswordActivity extends BaseActivity {

    @Bind(R.id.et_user)
    EditText user;

    @Bind(R.id.iv_back)
    ImageView back;

    /**
     * Package-private so that the response and error listeners can dismiss it.
     */
    ProgressDialog progressDialog;
    private Request request;
    private String market;

    /**
     * Keeps at most one request. Any previous one is cancelled before it is replaced.
     */
    protected void setRequest(Request request) {
        if (this.request != null) this.request.cancel();
        this.request = request;
    }

    /**
     * Called once a response arrives, so onStop does not cancel a finished request.
     */
    protected void clearRequest() {
        request = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A request still pending when the screen stops is cancelled, and the progress dialog is
        // closed.
        if (request != null) request.cancel();
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // This may be null when the launching intent has no market; it is passed to the request
        // unchanged.
        market = getIntent().getStringExtra("extra_market");

        setupViews();
    }

    private void setupViews() {
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(Translations.getLabel(R.string.lbl_logginin));
        back.setOnClickListener(new ForgotPasswordBackListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The prefill runs in onStart, so each time the screen becomes visible the field is reset
        // to the extra, replacing any edits. The cursor is placed at the end.
        String username = getIntent().getStringExtra("extra_username");
        if (username != null) {
            user.setText(username);
            user.setSelection(username.length());
        }
    }

    @OnClick(R.id.b_recover)
    public void recover() {
        String username = user.getEditableText().toString();
        // Empty input shows a toast and sends nothing. Input made only of whitespace is sent as it
        // is.
        if (username.isEmpty()) {
            UiUtils.showToast(this, R.string.txt_consultant_number_required);
            return;
        }
        ForgotPasswordRequest request = new ForgotPasswordRequest(username, market,
                new ForgotPasswordResponseListener(ForgotPasswordActivity.this),
                new ForgotPasswordErrorListener(ForgotPasswordActivity.this));
        // setRequest cancels any earlier pending request before this one is queued.
        setRequest(request);
        HttpClient.addToRequestQueue(request);
        progressDialog.show();
    }

    /**
     * Shows a plain message whose OK only dismisses it, so the screen stays open.
     */
    void showMessage(int stringId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
        builder.setMessage(Translations.getLabel(stringId));
        builder.setPositiveButton(Translations.getLabel(R.string.lbl_ok), null);
        builder.create().show();
    }

    final void showCheckInboxDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
        builder.setMessage(Translations.getLabel(R.string.txt_alert_forgot_checkinbox));
        builder.setPositiveButton(Translations.getLabel(R.string.lbl_ok), new ForgotPasswordExitListener(this));
        builder.create().show();
    }
}
