package com.tallavia.orderpad.utils;

public class ApiUrls {

	// "XX" in the template is replaced by the lower-case country code
	public static String buildBaseUrl(String countryCode) {
		String base = null;

		try {
			base = "https://XX-shop.example/eshop/api".replace("XX", countryCode.toLowerCase());
		} catch (Exception e) {
			// A null country code throws above, so the code "cc" is used instead.
			base = "https://XX-shop.example/eshop/api".replace("XX", "cc");
		}

		return base;
	}
}
