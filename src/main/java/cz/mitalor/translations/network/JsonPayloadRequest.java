/*
 * Fetches the MarketData body for one locale and type and passes it on as a plain JSONObject.
 * parseNetworkResponse decodes it on Volley's worker thread, and deliverResponse hands the object
 * to the listener.
 */
package cz.mitalor.translations.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import cz.mitalor.translations.ApiUrls;
import cz.mitalor.translations.Translations;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET MarketData with type=&lt;special type&gt;; delivers the whole body as a JSONObject for the
 * parser registered under that type.
 */
public class JsonPayloadRequest extends AuthorizedRequest<JSONObject> {

    private final Response.Listener<JSONObject> listener;

    public JsonPayloadRequest(String locale, String type, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        // The type is appended to the built URL as given, after an ampersand, without URL
        // encoding.
        super(Method.GET, ApiUrls.buildMarketDataUrl(Translations.isDevTest(), Translations.getAppId(),
                locale, Translations.getBaseUrl()) + "&type=" + type, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // A body whose top level is not an object, such as a JSON array, throws JSONException
            // and is reported as a ParseError.
            return Response.success(new JSONObject(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
