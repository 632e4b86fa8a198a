/*
 * Error handler for the enabled-markets request. Every Volley error is reported to the
 * RefreshListener as a failure. It is flagged as a network error only for parse, server and
 * timeout errors.
 */
package cz.mitalor.translations;

import com.android.volley.VolleyError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

final class MarketsErrorCallback implements Response.ErrorListener {

    final RefreshListener listener;

    MarketsErrorCallback(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any other VolleyError type reports isNetworkError as false, while errorOccurred stays
        // true.
        boolean isNetworkError = error instanceof ParseError
                || error instanceof ServerError
                || error instanceof TimeoutError;
        listener.onRefreshComplete(true, isNetworkError);
    }
}
