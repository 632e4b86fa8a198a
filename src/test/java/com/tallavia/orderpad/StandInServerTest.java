/*
 * Checks that the app's own network code talks to the local test server. Choosing a market fills
 * Translations with the server's markets and labels. A LoginRequest sent through HttpClient's
 * queue is answered with a session or with an authentication error, depending on the password.
 */
package com.tallavia.orderpad;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallavia.orderpad.network.LoginRequest;

import cz.mitalor.translations.Translations;
import cz.mitalor.translations.network.HttpClient;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app reaches the stand-in server through its own requests. */
public class StandInServerTest extends AppTest {

    @Test
    public void marketsAndLabelsComeFromTheServer() {
        Screen screen = AppSteps.chooseMarket("cs-CZ");

        assertEquals(3, Translations.getStorage().getMarkets().size());
        assertEquals("Přihlásit se", Translations.getLabel(R.string.lbl_login));
        assertTrue(screen.texts(), screen.texts().contains("Přihlásit se"));
    }

    @Test
    public void loginSucceedsWithTheRightPasswordOnly() {
        Screen screen = Screen.launch();
        assertTrue(String.valueOf(send(screen, "secret1").get()).startsWith("SessionId="));
        assertTrue(send(screen, "wrong").get() instanceof AuthFailureError);
    }

    private static AtomicReference<Object> send(Screen screen, String password) {
        AtomicReference<Object> result = new AtomicReference<Object>();
        HttpClient.addToRequestQueue(new LoginRequest(AppSteps.NUMBER, password, "cz",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String token) {
                        result.set(token);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        result.set(error);
                    }
                }));
        // Volley hands answers to the listeners on the main looper, which only moves while waitFor
        // idles it. The wait ends once either listener has set a result; after ten seconds it
        // fails with the screen's description.
        screen.waitFor(() -> result.get() != null, 10000);
        return result;
    }
}
