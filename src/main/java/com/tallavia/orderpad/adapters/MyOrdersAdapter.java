/*
 * Supplies unsent orders to a list, searchable by the name on each order's address. The
 * constructor loads every order with sent = 0 and captures the account locale used for prices.
 * reload and filter then replace the orders list, which getCount, getItem, getItemId and getView
 * read by position. getView renders name, initials, product count, price and date, and may save a
 * placeholder address. removeModel only drops an entry from memory, while deleteModel deletes the
 * order and its product lines from the database.
 */
package com.tallavia.orderpad.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.account.AccountUtils;
import com.tallavia.orderpad.models.Address;
import com.tallavia.orderpad.models.Order;
import com.tallavia.orderpad.models.OrderProduct;
import com.tallavia.orderpad.utils.UiUtils;

import cz.mitalor.translations.Translations;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersAdapter extends BaseListAdapter {
    private List orders;
    /**
     * Locale read once at construction and passed to UiUtils.formatPrice for every row.
     */
    private String locale;
    private String filterText;


    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    public MyOrdersAdapter(Context context) {
        super(context);

        locale = AccountUtils.getLocale(context);
        // This first load has no ORDER BY, so newest-first sorting applies only after reload or
        // filter runs.
        orders = new Select()
                .from(Order.class)
                .where("sent = 0")
                .execute();
    }

    @Override
    public void reload() {
        if (TextUtils.isEmpty(filterText)) {
            orders = new Select()
                    .from(Order.class)
                    .where("sent = 0")
                    .orderBy("date DESC")
                    .execute();

        } else {
            // Splitting works as in the address search: one word searches either name, two words
            // search first and last name in both orders, and three or more words give an empty
            // list.
            filterText = filterText.trim();
            filterText = UiUtils.removeDiacritics(filterText);
            String[] names = filterText.split(" ");
            if (names.length == 1) {
                //only first or last name
                filterByName(filterText);
            } else if (names.length == 2) {
                //first + last name
                if (TextUtils.isEmpty(names[1])) {
                    filterByName(names[0]);
                } else {
                    filterByFullName(names[0], names[1]);
                }
            } else {
                orders = new ArrayList<>();
            }
        }

        notifyDataSetChanged();
    }

    private void filterByName(String text) {
        // Joins each order to its Address, aliased A, on the order's address column, so the search
        // runs over the customer's names while still returning Order rows, newest date first.
        orders = new Select()
                .from(Order.class)
                .join(Address.class)
                .as("A")
                .on("Orders.address = A.Id")
                .where("Orders.sent = 0 AND (A.firstNameNorm LIKE '%' || ? || '%' OR A.lastNameNorm LIKE '%' || ? || '%')", text, text)
                .orderBy("Orders.date DESC, A.firstName COLLATE NOCASE, A.lastName COLLATE NOCASE")
                .execute();
    }

    private void filterByFullName(String firstName, String lastName) {
        // Binds the two words in both orders, so either word may match the first name as long as
        // the other matches the last name.
        orders = new Select()
                .from(Order.class)
                .join(Address.class)
                .as("A")
                .on("Orders.address = A.Id")
                .where("Orders.sent = 0 AND ((A.firstNameNorm LIKE '%' || ? || '%' AND A.lastNameNorm LIKE '%' || ? || '%') OR (A.firstNameNorm LIKE '%' || ? || '%' AND A.lastNameNorm LIKE '%' || ? || '%'))", firstName, lastName, lastName, firstName)
                .orderBy("Orders.date DESC, A.firstName COLLATE NOCASE, A.lastName COLLATE NOCASE")
                .execute();
    }

    @Override
    public void filter(String text) {
        filterText = text;
        reload();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    public Order getOrder(int position) {
        return (Order) orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((Order) orders.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyOrdersAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order, parent, false);
            holder = new MyOrdersAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyOrdersAdapter$ViewHolder) convertView.getTag();
        }
        Order order = (Order) orders.get(position);
        // An order with no address gets a new Address with first name "-", which is saved and
        // linked to the order, so this row and later renders show "-" as both name and initial.
        Address address = order.getAddress();
        if (address == null) {
            address = new Address();
            address.setFirstName("-");
            address.save();
            order.setAddress(address);
            order.save();
        }

        // Name and initials follow the same rules as the address rows, blanking both views when no
        // name part is present.
        if (TextUtils.isEmpty(address.getLastName()) && TextUtils.isEmpty(address.getFirstName())) {
            holder.tv_name.setText("");
            holder.tv_initials.setText("");
        } else if (!TextUtils.isEmpty(address.getLastName()) && !TextUtils.isEmpty(address.getFirstName())) {
            String firstN = address.getFirstName().substring(0, 1);
            String lastN = address.getLastName().substring(0, 1);
            String initials = firstN + lastN;
            holder.tv_initials.setText(initials);
            holder.tv_name.setText(address.getFirstName() + " " + address.getLastName());
        } else if (!TextUtils.isEmpty(address.getFirstName())) {
            String firstN = address.getFirstName().substring(0, 1);
            holder.tv_initials.setText(firstN);
            holder.tv_name.setText(address.getFirstName());

        } else if (!TextUtils.isEmpty(address.getLastName())) {
            String lastN = address.getLastName().substring(0, 1);
            holder.tv_initials.setText(lastN);
            holder.tv_name.setText(address.getLastName());
        }
        // Shows the product count followed by a space and the translated label, for example "3 "
        // plus the label.
        holder.tv_products.setText(Integer.toString(order.getProductCount()) + " " + Translations.getLabel(R.string.lbl_products_count));
        holder.tv_price.setText(UiUtils.formatPrice(locale, order.getCurrency(), order.getTotalPrice()));
        holder.tv_date.setText(UiUtils.formatDate(order.getDate()));
        if (listener != null) {
            holder.fl_check_circle.setOnClickListener(new MyOrdersClickListener(this, position));
        }
        return convertView;
    }

    @Override
    public Model removeModel(int position) {
        Order order;
        try {
            // Gives null when the position is out of range.
            order = (Order) orders.remove(position);
            // The change notification happens only after a successful removal.
            notifyDataSetChanged();
        } catch (Exception e) {
            order = null;
        }
        return order;
    }

    @Override
    public boolean deleteModel(Model model) {
        Order order = (Order) model;

        // Product lines whose orderId matches are deleted first, then the order itself; every call
        // that returns reports true, and failures propagate as exceptions.
        new Delete().from(OrderProduct.class)
                .where("orderId = ?", order.getId())
                .execute();

        order.delete();

        return true;
    }

}
