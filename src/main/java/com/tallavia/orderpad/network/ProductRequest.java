/*
 * Fetches one product by code from the market's catalog API, sending the session cookie, and turns
 * the JSON body into a Product with LoganSquare. Volley calls parseNetworkResponse off the main
 * thread and then deliverResponse, which hands the Product to the listener. Decoding or parsing
 * failures become a ParseError instead.
 */
package com.tallavia.orderpad.network;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bluelinelabs.logansquare.LoganSquare;
import com.tallavia.orderpad.models.Product;
import com.tallavia.orderpad.utils.ApiUrls;
import cz.mitalor.translations.network.AuthorizedRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Product request
 */
public class ProductRequest extends AuthorizedRequest<Product> {

	private String cookie;
	private final Listener listener;

	public ProductRequest(String productCode, String cookie, String market,
                          Listener listener,
                          ErrorListener errorListener) {
		// productCode is appended as is, e.g. "1234" gives ".../catalog/product/1234".
		super(Method.GET, ApiUrls.buildBaseUrl(market) + "/catalog/product/" + productCode,
				errorListener);
		// Unlike CatalogRequest, no retry policy is set, so the superclass default applies.
		this.cookie = cookie;
		this.listener = listener;
	}

	@Override
	protected void deliverResponse(Product response) {
        // Listener is a raw type, so the Product reaches it unchecked.
        listener.onResponse(response);
	}
	
	@Override
	public Map getHeaders() {
		// A fresh map with only the Cookie entry; headers from the superclass's getHeaders are not
		// merged in.
		Map headers = new HashMap();
		headers.put("Cookie", cookie);
	    return headers;
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
        Response result;
		// UnsupportedEncodingException is caught before its superclass IOException; both become
		// a ParseError. The body is decoded with the charset from HttpHeaderParser.parseCharset.
		try {
			result = Response.success(LoganSquare.parse(new String(response.data,
						HttpHeaderParser.parseCharset(response.headers)), Product.class),
					HttpHeaderParser.parseCacheHeaders(response));

		} catch (UnsupportedEncodingException e) {
		    result = Response.error(new ParseError(e));
		} catch (IOException e) {
            result = Response.error(new ParseError(e));
		}
        return result;
	}

}
