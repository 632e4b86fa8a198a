/*
 * Asks the server to start password recovery for one username and reports whether it accepted. The
 * reply's JSON is parsed into ForgotResult and reduced to a Boolean for the listener. Any decoding
 * or parsing failure becomes a ParseError instead.
 */
package com.tallavia.orderpad.network;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bluelinelabs.logansquare.LoganSquare;
import com.tallavia.orderpad.models.json.ForgotResult;
import com.tallavia.orderpad.utils.ApiUrls;
import cz.mitalor.translations.network.AuthorizedRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Calls /consultant/forgotpassword/<username> without any Cookie entry and reports a Boolean.
 */
public class ForgotPasswordRequest extends AuthorizedRequest<Boolean> {

	private final Listener listener;

    public ForgotPasswordRequest(String username, String market, Listener listener,
                                 ErrorListener errorListener) {
		// The username is appended without encoding, so "user1" gives
		// ".../consultant/forgotpassword/user1".
		super(Method.GET, ApiUrls.buildBaseUrl(market) + "/consultant/forgotpassword/"
				+ username, errorListener);
		this.listener = listener;
	}

	@Override
	protected void deliverResponse(Boolean response) {
		listener.onResponse(response);
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		Response result;
		// UnsupportedEncodingException extends IOException and must be caught first; both are
		// wrapped alike.
		try {
			ForgotResult forgotResult = LoganSquare.parse(new String(response.data,
						HttpHeaderParser.parseCharset(response.headers)), ForgotResult.class);
			// Only a positive result counts as success: 1 gives true, while 0 or a negative value
			// gives false.
			result = Response.success(forgotResult.result > 0, HttpHeaderParser.parseCacheHeaders(response));

		} catch (UnsupportedEncodingException e) {
			result = Response.error(new ParseError(e));
		} catch (IOException e) {
			result = Response.error(new ParseError(e));
		}
		return result;
	}

}
