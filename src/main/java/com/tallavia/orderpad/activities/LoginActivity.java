/*
 * Login screen. It validates the consultant number and password, sends a LoginRequest, and on
 * success keeps the returned token and sends a ProfileRequest. When the profile arrives,
 * saveAccount registers an Android account with the password, token, market, locale and names, and
 * clears the session if the user or market changed. It also creates the user's own address if none
 * exists, opens the main screen, sets RESULT_OK and finishes. Every request goes through
 * setRequest, so only one is tracked; the listeners clear it on response, and onStop cancels a
 * pending one.
 */
package com.tallavia.orderpad.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.android.volley.Request;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.models.Address;
import com.tallavia.orderpad.models.json.Consultant;
import com.tallavia.orderpad.network.LoginRequest;
import com.tallavia.orderpad.network.ProfileRequest;
import com.tallavia.orderpad.utils.SessionUtils;
import com.tallavia.orderpad.utils.UiUtils;
import cz.mitalor.translations.Translations;
import cz.mitalor.translations.network.HttpClient;

import java.util.Locale;

public class LoginActivity extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * userField and market are package-private because LoginForgotPasswordClickListener reads
     * them.
     */
    EditText userField;
    private EditText passwordField;
    String market;
    private AccountManager accountManager;
    private Request request;
    ProgressDialog progressDialog;
    /**
     * Set by LoginSuccessListener before loadConsultant sends it. saveAccount then stores it as
     * the account's token.
     */
    String authToken;
    /**
     * Filled by attemptLogin, and read by saveAccount for the account name, the session check and
     * the stored password.
     */
    private String consultantNumber;
    private String password;

    // Gives the listener classes access to the private saveAccount
    static void completeLogin(LoginActivity activity, Consultant consultant) {
        activity.saveAccount(consultant);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        accountManager = AccountManager.get(this);

        // The country code that CountryActivity.openLogin puts in the intent. It is sent with both
        // requests and stored on the account.
        market = getIntent().getStringExtra("extra_market");

        setupViews();
    }

    protected void setRequest(Request request) {
        // One request at a time: a previous request is cancelled before the new one takes its
        // place.
        if (this.request != null) this.request.cancel();
        this.request = request;
    }

    protected void clearRequest() {
        request = null;
    }

    private void setupViews() {

        ImageView back = (ImageView) findViewById(R.id.iv_back);
        userField = (EditText) findViewById(R.id.et_user);
        passwordField = (EditText) findViewById(R.id.et_password);
        Button submit = (Button) findViewById(R.id.b_login);
        TextView forgot = (TextView) findViewById(R.id.tv_forgot);

        forgot.setOnClickListener(new LoginForgotPasswordClickListener(this));

        String arrow = getString(R.string.double_arrow);
        String text = Translations.getLabel(R.string.lbl_forget_password).toLowerCase(Locale.getDefault());
        // The label is lowercased in the default locale, and then its first character is
        // uppercased; for example "FORGOT PASSWORD" becomes "Forgot password". The label needs at
        // least one character for substring(0, 1).
        text = text.substring(0, 1).toUpperCase().concat(text.substring(1));
        forgot.setText(arrow + " " + text);

        back.setOnClickListener(new LoginBackClickListener(this));
        submit.setOnClickListener(new LoginSubmitClickListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(Translations.getLabel(R.string.lbl_logginin));

        passwordField.setOnEditorActionListener(this);

        passwordField.setText(password);
        userField.setText(consultantNumber);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels whichever request is still pending, login or profile, so that its listener does
        // not run after the screen has stopped.
        if (request != null) request.cancel();
        if (progressDialog != null) progressDialog.dismiss();
    }

    private void openMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits. Any other action returns false and is left to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            attemptLogin();
            return true;
        }
        return false;
    }

    public void attemptLogin() {
        UiUtils.hideKeyboard(this);

        consultantNumber = userField.getEditableText().toString();
        password = passwordField.getEditableText().toString();

        // The checks run in order and stop at the first failure with a single toast: empty number,
        // then empty password, then a password shorter than 3 characters. For example, "ab" gets
        // the length message and "abc" passes.
        if (consultantNumber.isEmpty()) {
            UiUtils.showToast(this, R.string.txt_consultant_number_required);
            return;
        }

        if (password.isEmpty()) {
            UiUtils.showToast(this, R.string.txt_alert_password);
            return;
        }

        if (password.length() < 3) {
            UiUtils.showToast(this, R.string.txt_alert_password2);
            return;
        }

        LoginRequest request = new LoginRequest(consultantNumber, password, market,
                new LoginSuccessListener(this),
                new LoginErrorListener(this)
        );
        setRequest(request);
        HttpClient.addToRequestQueue(request);
        // The message is reset on every attempt, so the dialog always shows the logging-in label.
        progressDialog.setMessage(Translations.getLabel(R.string.lbl_logginin));
        progressDialog.show();
    }

    /**
     * The progress dialog opened by attemptLogin stays up through this second request. It is
     * dismissed in saveAccount or in the error listener.
     */
    final void loadConsultant() {
        final ProfileRequest request = new ProfileRequest(authToken, market,
                new LoginConsultantListener(LoginActivity.this),
                new LoginConsultantErrorListener(LoginActivity.this)
        );
        setRequest(request);
        HttpClient.addToRequestQueue(request);
    }

    private void saveAccount(final Consultant consultant) {
        // The account is named by the consultant number and uses the app's account type.
        final Account account = new Account(consultantNumber, "com.tallavia.orderpad");
        Bundle userData = new Bundle();
        userData.putString("ACCOUNT_MARKET", market);
        userData.putString("ACCOUNT_LOCALE", Translations.getPreferences().getLocale());
        userData.putString("ACCOUNT_FIRSTNAME", consultant.getFirstName());
        userData.putString("ACCOUNT_LASTNAME", consultant.getLastName());
        userData.putString("ACCOUNT_VERSION", "2");

        SharedPreferences prefs = getSharedPreferences("com.tallavia.orderpad.PREF", MODE_PRIVATE);
        String prevUser = prefs.getString("pref_user_prev", "");
        String prevMarket = prefs.getString("pref_market_prev", "");
        // A different user or market from the previous login clears the session; the same pair
        // keeps it. The current pair is then stored for the next comparison.
        if (!prevMarket.equals(market) || !prevUser.equals(consultantNumber)) {
            SessionUtils.clear();
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref_user_prev", consultantNumber);
        editor.putString("pref_market_prev", market);
        editor.apply();
        accountManager.addAccountExplicitly(account, password, userData);
        accountManager.setAuthToken(account, "com.tallavia.orderpad.DEFAULT", authToken);

        // An address is created from the consultant's names only when none is flagged as the
        // user's own, so later logins keep the existing one.
        Address address = new Select().from(Address.class).where("me = 1").executeSingle();
        if (address == null) {
            address = new Address();
            address.setMe(true);
            address.setFirstName(consultant.getFirstName());
            address.setLastName(consultant.getLastName());
            address.save();
        }

        // The main screen is started before this screen finishes. RESULT_OK makes CountryActivity
        // finish as well.
        progressDialog.dismiss();
        openMainScreen();
        setResult(RESULT_OK);
        finish();
    }

}
