package cz.mitalor.translations.network;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Common base of the library's and the app's requests; subclasses supply headers, body, parsing
 * and delivery.
 */
public abstract class AuthorizedRequest<T> extends Request<T> {

    public AuthorizedRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }
}
