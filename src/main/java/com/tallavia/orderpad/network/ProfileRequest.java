package com.tallavia.orderpad.network;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bluelinelabs.logansquare.LoganSquare;
import com.tallavia.orderpad.models.json.Consultant;
import com.tallavia.orderpad.utils.ApiUrls;
import cz.mitalor.translations.network.AuthorizedRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * A request for the consultant's profile, parsed with LoganSquare
 * 
 */
public class ProfileRequest extends AuthorizedRequest<Consultant> {

	private final Listener listener;
	private String cookie;

	public ProfileRequest(String cookie, String market,
                          Listener listener,
                          ErrorListener errorListener) {
		super(Method.GET, ApiUrls.buildBaseUrl(market) + "/consultant/profile", errorListener);
		this.cookie = cookie;
		this.listener = listener;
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
		// UnsupportedEncodingException extends IOException and must be caught first; both failures
		// are wrapped in a ParseError alike.
		try {
			// The body is decoded with the charset named in the response headers, then parsed into a
			// Consultant.
			result  = Response.success(LoganSquare.parse(new String(response.data,
						HttpHeaderParser.parseCharset(response.headers)), Consultant.class),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			result = Response.error(new ParseError(e));
		} catch (IOException e) {
			result = Response.error(new ParseError(e));
		}
		return result;
	}

	@Override
	protected void deliverResponse(Consultant response) {
		listener.onResponse(response);
	}

}
