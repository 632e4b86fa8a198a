/*
 * Posts the user's name and password as a form to the market's /login endpoint and turns the
 * reply's cookies into one Cookie header value. AccountSession queues this request and saves that
 * value as the account's auth token.
 */
package com.tallavia.orderpad.network;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.tallavia.orderpad.utils.ApiUrls;
import cz.mitalor.translations.network.AuthorizedRequest;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Header;

/**
 * Delivers the session cookie string built from the response's Set-Cookie headers.
 */
public class LoginRequest extends AuthorizedRequest<String> {

	private Listener listener;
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
	public LoginRequest(String username, String password, String market, Listener listener,
                        ErrorListener errorListener) {
		// AccountSession passes the stored market code here.
		super(Method.POST, ApiUrls.buildBaseUrl(market) + "/login", errorListener);
		this.listener = listener;
		this.username = username;
		this.password = password;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user", username);
		params.put("password", password);
		return params;
	}

	@Override
	public String getBodyContentType() {
		return "application/x-www-form-urlencoded";
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		String consultantCookie = "";
		// Each Set-Cookie header, matched case-insensitively, contributes only its name=value part
		// before the first ';', and cookies starting with usdata are left out.
		for (Header h : response.allHeaders) {
            if (h.getName().equalsIgnoreCase("Set-Cookie")) {
                String cookie = h.getValue();
                if (!cookie.startsWith("usdata")) {
                    consultantCookie = consultantCookie.concat(cookie
                            .split(";")[0] + "; ");
                }
            }
        }
        // Drops the trailing "; ": headers "a=1; Path=/" and "b=2; HttpOnly" give "a=1; b=2; ",
        // then "a=1; b=2".
        if (consultantCookie.length() > 2) {
            consultantCookie = consultantCookie.substring(0,
                    consultantCookie.length() - 2);
        }
		
		// With no matching cookie, the empty string is still delivered as a success, not an error.
		return Response.success(consultantCookie,
				HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(String response) {
		// A null listener just discards the result.
		if (listener != null) {
			listener.onResponse(response);
		}
	}

}
