package com.tallavia.orderpad.network;

import com.a.a.a.i;
import com.a.a.m;
import com.a.a.o;
import com.a.a.t;
import com.a.a.u;
import com.a.a.v;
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
	private final v listener;

	public ProductRequest(String dsCode, String cookie, String baseUrl,
                          v listener,
                          u errorListener) {
		// dsCode is appended as is, e.g. "1234" gives ".../catalog/product/1234".
		super(0 /* GET */, ApiUrls.buildBaseUrl(baseUrl) + "/catalog/product/" + dsCode,
				errorListener);
		this.cookie = cookie;
		this.listener = listener;
	}

	@Override
	protected void a(Product response) {
        listener.a(response);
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
		// UnsupportedEncodingException is caught before its superclass IOException; both become
		// o(e). The body is decoded with the charset from i.a(response.c).
		try {
			result = t.a(LoganSquare.parse(new String(response.b,
						i.a(response.c)), Product.class),
					i.a(response));

		} catch (UnsupportedEncodingException e) {
		    result = t.a(new o(e));
		} catch (IOException e) {
            result = t.a(new o(e));
		}
        return result;
	}

}
