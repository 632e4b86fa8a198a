/*
 * Fluent settings holder read by Translations at runtime. It covers which services run, the locale
 * mode, the update interval, the AppId, devtest hosts and app path, the optional TextView handler,
 * attribute handlers by name and response parsers by key. Setters return this for chaining.
 * Translations keeps a reference and reads it on each call, so changes made after initialize reach
 * later calls.
 */
package cz.mitalor.translations;

import java.util.HashMap;
import java.util.Map;

public class TranslationsConfig {

    //services
    private boolean labelsServiceEnabled = false;
    private boolean specialServiceEnabled = false;

    //when set, the locale is not taken from the device
    private boolean autoLocale = true;

    //forces update
    private boolean forceUpdate = false;

    //minimum interval for update check
    private long updateIntervalMs = 1000 * 60 * 10L;

    private String appId = null;

    //devtest hosts (<cc>-devtest) and the app path that replaces APP in the API URLs
    private boolean devTest = false;
    private String baseUrl = null;

    private TextViewAttributeHandler textViewHandler;
    /**
     * Filled through the map that getAttributeHandlers returns. Keys are matched case-sensitively
     * against attribute names, and values are cast to AttributeHandler when read.
     */
    private Map attributeHandlers = new HashMap();

    /**
     * Package-private so Translations.scheduleUpdates can iterate its keys; each key maps to a
     * ParserRegistration.
     */
    HashMap parsers = new HashMap();

    public long getUpdateIntervalMs() {
        return updateIntervalMs;
    }

    public TextViewAttributeHandler getTextViewHandler() {
        return textViewHandler;
    }

    public TranslationsConfig setTextViewHandler(TextViewAttributeHandler textViewHandler) {
        this.textViewHandler = textViewHandler;
        return this;
    }

    public boolean isAutoLocale() {
        return autoLocale;
    }

    public TranslationsConfig setAutoLocale(boolean autoLocale) {
        this.autoLocale = autoLocale;
        return this;
    }

    public Map getAttributeHandlers() {
        return attributeHandlers;
    }

    /**
     * Returns null for an unknown key, since the null lookup throws inside the try. It also
     * returns null for a stored value that is not a ParserRegistration.
     */
    public ResponseParser getParser(String key) {
        ResponseParser parser = null;
        try {
            parser = ((ParserRegistration) parsers.get(key)).getParser();
        } catch (Exception e) {
        }
        return parser;
    }

    /**
     * A repeated key replaces the earlier registration.
     */
    public TranslationsConfig addParser(ParserRegistration registration) {
        parsers.put(registration.getKey(), registration);
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public TranslationsConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public boolean isDevTest() {
        return devTest;
    }

    public TranslationsConfig setDevTest(boolean devTest) {
        this.devTest = devTest;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public TranslationsConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isSpecialServiceEnabled() {
        return specialServiceEnabled;
    }

    public TranslationsConfig setSpecialServiceEnabled(boolean specialServiceEnabled) {
        this.specialServiceEnabled = specialServiceEnabled;
        return this;
    }

    public boolean isLabelsServiceEnabled() {
        return labelsServiceEnabled;
    }

    public TranslationsConfig setLabelsServiceEnabled(boolean labelsServiceEnabled) {
        this.labelsServiceEnabled = labelsServiceEnabled;
        return this;
    }

    /**
     * Sets the static Logger listener immediately rather than at initialize, and it covers every
     * Logger call in the process.
     */
    public TranslationsConfig setLogListener(LogListener logListener) {
        Logger.setListener(logListener);
        return this;
    }
}
