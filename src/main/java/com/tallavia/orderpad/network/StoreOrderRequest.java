/*
 * Submits a new order: the JsonOrder is serialized with LoganSquare into a UTF-8 JSON body and
 * posted to the market's /Ordering/StoreOrder endpoint with the session cookie. The reply body is
 * passed to the listener as plain text without JSON parsing.
 */
package com.tallavia.orderpad.network;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bluelinelabs.logansquare.LoganSquare;
import com.tallavia.orderpad.models.json.JsonOrder;
import com.tallavia.orderpad.utils.ApiUrls;
import cz.mitalor.translations.network.AuthorizedRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A request for creating a new order
 */
public class StoreOrderRequest extends AuthorizedRequest<String> {

	private final Listener listener;
	private String cookie;
	private JsonOrder order;

    public StoreOrderRequest(String cookie, String market, JsonOrder order,
                             Listener listener, ErrorListener errorListener) {
		super(Method.POST, ApiUrls.buildBaseUrl(market) + "/Ordering/StoreOrder", errorListener);
		this.order = order;
		this.listener = listener;
		this.cookie = cookie;
	}

	// Receives the response body text
	@Override
	protected void deliverResponse(String response) {
		listener.onResponse(response);
	}

	@Override
	public Map getHeaders() {
		Map headers = new HashMap();
		// The map holds only the Cookie entry, so any headers from the superclass are not
		// included.
		headers.put("Cookie", cookie);
	    return headers;
	}
	
	@Override
	public byte[] getBody() {

		byte[] bytes = null;

		try {
            // Serialization runs each time Volley asks for the body; if it throws, the trace is
            // printed and null is returned, so the POST goes out without a body.
            String json = LoganSquare.serialize(order);
			bytes = json.getBytes("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	/**
	 * Matches the JSON bytes produced by getBody().
	 */
	@Override
	public String getBodyContentType() {
		return "application/json";
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		Response result;

		try {
			// Only a bad charset name can fail here; the text is passed on unchanged, so an empty
			// body gives "".
			String data = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			
			result = Response.success(data,
					HttpHeaderParser.parseCacheHeaders(response));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			result = Response.error(new ParseError(e));
		}

		return result;
	}

}
