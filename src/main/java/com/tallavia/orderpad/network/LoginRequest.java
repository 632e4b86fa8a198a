package com.tallavia.orderpad.network;

import com.a.a.a.i;
import com.a.a.m;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;
import com.tallavia.orderpad.utils.ApiUrls;
import cz.mitalor.translations.network.AuthorizedRequest;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

/**
 * Raw AuthorizedRequest type, so the delivered value arrives as Object and is cast back to String.
 */
public class LoginRequest extends AuthorizedRequest {

	private v listener;
	private String username;
	private String password;

	/**
	 * Creates a new login request.
	 * 
	 * @param username username
     * @param password password
	 * @param listener
	 *            the listener to receive the result
	 * @param errorListener
	 *            error listener
	 */
	public LoginRequest(String username, String password, String baseUrl, v listener,
                        u errorListener) {
		// AccountSession passes the stored market code here as baseUrl.
		super(1 /* POST */, ApiUrls.buildBaseUrl(baseUrl) + "/login", errorListener);
		this.listener = listener;
		this.username = username;
		this.password = password;
	}

	// Receives the parsed cookie string and hands it to deliverResponse
	@Override
	protected void a(Object response) {
		deliverResponse((String) response);
	}

	@Override
	protected Map<String, String> m() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user", username);
		params.put("password", password);
		return params;
	}

	@Override
	public String o() {
		return "application/x-www-form-urlencoded";
	}

	@Override
	protected t a(m response) {
		String consultantCookie;
		consultantCookie= "";
		// Joins every Set-Cookie header except those starting with "usdata", keeping only the part
		// before the first ';'. E.g. "a=1; Path=/" and "b=2; HttpOnly" give "a=1; b=2".
		for (Header h : response.e) {
            if (h.getName().equals("Set-Cookie")) {
                String cookie = h.getValue();
                if (!cookie.startsWith("usdata")) {
                    consultantCookie = consultantCookie.concat(cookie
                            .split(";")[0] + "; ");
                }
            }
        }
        // Drops the trailing "; "; with no matching cookie the result stays the empty string.
        if (consultantCookie.length() > 2) {
            consultantCookie = consultantCookie.substring(0,
                    consultantCookie.length() - 2);
        }
		
		return t.a(consultantCookie,
				i.a(response));
	}

	protected void deliverResponse(String response) {
		// Unlike the other requests, a null listener is tolerated here.
		if (listener != null) {
			listener.a(response);
		}
	}

}
