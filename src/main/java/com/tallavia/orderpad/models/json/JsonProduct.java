package com.tallavia.orderpad.models.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.tallavia.orderpad.models.OrderProduct;

/**
 * One order line in JSON: product code and quantity only.
 */
@JsonObject
public class JsonProduct {

	@JsonField(name = "ProdCode")
	private String prodCode;
	/**
	 * Quantity is a primitive, so a missing or unconvertible "Quantity" parses as 0.
	 */
	@JsonField(name = "Quantity")
	private int quantity;
	
	public JsonProduct() {}
	
	/**
	 * Copies code and quantity from p, which must be non-null.
	 */
	public JsonProduct(OrderProduct p) {
		this.prodCode = p.getProductCode();
		this.quantity = p.getCount();
	}
	
	/**
	 * @return the quantity
	 */
	public int getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return the prodCode
	 */
	public String getProdCode() {
		return prodCode;
	}

	/**
	 * @param prodCode the prodCode to set
	 */
	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}
}
