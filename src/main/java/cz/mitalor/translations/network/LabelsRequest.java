/*
 * Downloads the translated labels for one locale. parseNetworkResponse decodes the body into a
 * LabelsResponse and passes it to ResultDispatcher before returning it, so the listener only sees
 * labels that have already been handed on.
 */
package cz.mitalor.translations.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import cz.mitalor.translations.ApiUrls;
import cz.mitalor.translations.ResultDispatcher;
import cz.mitalor.translations.Translations;
import cz.mitalor.translations.model.LabelsResponse;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/**
 * GET MarketData with type=Labels. The parsed labels are stored on the network thread before the
 * response is delivered.
 */
public class LabelsRequest extends AuthorizedRequest<LabelsResponse> {

    private final Response.Listener<LabelsResponse> listener;

    public LabelsRequest(String locale, Response.Listener<LabelsResponse> listener,
                         Response.ErrorListener errorListener) {
        super(Method.GET, ApiUrls.buildMarketDataUrl(Translations.isDevTest(), Translations.getAppId(),
                locale, Translations.getBaseUrl()) + "&type=Labels", errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<LabelsResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            LabelsResponse labels = new LabelsResponse(body);
            // dispatch runs on Volley's worker thread before Response.success, so its work is
            // finished by the time deliverResponse calls the listener.
            ResultDispatcher.dispatch(labels);
            return Response.success(labels, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // When the body cannot be read or parsed, dispatch is never reached and the error
            // listener gets a ParseError, so nothing is passed on.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(LabelsResponse response) {
        listener.onResponse(response);
    }
}
