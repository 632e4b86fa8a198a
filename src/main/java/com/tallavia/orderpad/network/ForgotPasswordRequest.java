package com.tallavia.orderpad.network;

import com.a.a.a.i;
import com.a.a.m;
import com.a.a.o;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;
import com.bluelinelabs.logansquare.LoganSquare;
import com.tallavia.orderpad.models.json.ForgotResult;
import com.tallavia.orderpad.utils.ApiUrls;
import cz.mitalor.translations.network.AuthorizedRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Calls /consultant/forgotpassword/<countryCode> without any Cookie entry and reports a Boolean.
 */
public class ForgotPasswordRequest extends AuthorizedRequest<Boolean> {

	private final v listener;

    public ForgotPasswordRequest(String countryCode, String baseUrl, v listener,
                                 u errorListener) {
		super(0 /* GET */, ApiUrls.buildBaseUrl(baseUrl) + "/consultant/forgotpassword/"
				+ countryCode, errorListener);
		this.listener = listener;
	}

	@Override
	protected void a(Boolean response) {
		listener.a(response);
	}

	@Override
	protected t a(m response) {
		t result;
		try {
			ForgotResult fp = LoganSquare.parse(new String(response.b,
						i.a(response.c)), ForgotResult.class);
			// Only a positive result counts as true; 0 or a negative value gives false.
			result = t.a(fp.result > 0, i.a(response));

		} catch (UnsupportedEncodingException e) {
			result = t.a(new o(e));
		} catch (IOException e) {
			result = t.a(new o(e));
		}
		return result;
	}

}
