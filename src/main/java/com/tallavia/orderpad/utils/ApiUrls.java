package com.tallavia.orderpad.utils;

public class ApiUrls {

	// "XX" in the template is replaced by the lower-case country code
	public static String buildBaseUrl(String countryCode) {
		String base = null;
		// The system property "shop.api.url" may point the template at another host
		String template = System.getProperty("shop.api.url", "https://XX-shop.example/eshop/api");

		try {
			base = template.replace("XX", countryCode.toLowerCase());
		} catch (Exception e) {
			// A null country code throws above, so the code "cc" is used instead.
			base = template.replace("XX", "cc");
		}

		return base;
	}
}
