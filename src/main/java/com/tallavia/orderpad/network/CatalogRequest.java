package com.tallavia.orderpad.network;

import com.a.a.a.i;
import com.a.a.f;
import com.a.a.m;
import com.a.a.o;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;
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

	private final v listener;
	private String cookie;

    /**
     * Creates a new request for the current catalog.
     * @param cookie     user credentials
     * @param listener   a {@link v} instance
     * @param errorListener a {@link u} instance
     */
	public CatalogRequest(String cookie, String baseUrl,
                          v listener,
                          u errorListener) {
		// Resolves to ApiUrls.buildBaseUrl(baseUrl) + "/catalog/current"; no query parameters are
		// added.
		super(0 /* GET */, ApiUrls.buildBaseUrl(baseUrl) + "/catalog/current", errorListener);
		this.cookie = cookie;
		this.listener = listener;
		a(new f(0, 0, 1.0f));
	}

	@Override
	protected void a(Catalog response) {
		listener.a(response);
	}
	
	@Override
	public Map h() {
		Map parameters = new HashMap();
		parameters.put("Cookie", cookie);
        return parameters;
    }

	@Override
	protected t a(m response) {
		t result;
		// UnsupportedEncodingException is a subclass of IOException, so it has to be caught first;
		// both failures are wrapped in o the same way.
		try {
			// The body bytes are decoded with the charset name from i.a(response.c) before
			// LoganSquare builds a Catalog.
			result = t.a(LoganSquare.parse(new String(response.b,
						i.a(response.c)), Catalog.class),
					i.a(response));

		} catch (UnsupportedEncodingException e) {
			result = t.a(new o(e));
		} catch (IOException e) {
			result = t.a(new o(e));
		}
		return result;
	}

}
