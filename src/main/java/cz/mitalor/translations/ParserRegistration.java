/*
 * Pairs a key with a ResponseParser. TranslationsConfig.addParser stores it under that key, and
 * Translations.scheduleUpdates schedules one service per key.
 */
package cz.mitalor.translations;

public class ParserRegistration {

    private String key;
    private ResponseParser parser;

    public ParserRegistration(String key, ResponseParser parser) {
        this.key = key;
        this.parser = parser;
    }

    public ResponseParser getParser() {
        return parser;
    }

    public String getKey() {
        return key;
    }
}
