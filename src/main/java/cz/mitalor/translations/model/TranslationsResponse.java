/*
 * Parses a translations JSON string whose "Items" object maps category names to objects. Each of
 * those objects holds a "Values" map from key to text and a "LastUpdated" timestamp. Every
 * category's values are flattened into one list of TranslationEntry, and the newest parsed
 * timestamp across all categories becomes lastUpdated.
 */
package cz.mitalor.translations.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslationsResponse {

    /**
     * Raw list holding the TranslationEntry objects of all categories.
     */
    protected List items;
    protected Date lastUpdated;
    protected SimpleDateFormat dateFormat;

    public List getItems() {
        return items;
    }

    public Date getLastUpdated() {
        // With no parsed date this returns the current time, so callers never get null.
        if (lastUpdated == null)
            return new Date();

        return lastUpdated;
    }

    /**
     * Leaves items and dateFormat null, so getItems returns null and parseItems can't run until
     * both are assigned.
     */
    public TranslationsResponse() {}

    public TranslationsResponse(String response) throws JSONException {
        items = new ArrayList();
        dateFormat  = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);

        JSONObject object = new JSONObject(response);
        if (object.has(PARAM_ITEMS)) {
            JSONObject items = object.getJSONObject(PARAM_ITEMS);
            Iterator<String> i = items.keys();
            while (i.hasNext()) {
                String category = i.next();
                // Categories whose value isn't an object are skipped.
                if (items.get(category) instanceof JSONObject) {
                    parseItems(items.getJSONObject(category));
                }
            }
        }
    }

    protected void parseItems(JSONObject object) throws JSONException {
        // A category that lacks Values or LastUpdated throws JSONException, which aborts the whole
        // constructor.
        JSONObject translations = object.getJSONObject(PARAM_VALUES);

        String rawDate = object.getString(PARAM_LAST_UPDATED);
        try {
            // keep the newest update time across all categories
            Date lastUpdated = dateFormat.parse(rawDate);
            if (this.lastUpdated == null || lastUpdated.after(this.lastUpdated)) {
                this.lastUpdated = lastUpdated;
            }
        } catch (ParseException e) {
            // An unparseable date is only logged; that category's values are still added.
            e.printStackTrace();
        }

        Iterator<String> i = translations.keys();
        while (i.hasNext()) {
            String key = i.next();
            String value = translations.getString(key);
            items.add(new TranslationEntry(key, value));
        }
    }

    // Parsing stops after the seconds, so a fraction such as .1234567 is ignored rather than read
    // as milliseconds.
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    //json params
    protected static final String PARAM_ITEMS = "Items";
    protected static final String PARAM_VALUES = "Values";
    protected static final String PARAM_LAST_UPDATED = "LastUpdated";
}
