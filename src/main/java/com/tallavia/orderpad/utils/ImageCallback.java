/*
 * Volley success listener that passes the downloaded bitmap and its help page to the syncer, which
 * writes the file, records the name and counts the image as done.
 */
package com.tallavia.orderpad.utils;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.tallavia.orderpad.models.HelpPage;

class ImageCallback implements Response.Listener {
	final HelpPageSyncer syncer;
	final HelpPage page;

	ImageCallback(HelpPageSyncer syncer, HelpPage page) {
		this.syncer = syncer;
		this.page = page;
	}

	public void onResponse(Object response) {
		this.onBitmapLoaded((Bitmap)response);
	}

	public void onBitmapLoaded(Bitmap response) {
		this.syncer.saveImage(response, this.page);
	}
}
