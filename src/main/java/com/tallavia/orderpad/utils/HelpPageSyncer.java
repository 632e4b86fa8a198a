/*
 * Turns an about-page response into help pages, replaces the stored pages with them, downloads
 * each page's image and then reports a timestamp to the listener. parse keeps the listener and
 * context, splits the HTML body into pages, deletes all old HelpPage rows, and then saves each new
 * page and starts its image fetch. pendingImages counts pages whose image has not finished. A
 * success, a failure or a missing URL each lower it through onImageDone, and reaching zero calls
 * finish with the current date. A null timestamp is reported when nothing was stored and the old
 * pages were kept.
 */
package com.tallavia.orderpad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.ImageRequest;
import com.activeandroid.query.Delete;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.models.HelpPage;
import com.tallavia.orderpad.models.json.AboutPage;

import cz.mitalor.translations.ResponseParser;
import cz.mitalor.translations.TimestampListener;
import cz.mitalor.translations.network.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class HelpPageSyncer implements ResponseParser {
	private TimestampListener callback;
	private Context context;
	private int imageSize;
	/**
	 * Set to the page count before any fetch starts. Pages without an image call onImageDone at
	 * once, so an earlier count could reach zero before every page had been handled.
	 */
	private int pendingImages = 0;

	public HelpPageSyncer() {
	}

	public void parse(Context context, JSONObject response, TimestampListener listener) {
		this.callback = listener;
		this.context = context;
		// The same pixel size is used for both the maximum width and height of every downloaded
		// image.
		this.imageSize = context.getResources().getDimensionPixelSize(R.dimen.image_size);
		AboutPage page = new AboutPage(response);
		if (TextUtils.isEmpty(page.getPageBody())) {
			this.finish(null);
		} else {
			List pages = new ArrayList();

			try {
				int position = 0;
				Iterator divIterator = Jsoup.parse(page.getPageBody()).select("div").iterator();

				// Each div holds one help page: an h1 title, a p text and an optional img
				while (divIterator.hasNext()) {
					Element div = (Element)divIterator.next();

					try {
						// A div without an h1 or p throws here and is skipped. position is only
						// bumped after this point, so positions stay consecutive across the kept
						// pages.
						String title = div.select("h1").get(0).text();
						// html() keeps any markup inside the paragraph, while the title takes
						// plain text only.
						String text = div.select("p").get(0).html();
						String imageUrl = null;

						try {
							imageUrl = div.select("img").get(0).attr("src");
						} catch (Exception ignored) {
						}

						HelpPage helpPage = new HelpPage();
						helpPage.setText(text);
						helpPage.setTitle(title);
						helpPage.setPosition(position++);
						helpPage.setImageUrl(imageUrl);
						pages.add(helpPage);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			} catch (Exception ex) {
				// If the HTML parse itself fails, the stored pages stay untouched and null is
				// reported.
				this.finish(null);
				return;
			}

			// A body without any page is reported like an empty one; stored pages stay.
			if (pages.isEmpty()) {
				this.finish(null);
				return;
			}

			(new Delete()).from(HelpPage.class).execute();
			// Must be set before the loop, because fetchImage can decrement it synchronously.
			this.pendingImages = pages.size();
			Iterator pageIterator = pages.iterator();

			while (pageIterator.hasNext()) {
				HelpPage savedPage = (HelpPage)pageIterator.next();
				// The row is saved before its fetch so that saveImage can save the same row again
				// with the image file name.
				savedPage.save();
				this.fetchImage(savedPage);
			}
		}

	}

	private void fetchImage(HelpPage helpPage) {
		if (helpPage.getImageUrl() == null) {
			this.onImageDone();
		} else {
			ImageRequest request = new ImageRequest(helpPage.getImageUrl(), new ImageCallback(this, helpPage), this.imageSize, this.imageSize, Bitmap.Config.ARGB_8888, new ImageErrorCallback(this));
			// Each attempt has a 5000 ms timeout, with up to 2 retries at the default backoff.
			request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			HttpClient.addToRequestQueue(request);
		}
	}

	final void saveImage(Bitmap bitmap, HelpPage helpPage) {
		String url = helpPage.getImageUrl();
		// The file name is the URL's last path segment, so .../img/help1.png gives help1.png, and
		// a URL without a slash uses the whole string.
		String filename = url.substring(url.lastIndexOf("/") + 1);
		helpPage.setImage(filename);
		helpPage.save();
		File path = this.context.getFilesDir();
		File file = new File(path, filename);

		try (FileOutputStream stream = new FileOutputStream(file)) {
			// Always written as PNG at quality 100, whatever the source format was. A write
			// failure is ignored, and the image still counts as done.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		} catch (Exception ignored) {
		}

		this.onImageDone();
	}

	final void onImageDone() {
		--this.pendingImages;
		// When the last outstanding image completes, the count reaches zero and the sync reports
		// the current time.
		if (this.pendingImages <= 0) {
			this.finish(new Date());
		}

	}

	private void finish(Date timestamp) {
		// The context is dropped before the callback, so the syncer keeps no Context once it has
		// finished.
		this.context = null;
		this.callback.onTimestamp(timestamp);
	}
}
