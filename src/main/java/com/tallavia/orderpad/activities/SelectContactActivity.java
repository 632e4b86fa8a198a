/*
 * Address book screen that hosts a SelectContactFragment declared in its layout and exposes the
 * intent's single-choice flag through isSingleChoice. Back is offered to the fragment first, and
 * Up takes the same path. When request 123 returns RESULT_OK, the screen passes that result to its
 * own caller and closes.
 */
package com.tallavia.orderpad.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.fragments.SelectContactFragment;
import com.tallavia.orderpad.utils.ActionBarHelper;
import cz.mitalor.translations.Translations;

/**
 * Address book screen.
 */
public class SelectContactActivity extends BaseActivity {
	@Bind(R.id.toolbar) Toolbar toolbar;

	/**
	 * False unless the starting intent sets extra_single_choice to true.
	 */
	private boolean singleChoice = false;

	private SelectContactFragment contactFragment;

	/**
	 * Return if single choice is enabled.
	 * @return true when single choice is enabled
	 */
	public boolean isSingleChoice() {
		return singleChoice;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_contact);
		ButterKnife.bind(this);
		setupToolbar();
		singleChoice = getIntent().getBooleanExtra("extra_single_choice", false);
		// Looked up by ID from the layout; may be null, which onBackPressed allows for.
		contactFragment = (SelectContactFragment) getFragmentManager().findFragmentById(R.id.fragment_select_contact);
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
		ActionBarHelper.styleToolbar(toolbar, true);
		setTitle(Translations.getLabel(R.string.lbl_addressbook));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onBackPressed() {
		// Closes only when there is no fragment or the fragment does not consume Back.
		if (contactFragment == null || !contactFragment.handleBack()) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result goes to the default handling.
		if (requestCode == 123 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
