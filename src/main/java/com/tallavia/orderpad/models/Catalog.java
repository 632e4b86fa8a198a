package com.tallavia.orderpad.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The current catalogue, parsed from the server's JSON by Catalog$$JsonObjectMapper and stored as
 * the single Catalog row. Its products are stored separately (table Product), so the list is not
 * a column. The JSON gives the validity as text; parseValidDates() turns it into the stored
 * dates.
 */
@JsonObject
@Table(name = "Catalog")
public class Catalog extends Model {

	/** Format of ValidFrom/ValidTo, e.g. "2015-06-30T23:59:59", in the device's time zone. */
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

	@JsonField(name = "CatalogId")
	@Column(name = "catalogId")
	private String catalogId;
	@JsonField(name = "Currency")
	@Column(name = "currency")
	private String currency;
	@Column(name = "validFrom")
	private Date validFromDate;
	@Column(name = "validTo")
	private Date validToDate;
	@JsonField(name = "ValidFrom")
	private String validFrom;
	@JsonField(name = "ValidTo")
	private String validTo;
	@JsonField(name = "Products")
	private List<Product> products;

	public Catalog() {
		super();
	}

	/**
	 * Sets the validity dates from the ValidFrom/ValidTo texts. A missing or unreadable text gives
	 * no date (the catalogue then counts as expired).
	 */
	public void parseValidDates() {
		validFromDate = parseDate(validFrom);
		validToDate = parseDate(validTo);
	}

	private static Date parseDate(String text) {
		if (text == null) {
			return null;
		}
		try {
			// Any fraction of a second after the pattern is ignored.
			return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public String getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Date getValidToDate() {
		return validToDate;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}

	public String getValidTo() {
		return validTo;
	}

	public void setValidTo(String validTo) {
		this.validTo = validTo;
	}

	public List<Product> getProducts() {
		return products;
	}

	public void setProducts(List<Product> products) {
		this.products = products;
	}
}
