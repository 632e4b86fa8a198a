package cz.mitalor.translations;

import com.android.volley.VolleyError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

final class LabelsErrorCallback implements Response.ErrorListener {

    final RefreshListener listener;

    LabelsErrorCallback(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Every error sets errorOccurred; the network flag is true only for the three types tested
     * below.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        boolean isNetworkError = error instanceof ParseError
                || error instanceof ServerError
                || error instanceof TimeoutError;
        listener.onRefreshComplete(true, isNetworkError);
    }
}
