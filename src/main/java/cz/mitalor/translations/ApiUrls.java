package cz.mitalor.translations;

/**
 * Builds service URLs by filling the host prefix and app path into one template.
 */
public class ApiUrls {

    // XX is replaced by the host prefix, APP by the app path
    private static final String BASE_URL = "https://XX.translations.example/api/online/APP/";

    public static String buildTimeStampsUrl(boolean isDevTest, String appId, String locale, String baseUrl) {
        return buildBaseUrl(isDevTest, locale, baseUrl) + ("TimeStamps?path=" + appId + "&locale=" + locale);
    }

    public static String buildMarketDataUrl(boolean isDevTest, String appId , String locale, String baseUrl) {
        return buildBaseUrl(isDevTest, locale, baseUrl) + "MarketData?path=" + appId + "&locale=" + locale;
    }

    /**
     * Picks the host from the country part of a dash-separated locale, so en-US gives us, or
     * us-devtest in devtest. Any exception, such as a locale without '-', returns the template
     * unreplaced.
     */
    public static String buildBaseUrl(boolean isDevTest, String locale, String baseUrl) {
        String code = "";
        // the system property translations.api.url may point the template at another host
        String url = System.getProperty("translations.api.url", BASE_URL);
        try {
            String[] parts = locale.split("-");
            code = parts[1].toLowerCase();
            // Example: en-CC gives api4 outside devtest but cc-devtest inside it.
            if (code.equals("cc") && !isDevTest) {
                //default country code uses its own host outside devtest
                code = "api4";
            }
            url = url.replace("XX", isDevTest ? code.concat("-devtest") : code).replace("APP", baseUrl);
        } catch (Exception e) {
        }
        return url;
    }

    public static String buildDefaultBaseUrl(boolean isDevTest, String baseUrl) {
        return buildBaseUrl(isDevTest, "en-CC", baseUrl);
    }
}
