/*
 * Turns the "Markets" array of a JSON object into Market objects and saves the list through
 * Translations.getStorage(); without that key the list stays empty and nothing is saved.
 */
package cz.mitalor.translations.model;

import cz.mitalor.translations.Translations;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketsResponse {

    private List<Market> markets = new ArrayList<Market>();

    public List<Market> getMarkets() {
        return markets;
    }

    public MarketsResponse(JSONObject json) throws JSONException {
        if (json.has(PARAM_MARKETS)) {
            JSONArray items = json.getJSONArray(PARAM_MARKETS);
            for (int i = 0; i < items.length(); i++) {
                markets.add(new Market(items.getJSONObject(i)));
            }

            // Saving happens inside the constructor, so parsing alone persists the markets.
            Translations.getStorage().saveMarkets(markets);
        }
    }

    // JSON Params
    private static final String PARAM_MARKETS = "Markets";
}
