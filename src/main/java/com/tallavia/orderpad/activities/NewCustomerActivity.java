/*
 * Reuses the customer-change screen for creating a customer, relabelling its save button as
 * "next". Once a customer id is selected, it opens OrderActivity with that id and finishes with
 * RESULT_OK.
 */
package com.tallavia.orderpad.activities;

import android.content.Intent;
import android.os.Bundle;

import com.tallavia.orderpad.R;
import cz.mitalor.translations.Translations;

public class NewCustomerActivity extends ChangeCustomerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        save.setText(Translations.getLabel(R.string.lbl_next));
    }

    @Override
    public void close() {
        // Finishes without setting any result here.
        finish();
    }

    @Override
    public void onPositionSelected(int customerId) {
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("extra_customer_id", customerId);
        startActivity(intent);
        // Setting the result before finish lets the caller receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
