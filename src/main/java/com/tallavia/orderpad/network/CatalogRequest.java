package com.tallavia.orderpad.network;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bluelinelabs.logansquare.LoganSquare;
import com.tallavia.orderpad.models.Catalog;
import com.tallavia.orderpad.utils.ApiUrls;
import cz.mitalor.translations.network.AuthorizedRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Catalog request
 */
public class CatalogRequest extends AuthorizedRequest<Catalog> {

	private final Listener listener;
	private String cookie;

    /**
     * Creates a new request for the current catalog.
     * @param cookie     user credentials
     * @param listener   a {@link Listener} instance
     * @param errorListener a {@link ErrorListener} instance
     */
	public CatalogRequest(String cookie, String market,
                          Listener listener,
                          ErrorListener errorListener) {
		// Resolves to ApiUrls.buildBaseUrl(market) + "/catalog/current"; no query parameters are
		// added.
		super(Method.GET, ApiUrls.buildBaseUrl(market) + "/catalog/current", errorListener);
		this.cookie = cookie;
		this.listener = listener;
		setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	@Override
	protected void deliverResponse(Catalog response) {
		listener.onResponse(response);
	}
	
	@Override
	public Map getHeaders() {
		Map headers = new HashMap();
		headers.put("Cookie", cookie);
        return headers;
    }

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		Response result;
		// UnsupportedEncodingException is a subclass of IOException, so it has to be caught first;
		// both failures are wrapped in a ParseError the same way.
		try {
			// The body bytes are decoded with the charset named in the response headers before
			// LoganSquare builds a Catalog.
			result = Response.success(LoganSquare.parse(new String(response.data,
						HttpHeaderParser.parseCharset(response.headers)), Catalog.class),
					HttpHeaderParser.parseCacheHeaders(response));

		} catch (UnsupportedEncodingException e) {
			result = Response.error(new ParseError(e));
		} catch (IOException e) {
			result = Response.error(new ParseError(e));
		}
		return result;
	}

}
