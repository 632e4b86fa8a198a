/*
 * Asks the server when one data type was last updated for a locale. The TimeStamps body holds one
 * entry per type under Items. parseNetworkResponse picks the entry named by the type given to the
 * constructor and turns its LastUpdated text into a Date.
 */
package cz.mitalor.translations.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import cz.mitalor.translations.ApiUrls;
import cz.mitalor.translations.Translations;
import cz.mitalor.translations.model.TranslationsResponse;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET TimeStamps; delivers Items.&lt;type&gt;.LastUpdated as a Date. A missing type or an
 * unreadable date is delivered as a ParseError, never as null.
 */
public class LastUpdatedRequest extends AuthorizedRequest<Date> {

    private final Response.Listener<Date> listener;
    private final String type;

    public LastUpdatedRequest(String locale, String type, Response.Listener<Date> listener,
                              Response.ErrorListener errorListener) {
        super(Method.GET, ApiUrls.buildTimeStampsUrl(Translations.isDevTest(), Translations.getAppId(),
                locale, Translations.getBaseUrl()), errorListener);
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected Response<Date> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Each getJSONObject or getString throws JSONException when its key is missing. For
            // example, type Labels with no Labels entry under Items becomes a ParseError.
            String rawDate = new JSONObject(body).getJSONObject("Items").getJSONObject(type).getString("LastUpdated");
            // A new SimpleDateFormat is made per response because that class is not thread-safe.
            // Locale.ENGLISH keeps any month or day names readable whatever the device's locale.
            Date date = new SimpleDateFormat(TranslationsResponse.DATE_FORMAT, Locale.ENGLISH).parse(rawDate);
            return Response.success(date, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException | ParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Date response) {
        listener.onResponse(response);
    }
}
