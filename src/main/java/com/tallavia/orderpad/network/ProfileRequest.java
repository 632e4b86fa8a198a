package com.tallavia.orderpad.network;

import com.a.a.a.i;
import com.a.a.m;
import com.a.a.o;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;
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

	private final v listener;
	private String cookie;

	public ProfileRequest(String cookie, String baseUrl,
                          v listener,
                          u errorListener) {
		super(0 /* GET */, ApiUrls.buildBaseUrl(baseUrl) + "/consultant/profile", errorListener);
		this.cookie = cookie;
		this.listener = listener;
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
		// UnsupportedEncodingException extends IOException and must be caught first; both failures
		// are wrapped in o alike.
		try {
			// The body is decoded with the charset name from i.a(response.c), then parsed into a
			// Consultant.
			result  = t.a(LoganSquare.parse(new String(response.b,
						i.a(response.c)), Consultant.class),
					i.a(response));
		} catch (UnsupportedEncodingException e) {
			result = t.a(new o(e));
		} catch (IOException e) {
			result = t.a(new o(e));
		}
		return result;
	}

	@Override
	protected void a(Consultant response) {
		listener.a(response);
	}

}
