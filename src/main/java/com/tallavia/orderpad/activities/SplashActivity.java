/*
 * Startup screen: on each start it asks RefreshScheduler to refresh market translations if a
 * refresh is due. While a download runs, a progress dialog is shown; otherwise
 * SplashNavigationRunnable is posted after a delay. Stopping the screen clears isStarted, removes
 * the pending runnable and dismisses the dialog. showDownloadError offers a retry or close through
 * its dialog listeners.
 */
package com.tallavia.orderpad.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import com.tallavia.orderpad.R;
import cz.mitalor.translations.RefreshScheduler;
import cz.mitalor.translations.Translations;

/**
 * Startup splash screen.
 */
public class SplashActivity extends BaseActivity {
	private Handler handler;

	private boolean isDownloading = false;

	/**
	 * The same instance is posted and removed, so removeCallbacks in onStop can cancel it.
	 */
	private Runnable proceedRunnable = new SplashNavigationRunnable(this);

	ProgressDialog progressDialog;

	boolean isStarted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		handler = new Handler();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(Translations.getLabel(R.string.lbl_configuration_download));
		progressDialog.setCancelable(false);
	}

	@Override
	public void onStop() {
		super.onStop();
		isStarted = false;
		handler.removeCallbacks(proceedRunnable);
		progressDialog.dismiss();
	}

	@Override
	public void onStart() {
		super.onStart();
		isStarted = true;
		// hasStoredMarkets is true when storage does not need a full download.
		startDownload(!Translations.getStorage().needsFullDownload());
	}

	/**
	 * Start translations download if needed, otherwise continue.
	 * @param hasStoredMarkets flag handed to the download listener
	 */
	final void startDownload(boolean hasStoredMarkets) {
		if (RefreshScheduler.refreshMarketsIfDue(new SplashTranslationsListener(this, hasStoredMarkets))) {
			isDownloading = true;
			progressDialog.show();
		} else {
			scheduleProceed();
		}
	}

	/**
	 * Show download error.
	 */
	final void showDownloadError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(Translations.getLabel(R.string.txt_unable_to_download_try_again));
		builder.setPositiveButton(Translations.getLabel(R.string.lbl_try_again), new SplashRetryDialogListener(this));
		builder.setNegativeButton(Translations.getLabel(R.string.lbl_close), new SplashExitDialogListener(this));
		// Not cancelable, so the user must choose one of the two buttons.
		builder.setCancelable(false);
		builder.create().show();
	}

	/**
	 * Set timer to continue.
	 */
	final void scheduleProceed() {
		// 100 ms once a download has started on this screen, 1000 ms otherwise.
		long delay = isDownloading ? 100 : 1000;
		handler.postDelayed(proceedRunnable, delay);
	}
}
