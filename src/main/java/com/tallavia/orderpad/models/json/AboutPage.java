/*
 * Builds an about-page model from a JSON object by descending Items, then AboutPage, parsing its
 * LastUpdated timestamp and then reading Values.Page_Body; any missing key simply leaves the
 * fields null, and JSON or date errors are only printed.
 */
package com.tallavia.orderpad.models.json;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutPage {
	private Date lastUpdated;
	private String pageBody;
	private SimpleDateFormat dateFormat;
	
	public AboutPage(JSONObject jsonObj) {
		try {
			if(jsonObj.has("Items")){
				JSONObject itemsObj = jsonObj.getJSONObject("Items");
				if(itemsObj.has("AboutPage")) {
					JSONObject pageObject = itemsObj.getJSONObject("AboutPage");
					dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", Locale.ENGLISH);
					// LastUpdated is parsed before Values is read, so a missing or unparsable
					// timestamp throws here and pageBody stays null even when Page_Body is
					// present.
					lastUpdated = dateFormat.parse(pageObject.getString("LastUpdated"));
					if(pageObject.has("Values")) {
						JSONObject valuesObject = pageObject.getJSONObject("Values");
						if(valuesObject.has("Page_Body"))
							pageBody = valuesObject.getString("Page_Body");						
					}				
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	public String getPageBody() {
		return pageBody;
	}	
}
