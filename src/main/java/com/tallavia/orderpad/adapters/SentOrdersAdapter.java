/*
 * Lists the orders marked sent, either all of them newest first or narrowed by a name typed into
 * search. filter stores the text and calls reload. reload picks a query by the number of words,
 * then refreshes the list. Matching runs on the normalised name columns of the joined
 * OrderAddress. Each row shows the customer's name and initials, the product count, the total
 * price and the date. removeModel returns null and deleteModel returns false, and neither changes
 * anything.
 */
package com.tallavia.orderpad.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.activeandroid.Model;
import com.activeandroid.query.Select;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.account.AccountUtils;
import com.tallavia.orderpad.models.Order;
import com.tallavia.orderpad.models.OrderAddress;
import com.tallavia.orderpad.utils.UiUtils;

import cz.mitalor.translations.Translations;

import java.util.ArrayList;
import java.util.List;

public class SentOrdersAdapter extends BaseListAdapter {

    private List orders;
    private String locale;
    private String searchText;

    public SentOrdersAdapter(Context context) {
        super(context);
        locale = AccountUtils.getLocale(context);
        // This first load has no ORDER BY; the date ordering arrives with the first reload.
        orders = new Select()
                .from(Order.class)
                .where("sent = 1")
                .execute();
    }

    @Override
    public void reload() {
        if (TextUtils.isEmpty(searchText)) {
            orders = new Select()
                    .from(Order.class)
                    .where("sent = 1")
                    .orderBy("date DESC")
                    .execute();
        } else {
            // The trimmed text without diacritics is stored back in searchText, so later reloads
            // see the same value.
            searchText = searchText.trim();
            searchText = UiUtils.removeDiacritics(searchText);

            // Words are split on single spaces. One word searches both name columns, and two words
            // search as a first/last pair in either order. Three or more, such as "a b c", yield
            // an empty list. A whitespace-only search trims to "" and matches every address with
            // non-null name columns.
            String[] names = searchText.split(" ");

            if (names.length == 1) {
                filterByName(searchText);
            } else if (names.length == 2) {
                if (TextUtils.isEmpty(names[1])) {
                    filterByName(names[0]);
                } else {
                    filterByFirstAndLastName(names[0], names[1]);
                }
            } else {
                orders = new ArrayList();
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The text is bound to the ? placeholders rather than pasted into the SQL, and is matched as a
     * substring of firstNameNorm or lastNameNorm; results sort newest first, then by name ignoring
     * case.
     */
    private void filterByName(String name) {
        orders = new Select()
                .from(Order.class)
                .join(OrderAddress.class)
                .as("A")
                .on("Orders.orderAddress = A.Id")
                .where("Orders.sent = 1 AND (A.firstNameNorm LIKE '%' || ? || '%' OR A.lastNameNorm LIKE '%' || ? || '%')", name, name)
                .orderBy("Orders.date DESC, A.firstName COLLATE NOCASE, A.lastName COLLATE NOCASE")
                .execute();
    }

    /**
     * Accepts the two words in either order: "b a" finds an address whose first name contains b
     * and last name contains a, and also one whose first name contains a and last name contains b.
     */
    private void filterByFirstAndLastName(String firstName, String lastName) {
        orders = new Select()
                .from(Order.class)
                .join(OrderAddress.class)
                .as("A")
                .on("Orders.orderAddress = A.Id")
                .where("Orders.sent = 1 AND " +
                        "((A.firstNameNorm LIKE '%' || ? || '%' AND A.lastNameNorm LIKE '%' || ? || '%')" +
                        " OR " +
                        "(A.firstNameNorm LIKE '%' || ? || '%' AND A.lastNameNorm LIKE '%' || ? || '%'))",
                        firstName, lastName, lastName, firstName)
                .orderBy("Orders.date DESC, A.firstName COLLATE NOCASE, A.lastName COLLATE NOCASE")
                .execute();
    }

    @Override
    public void filter(String text) {
        // The text is kept so that later reload calls repeat the same search.
        searchText = text;
        reload();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SentOrdersAdapter$ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sent_order, parent,
                    false);
            holder = new SentOrdersAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SentOrdersAdapter$ViewHolder) convertView.getTag();
        }

        Order item = (Order) orders.get(position);

        OrderAddress address = item.getOrderAddress();
        // Initials take the first letter of each non-empty name. Both names give two letters and
        // the full name, one name gives one letter and that name alone, and none clears both
        // fields.
        if (TextUtils.isEmpty(address.getLastName()) && TextUtils.isEmpty(address.getFirstName())) {
            holder.tv_name.setText("");
            holder.tv_initials.setText("");
        } else if (!TextUtils.isEmpty(address.getLastName()) && !TextUtils.isEmpty(address.getFirstName())) {
            String initials = address.getFirstName().substring(0, 1) + address.getLastName().substring(0, 1);
            holder.tv_initials.setText(initials);
            holder.tv_name.setText(address.getFirstName() + " " + address.getLastName());
        } else if(!TextUtils.isEmpty(address.getFirstName())) {
            String initials = address.getFirstName().substring(0, 1);
            holder.tv_initials.setText(initials);
            holder.tv_name.setText(address.getFirstName());
        }else if(!TextUtils.isEmpty(address.getLastName())) {
            String initials = address.getLastName().substring(0, 1);
            holder.tv_initials.setText(initials);
            holder.tv_name.setText(address.getLastName());
        }
        holder.tv_products.setText(Integer.toString(item.getProductCount()) + " " + Translations.getLabel(R.string.lbl_products_count));
        holder.tv_price.setText(UiUtils.formatPrice(locale, item.getCurrency(), item.getTotalPrice()));
        holder.tv_date.setText(UiUtils.formatDate(item.getDate()));
        return convertView;
    }

    @Override
    public Model removeModel(int position) {
        return null;
    }

    @Override
    public boolean deleteModel(Model listItem) {
        return false;
    }
}
