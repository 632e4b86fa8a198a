/*
 * Pairs one translation key with its text and exposes both as ContentValues under "key" and
 * "value"; only the value has a getter.
 */
package cz.mitalor.translations.model;

import android.content.ContentValues;

public class TranslationEntry {

    public TranslationEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    private String key;
    private String value;

    public String getValue() {
        return value;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        return values;
    }
}
