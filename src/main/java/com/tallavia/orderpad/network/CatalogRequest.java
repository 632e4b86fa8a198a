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
     * @param listener   a {@link v} instance
     * @param errorListener a {@link u} instance
     */
	public CatalogRequest(String cookie, String baseUrl,
                          Listener listener,
                          ErrorListener errorListener) {
		// Resolves to ApiUrls.buildBaseUrl(baseUrl) + "/catalog/current"; no query parameters are
		// added.
		super(0 /* GET */, ApiUrls.buildBaseUrl(baseUrl) + "/catalog/current", errorListener);
		this.cookie = cookie;
		this.listener = listener;
		setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));
	}

	@Override
	protected void deliverResponse(Catalog response) {
		listener.onResponse(response);
	}
	
	@Override
	public Map getHeaders() {
		Map parameters = new HashMap();
		parameters.put("Cookie", cookie);
        return parameters;
    }

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		Response result;
		// UnsupportedEncodingException is a subclass of IOException, so it has to be caught first;
		// both failures are wrapped in o the same way.
		try {
			// The body bytes are decoded with the charset name from i.a(response.c) before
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
