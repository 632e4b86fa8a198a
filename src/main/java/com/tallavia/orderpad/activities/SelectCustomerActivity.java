/*
 * Customer list screen: a CustomerListFragment is added on first creation and found again by tag
 * after recreation. As FloatingButtonHost, it slides the add button off screen and back, animating
 * its y between the stored top position and the screen height. The button's top is read on each
 * resume and rechecked after a delay while it is zero or has changed. When request 123 returns
 * RESULT_OK, the screen closes with that same result.
 */
package com.tallavia.orderpad.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.fragments.CustomerListFragment;
import com.tallavia.orderpad.utils.ActionBarHelper;
import cz.mitalor.translations.Translations;

/**
 * Activity with customer list.
 */
public class SelectCustomerActivity extends BaseActivity implements FloatingButtonHost {
	@Bind(R.id.toolbar) Toolbar toolbar;

	@Bind(R.id.fab) AddFloatingActionButton fab;

	private CustomerListFragment customerFragment;

	/**
	 * Button's top in pixels; 0 until a positive value has been read. It is the target y when
	 * showing.
	 */
	private float fabTop = 0;

	/**
	 * Full display height, used as the off-screen y when hiding.
	 */
	private float screenHeight = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_customer);
		ButterKnife.bind(this);
		setupToolbar();
		// Added only on a fresh start; after recreation the FragmentManager restores the fragment,
		// so it is looked up by tag instead of being added twice.
		if (savedInstanceState == null) {
			customerFragment = new CustomerListFragment();
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.fragment_select_address, customerFragment, "SelectCustomersFragment");
			ft.commit();
		} else {
			customerFragment = (CustomerListFragment) getSupportFragmentManager().findFragmentByTag("SelectCustomersFragment");
		}
		screenHeight = getResources().getDisplayMetrics().heightPixels;
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
		ActionBarHelper.styleToolbar(toolbar, true);
		setTitle(Translations.getLabel(R.string.lbl_screen_selectcustomer));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onBackPressed() {
		// The fragment handles Back first; the default Back runs only if the fragment declines.
		if (!customerFragment.handleBack()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateFabPosition();
	}

	@Override
	public AddFloatingActionButton getFab() {
		return fab;
	}

	@OnClick(R.id.fab)
	public void onAddClick() {
		if (customerFragment != null) {
			customerFragment.addCustomer();
		}
	}

	/**
	 * Store floating button top position and schedule a delayed update
	 * when it is not known yet or has changed.
	 */
	final void updateFabPosition() {
		final int top = fab.getTop();
		// Example: a first read of 0 stores 0 and schedules SelectCustomerDelayedRunnable; a later
		// read of 850 differs, so it is stored and scheduled again; a repeated 850 schedules
		// nothing.
		if (!(fabTop > 0) || fabTop != top) {
			fabTop = top;
			fab.postDelayed(new SelectCustomerDelayedRunnable(this), 200);
		}
	}

	@Override
	public void showFab() {
		// Skipped when already visible; otherwise the button slides up from the screen bottom to
		// fabTop over 200 ms, slowing down.
		if (fab.getVisibility() != View.VISIBLE) {
			ObjectAnimator animator = ObjectAnimator.ofFloat(fab, "y", screenHeight, fabTop);
			animator.setDuration(200);
			animator.setInterpolator(new DecelerateInterpolator());
			animator.addListener(new ShowFabListener(this));
			animator.start();
		}
	}

	@Override
	public void hideFab() {
		// Skipped when already gone; otherwise the button speeds up as it moves from fabTop down
		// to the screen height.
		if (fab.getVisibility() != View.GONE) {
			ObjectAnimator animator = ObjectAnimator.ofFloat(fab, "y", fabTop, screenHeight);
			animator.setInterpolator(new AccelerateInterpolator());
			animator.setDuration(200);
			animator.addListener(new SelectCustomerFabHideListener(this));
			animator.start();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		if (item.getItemId() == android.R.id.home) {
			finish();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 123 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
