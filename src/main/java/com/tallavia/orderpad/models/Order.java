package com.tallavia.orderpad.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * An order for one customer. Its lines are OrderProduct rows pointing at it (orderId). The count,
 * total price and currency are kept here for the order lists.
 */
@Table(name = "Orders")
public class Order extends Model {

	@Column(name = "sent")
	private boolean sent;
	@Column(name = "date")
	private Date date;
	@Column(name = "address")
	private Address address;
	/** Snapshot of the customer's names, set when the order is sent. */
	@Column(name = "orderAddress")
	private OrderAddress orderAddress;
	@Column(name = "currency")
	private String currency;
	@Column(name = "productCount")
	private int productCount;
	@Column(name = "totalPrice")
	private double totalPrice;

	public Order() {
		super();
	}

	/**
	 * Marks the order sent and stores a copy of the customer's names with it, then saves it.
	 */
	public void markSent() {
		OrderAddress snapshot = new OrderAddress(address);
		snapshot.save();
		orderAddress = snapshot;
		sent = true;
		save();
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public OrderAddress getOrderAddress() {
		return orderAddress;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getProductCount() {
		return productCount;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
}
