/*
 * A failed image download still counts as done, so the sync can finish without that page's image.
 */
package com.tallavia.orderpad.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageErrorCallback implements Response.ErrorListener {
	final HelpPageSyncer syncer;

	ImageErrorCallback(HelpPageSyncer syncer) {
		this.syncer = syncer;
	}

	public void onErrorResponse(VolleyError error) {
		this.syncer.onImageDone();
	}
}
