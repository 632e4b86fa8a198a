package com.tallavia.orderpad.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One line of an order: a copy of the catalogue product and the ordered count. The status (from
 * the server's product check) is not stored.
 */
@Table(name = "OrderProduct")
public class OrderProduct extends Model {

	@Column(name = "orderId")
	private Order order;
	@Column(name = "productCode")
	private String productCode;
	@Column(name = "description")
	private String description;
	@Column(name = "price")
	private double price;
	@Column(name = "currency")
	private String currency;
	@Column(name = "count")
	private int count;

	private String status;

	public OrderProduct() {
		super();
	}

	/** A line for one piece of the product. */
	public OrderProduct(Product product) {
		super();
		this.productCode = product.getProductCode();
		this.description = product.getDescription();
		this.price = product.getPrice();
		this.currency = product.getCurrency();
		this.count = 1;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getDescription() {
		return description;
	}

	public double getPrice() {
		return price;
	}

	public String getCurrency() {
		return currency;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
