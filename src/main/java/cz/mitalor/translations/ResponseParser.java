/*
 * Contract for parsers fetched by key through Translations.getParser.
 */
package cz.mitalor.translations;

import android.content.Context;

import org.json.JSONObject;

public interface ResponseParser {
    void parse(Context context, JSONObject jsonObject, TimestampListener listener);

}
