package com.tallavia.orderpad.models.json;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.tallavia.orderpad.models.Address;
import com.tallavia.orderpad.models.Order;
import com.tallavia.orderpad.models.OrderProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON view of an Order. The address lines are flattened into one string, and products are reduced
 * to code and quantity.
 */
@JsonObject
public class JsonOrder {
	
	@JsonField(name = "Address")
	private String address;
	@JsonField(name = "Email")
	private String email;
	@JsonField(name = "FirstName")
	private String firstName;
	@JsonField(name = "LastName")
	private String lastName;
	@JsonField(name = "Products")
	private List products;
	/**
	 * "OrderPad" applies to the no-argument constructor, so parsed JSON that has no Source key
	 * keeps it. The Order constructor replaces it with "EC".
	 */
	@JsonField(name = "Source")
	private String source = "OrderPad";
	@JsonField(name = "ZipCode")
	private String zipCode;
	@JsonField(name = "Phone")
	private String phone;
	
	public JsonOrder() {}
	
	/**
	 * Products are not copied here; call setOrderProducts separately. order.getAddress() must be
	 * non-null.
	 */
	public JsonOrder(Order order) {
		Address address = order.getAddress();
		this.firstName = address.getFirstName();
		this.lastName = address.getLastName();
		// this.address is still null here, so this call yields line 1 unchanged, or null if line 1
		// is empty.
		this.address = joinAddressLines(this.address, address.getStreet());
		this.address = joinAddressLines(this.address, address.getCity());
		this.zipCode = address.getZip();
		this.email = address.getEmail();
		this.phone = address.getPhone();
		this.source = "EC";
	}
	
	/**
	 * An empty or null addition returns orig unchanged. A null orig becomes the addition, and an
	 * empty orig gets no separator. Example: "Main St 1" and "Flat 2" give "Main St 1, Flat 2".
	 */
	private static String joinAddressLines(String orig, String addition) {
		String ret = orig;
		if (!TextUtils.isEmpty(addition)) {
			if (orig == null) {
				ret = addition;
			} else {
				if (!orig.isEmpty()) {
					ret += ", ";
				}
				ret += addition;
			}
		}
		return ret;
	}
	
	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @param firstName the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @param lastName the lastName to set
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @return the products
	 */
	public List getProducts() {
		return products;
	}
	
	/**
	 * @param products the products to set
	 */
	public void setProducts(List products) {
		this.products = products;
	}
	
	/**
	 * Replaces the products with JSON copies of the given order products.
	 * @param products the order products to convert
	 */
	public void setOrderProducts(List products) {
		// Always discards the previous list. Every element must be an OrderProduct, or the cast
		// throws ClassCastException; a null argument throws NullPointerException. An empty list
		// gives an empty array in JSON.
		this.products = new ArrayList();
		
		for (OrderProduct pr : (List<OrderProduct>) products) {
			this.products.add(new JsonProduct(pr));
		}
	}
	

	/**
	 * @return the zipCode
	 */
	public String getZipCode() {
		return zipCode;
	}

	/**
	 * @param zipCode the zipCode to set
	 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	
	 
}
