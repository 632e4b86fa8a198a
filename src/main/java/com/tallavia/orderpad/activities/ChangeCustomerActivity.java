/*
 * Screen for editing one customer. The layout holds a ChangeCustomerFragment that loads the
 * customer named by the intent extra, and the save button asks that fragment to save. Up and Back
 * both go through handleBack, which finishes at once when nothing changed and otherwise asks
 * whether to save. In that dialog Yes saves through saveCustomer, No closes and Cancel keeps the
 * screen. A successful save sets RESULT_OK and finishes through onPositionSelected, the same
 * callback the fragment gets as its listener.
 */
package com.tallavia.orderpad.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.fragments.ChangeCustomerFragment;
import com.tallavia.orderpad.fragments.OnPositionSelectedListener;
import com.tallavia.orderpad.utils.ActionBarHelper;
import cz.mitalor.translations.Translations;

public class ChangeCustomerActivity extends BaseActivity implements View.OnClickListener,
        OnPositionSelectedListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.b_save)
    Button save;

    private ChangeCustomerFragment customerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout. toolbar and save stay null until then.
        ButterKnife.bind(this);

        setupToolbar();
        setupFragment();

        save.setOnClickListener(this);
    }

    private int getLayoutId() {
        return R.layout.activity_change_address;
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBarHelper.styleToolbar(toolbar, true);
        setTitle(Translations.getLabel(R.string.lbl_screen_customer_detail));
        // noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupFragment() {
        customerFragment = (ChangeCustomerFragment) getFragmentManager()
                .findFragmentById(R.id.fragment_change_address);
        // The fragment is declared in the layout. Failing here stops a null fragment from reaching
        // handleBack and saveCustomer later.
        if (customerFragment == null) throw new IllegalArgumentException("customer fragment not found");

        // Without the extra, the fragment is asked to load id -1.
        int customerId = getIntent().getIntExtra("extra_customer_id", -1);
        customerFragment.loadCustomer(customerId);
        customerFragment.setListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBack();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // Up and Back both end here, so both get the same unsaved-changes check.
        if (customerFragment.isModified()) {
            showUnsavedChangesDialog();
        } else {
            close();
        }
    }

    public void close() {
        finish();
    }

    private void showUnsavedChangesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(Translations.getLabel(R.string.lbl_yes), new ChangeCustomerConfirmListener(this));
        builder.setNegativeButton(Translations.getLabel(R.string.lbl_no), new ChangeCustomerCancelListener(this));
        // A null listener on the neutral button only dismisses the dialog, which leaves the screen
        // open with the edits kept.
        builder.setNeutralButton(Translations.getLabel(R.string.lbl_cancel), null);
        builder.setMessage(Translations.getLabel(R.string.txt_address_changed_unsaved));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b_save:
                saveCustomer();
                break;
        }
    }

    /**
     * Package-private so that ChangeCustomerConfirmListener can call it. An id of 0 or below from
     * the fragment counts as a failed save: no result is set and the screen stays open.
     */
    final void saveCustomer() {
        int id = customerFragment.saveCustomer();
        if (id > 0) {
            // The result is set before finishing so that the caller receives RESULT_OK.
            setResult(RESULT_OK);
            onPositionSelected(id);
        }
    }

    @Override
    public void onPositionSelected(int customerId) {
        // The customer id is ignored; every call simply finishes the screen.
        finish();
    }
}
