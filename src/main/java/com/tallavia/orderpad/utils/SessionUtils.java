package com.tallavia.orderpad.utils;

import com.activeandroid.query.Delete;
import com.tallavia.orderpad.models.Address;
import com.tallavia.orderpad.models.Order;
import com.tallavia.orderpad.models.OrderAddress;
import com.tallavia.orderpad.models.OrderProduct;

/**
 * Local data that belongs to the consultant who is logged in.
 */
public class SessionUtils {

	/**
	 * Wipes the previous user's orders (with their products and order addresses) and addresses, so
	 * that another consultant or market starts empty. Rows that refer to others go first.
	 */
	public static void clear() {
		new Delete().from(OrderProduct.class).execute();
		new Delete().from(Order.class).execute();
		new Delete().from(OrderAddress.class).execute();
		new Delete().from(Address.class).execute();
	}
}
