/*
 * Downloads the list of enabled markets and passes it to the caller as a MarketsResponse. The URL
 * is fixed when the request is built, from the library's settings and the en-CC locale. Volley
 * then calls parseNetworkResponse on its worker thread and deliverResponse with the result.
 */
package cz.mitalor.translations.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import cz.mitalor.translations.ApiUrls;
import cz.mitalor.translations.Translations;
import cz.mitalor.translations.model.MarketsResponse;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET MarketData of the default en-CC host, without a type; MarketsResponse saves the markets on
 * the network thread before the response is delivered.
 */
public class EnabledMarketsRequest extends AuthorizedRequest<MarketsResponse> {

    private final Response.Listener<MarketsResponse> listener;

    public EnabledMarketsRequest(Response.Listener<MarketsResponse> listener, Response.ErrorListener errorListener) {
        super(Method.GET, ApiUrls.buildMarketDataUrl(Translations.isDevTest(), Translations.getAppId(),
                "en-CC", Translations.getBaseUrl()), errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<MarketsResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with UTF-8 when none is given.
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new MarketsResponse(new JSONObject(body)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(MarketsResponse response) {
        listener.onResponse(response);
    }
}
