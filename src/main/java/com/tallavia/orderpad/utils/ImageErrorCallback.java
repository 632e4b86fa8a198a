package com.tallavia.orderpad.utils;

import com.a.a.aa;
import com.a.a.u;

/**
 * A failed download still counts the page done, so syncing can finish.
 */
class ImageErrorCallback implements u {
	final HelpPageSyncer syncer;

	ImageErrorCallback(HelpPageSyncer syncer) {
		this.syncer = syncer;
	}

	public void a(aa error) {
		this.syncer.onImageDone();
	}
}
