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

	public ProfileRequest(String cookie, String baseUrl,
                          Listener listener,
                          ErrorListener errorListener) {
		super(0 /* GET */, ApiUrls.buildBaseUrl(baseUrl) + "/consultant/profile", errorListener);
		this.cookie = cookie;
		this.listener = listener;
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
		// UnsupportedEncodingException extends IOException and must be caught first; both failures
		// are wrapped in o alike.
		try {
			// The body is decoded with the charset name from i.a(response.c), then parsed into a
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
