package com.tallavia.orderpad.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tallavia.orderpad.utils.UiUtils;

/**
 * The customer's names as they were when an order was sent (see Order.markSent()), so a sent
 * order keeps them after the address is changed. The *Norm columns serve the name search.
 */
@Table(name = "OrderAddress")
public class OrderAddress extends Model {

	@Column(name = "firstName")
	private String firstName;
	@Column(name = "lastName")
	private String lastName;
	@Column(name = "firstNameNorm")
	private String firstNameNorm;
	@Column(name = "lastNameNorm")
	private String lastNameNorm;

	public OrderAddress() {
		super();
	}

	public OrderAddress(Address address) {
		super();
		this.firstName = address.getFirstName();
		this.lastName = address.getLastName();
		this.firstNameNorm = UiUtils.removeDiacritics(firstName);
		this.lastNameNorm = UiUtils.removeDiacritics(lastName);
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}
}
