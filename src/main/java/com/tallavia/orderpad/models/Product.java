package com.tallavia.orderpad.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A catalogue product. Stored in table Product (CatalogService inserts the rows with its own SQL,
 * taking the currency from the catalogue) and parsed from the server's JSON by
 * Product$$JsonObjectMapper. The status is only in the server's answer for one product:
 * "Available", "OutOfStock", "CantBeSold" or "NotExists"; it is not stored.
 */
@JsonObject
@Table(name = "Product")
public class Product extends Model {

	@Column(name = "currency")
	private String currency;
	@JsonField(name = "Description")
	@Column(name = "description")
	private String description;
	@JsonField(name = "Price")
	@Column(name = "price")
	private double price;
	@JsonField(name = "ProductCode")
	@Column(name = "productCode")
	private String productCode;
	@JsonField(name = "Status")
	private String status;

	public Product() {
		super();
	}

	public String getCurrency() {
		return currency;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
