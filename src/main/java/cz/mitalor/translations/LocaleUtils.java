package cz.mitalor.translations;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Dash wins if present, else underscore. cs-CZ gives cs/CZ; a third part starting with # is
     * dropped, as in sr_RS_#Latn; parts past the third are ignored.
     */
    public static Locale parseLocale(String locale) {
        String[] parts;
        if (locale.contains("-")) parts = locale.split("-", -1);
        else parts = locale.split("_", -1);
        if (parts.length == 1) return new Locale(parts[0]);
        else if (parts.length == 2
                || (parts.length == 3 && parts[2].startsWith("#"))) return new Locale(parts[0], parts[1]);
        else return new Locale(parts[0], parts[1].toUpperCase(), parts[2]);
    }

    /**
     * @param locale locale to convert
     * @return country code in lowercase. e.g. returns cc from en-CC
     */
    public static String getCountryCode(Locale locale) {
        return locale.getCountry().toLowerCase();
    }

    /**
     * @param locale IETF BCP 47 language tag to convert
     * @return country code in lowercase. e.g. returns cc from en-CC
     */
    public static String getCountryCodeFromTag(String locale) {
        return getCountryCode(parseLocale(locale));
    }

    /**
     * @param locale locale to convert
     * @return dash string e.g. cs-CZ
     */
    public static String toLanguageTag(Locale locale) {
        // Uses Locale.toString, so sr_RS_#Latn becomes sr-RS-#Latn, which parseLocale reads back.
        return toDashTag(locale.toString());
    }

    /**
     * @param tag locale string to convert
     * @return dash string e.g. cs-CZ
     */
    public static String toDashTag(String tag) {
        return tag.replace('_', '-');
    }

}
