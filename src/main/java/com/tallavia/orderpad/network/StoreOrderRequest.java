package com.tallavia.orderpad.network;

import com.a.a.a.i;
import com.a.a.m;
import com.a.a.o;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;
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
public class StoreOrderRequest extends AuthorizedRequest {

	private final v listener;
	private String cookie;
	private JsonOrder order;

    public StoreOrderRequest(String cookie, String baseUrl, JsonOrder order,
                             v listener, u errorListener) {
		super(1 /* POST */, ApiUrls.buildBaseUrl(baseUrl) + "/Ordering/StoreOrder", errorListener);
		this.order = order;
		this.listener = listener;
		this.cookie = cookie;
	}

	// Receives the parsed response body and hands it to deliverResponse
	@Override
	protected void a(Object response) {
		// Raw AuthorizedRequest type; the delivered value is cast back to String.
		deliverResponse((String) response);
	}

	protected void deliverResponse(String response) {
		// listener must be non-null; it is called without a check.
		listener.a(response);
	}

	@Override
	public Map h() {
		Map parameters = new HashMap();
		parameters.put("Cookie", cookie);
	    return parameters;
	}
	
	/**
	 * The order is serialized with LoganSquare and encoded as UTF-8; if serialization throws, null
	 * is returned.
	 */
	@Override
	public byte[] p() {

		byte[] bytes = null;

		try {
            String json = LoganSquare.serialize(order);
			bytes = json.getBytes("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	/**
	 * Matches the JSON bytes produced by p().
	 */
	@Override
	public String o() {
		return "application/json";
	}

	@Override
	protected t a(m response) {
		t result;

		// The body is returned as text without parsing; only an unknown charset can fail here.
		try {
			String data = new String(response.b,
					i.a(response.c));
			
			result = t.a(data,
					i.a(response));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			result = t.a(new o(e));
		}

		return result;
	}

}
