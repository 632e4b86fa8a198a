/*
 * Holds one market's locale, language, country, currency, e-commerce flag and social networks,
 * built either from three strings or from one JSON object, and flattens it into ContentValues
 * whose keys match the field names. The JSON constructor reads each key only when it is present,
 * so absent keys leave fields null or false. Social networks arrive as an array and are kept as
 * one comma-joined string built through joinValues.
 */
package cz.mitalor.translations.model;

import android.content.ContentValues;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Market {

    private String locale;
    private String language;
    private String country;
    private String currency;
    private boolean ecommerce;
    private String socialNetworks;

    public Market(String locale, String country, String language) {
        this.locale = locale;
        this.language = language;
        this.country = country;
    }

    /**
     * Throws JSONException when a present key holds a value that can't be read as the requested
     * type.
     */
    public Market(JSONObject item) throws JSONException {
        if (item.has(PARAM_LOCALE)) {
            locale = item.getString(PARAM_LOCALE);
        }
        if (item.has(PARAM_NAME)) {
            // name has the form "Language (Country)"
            String name = item.getString(PARAM_NAME);
            int countryStart = name.indexOf("(");
            int countryEnd = name.indexOf(")");

            // For "Czech (Czechia)", language becomes "Czech" and country becomes "Czechia"; a
            // name without parentheses becomes the country, and language stays null.
            if (countryStart >= 0 && countryEnd >= 0) {
                language = name.substring(0, countryStart).trim();
                country = name.substring(countryStart + 1, countryEnd);
            } else {
                country = name;
            }
        }
        if (item.has(PARAM_CURRENCY)) {
            currency = item.getString(PARAM_CURRENCY);
        }
        if (item.has(PARAM_ECOMMERCE)) {
            ecommerce = item.getBoolean(PARAM_ECOMMERCE);
        }
        if (item.has(PARAM_SOCIAL_NETWORKS)) {
            JSONArray networks = item.getJSONArray(PARAM_SOCIAL_NETWORKS);
            for (int i = 0; i < networks.length(); i++) {
                // Starting from null, the array ["a","b"] yields "a" and then "a,b".
                socialNetworks = joinValues(socialNetworks, networks.getString(i));
            }
        }
    }

    public void setEcommerce(boolean ecommerce) {
        this.ecommerce = ecommerce;
    }

    public void setSocialNetworks(String socialNetworks) {
        this.socialNetworks = socialNetworks;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public String getLocale() {
        return locale;
    }

    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("locale", locale);
        cv.put("country", country);
        cv.put("language", language);
        cv.put("currency", currency);
        cv.put("socialNetworks", socialNetworks);
        // The boolean is stored as the integer 1 or 0.
        cv.put("ecommerce", ecommerce ? 1 : 0);
        return cv;
    }

    /**
     * A null or empty base returns addition unchanged, so the first value gets no leading comma.
     */
    public static String joinValues(String base, String addition) {
        return !TextUtils.isEmpty(base) ? base.concat(",").concat(addition) : addition;
    }

    //json params
    private static final String PARAM_LOCALE = "Locale";
    private static final String PARAM_NAME = "Name";
    private static final String PARAM_CURRENCY = "Currency";
    private static final String PARAM_ECOMMERCE = "Ecommerce";
    private static final String PARAM_SOCIAL_NETWORKS = "SocialNetworks";
}
