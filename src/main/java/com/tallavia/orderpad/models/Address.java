package com.tallavia.orderpad.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tallavia.orderpad.utils.UiUtils;

/**
 * A customer's address, or the consultant's own one (me = 1). firstNameNorm and lastNameNorm
 * hold the names without diacritics, in lower case, for the name search; the name setters keep
 * them up to date.
 */
@Table(name = "Address")
public class Address extends Model {

	@Column(name = "me")
	private boolean me;
	@Column(name = "firstName")
	private String firstName;
	@Column(name = "lastName")
	private String lastName;
	@Column(name = "firstNameNorm")
	private String firstNameNorm;
	@Column(name = "lastNameNorm")
	private String lastNameNorm;
	@Column(name = "street")
	private String street;
	@Column(name = "city")
	private String city;
	@Column(name = "zip")
	private String zip;
	@Column(name = "email")
	private String email;
	@Column(name = "phone")
	private String phone;
	/** Id of the phone contact the address was imported from; 0 = none. */
	@Column(name = "contactId")
	private long contactId;

	public Address() {
		super();
	}

	public boolean isMe() {
		return me;
	}

	public void setMe(boolean me) {
		this.me = me;
	}

	/**
	 * The own address takes its names from the consultant's profile at login, so they are not
	 * edited by hand.
	 */
	public boolean isNameLocked() {
		return me;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
		this.firstNameNorm = UiUtils.removeDiacritics(firstName);
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
		this.lastNameNorm = UiUtils.removeDiacritics(lastName);
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}
}
