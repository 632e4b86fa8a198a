/*
 * Market selection screen. It lists markets through CountryAdapter, and tapping one stores that
 * market's locale and moves on to login. When the chosen locale differs from the stored one, help
 * pages are deleted, the new locale is set and updates are scheduled. A label refresh is then
 * started if it is due: the progress dialog shows until CountrySelectionLoadedListener calls
 * openLogin, and otherwise login opens at once. A successful login result finishes this screen.
 */
package com.tallavia.orderpad.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.activeandroid.query.Delete;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.adapters.CountryAdapter;
import com.tallavia.orderpad.models.HelpPage;
import cz.mitalor.translations.LocaleUtils;
import cz.mitalor.translations.RefreshScheduler;
import cz.mitalor.translations.Translations;
import cz.mitalor.translations.model.Market;

public class CountryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private String selectedLocale;
    private ListView countryList;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        countryList = (ListView) findViewById(R.id.list);
        countryList.setOnItemClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(Translations.getLabel(R.string.txt_translating));
        progressDialog.setCancelable(false);
        populateList();
    }

    private void populateList() {
        countryList.setAdapter(new CountryAdapter(this));
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A null item is ignored, so a tap at a position without a market does nothing.
        Market m = (Market) parent.getItemAtPosition(position);
        if (m != null) {
            selectedLocale = m.getLocale();
            onCountrySelected();
        }
    }

    /**
     * Stores the newly selected locale and clears help pages when it differs from the stored one.
     */
    private void saveMarketIfChanged() {
        String prev = Translations.getPreferences().getLocale();
        // A null stored locale counts as a change, so the first selection always takes this
        // branch. Picking the same market again keeps the help pages and schedules nothing.
        if (prev == null || !prev.equals(selectedLocale)) {
            new Delete().from(HelpPage.class).execute();
            Translations.setLocale(selectedLocale);
            Translations.scheduleUpdates();
        }
    }

    private void onCountrySelected() {
        saveMarketIfChanged();
        translateAndContinue();
    }

    private void translateAndContinue() {
        // Prevents the login screen from opening once this screen has started finishing.
        if (isFinishing()) return;

        // The call returns true when a refresh was started. The listener then opens login when the
        // refresh completes, whatever the outcome, because it ignores both error flags.
        boolean checking = RefreshScheduler.refreshLabelsIfDue(new CountrySelectionLoadedListener(this));
        if (checking) {
            progressDialog.setMessage(Translations.getLabel(R.string.txt_translating));
            progressDialog.show();
        } else {
            openLogin();
        }
    }

    final void openLogin() {
        // The extra carries only the country code taken from the selected locale tag, not the full
        // tag.
        String market = LocaleUtils.getCountryCodeFromTag(selectedLocale);
        Intent i = new Intent(this, LoginActivity.class);
        i.putExtra("extra_market", market);
        // Request code 123 is the code that onActivityResult checks for.
        startActivityForResult(i, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful login (request code 123) closes this screen, so Back from the main screen
        // does not return to the market list.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is dismissed on stop so that it does not outlive the hidden screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
