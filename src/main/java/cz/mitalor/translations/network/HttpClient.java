package cz.mitalor.translations.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one process-wide Volley queue shared by the library and the app. Requests may be
 * added from any thread once init has run.
 */
public class HttpClient {

    private static volatile RequestQueue requestQueue;

    /**
     * Creates the queue on the first call; later calls keep the existing one.
     */
    public static synchronized void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static void addToRequestQueue(Request<?> request) {
        requestQueue.add(request);
    }
}
