/*
 * Supplies address rows to a list: reload queries the Address table into the addresses list,
 * filter stores the search text and calls reload, and getView renders one row from that list.
 * Positions used by getCount, getItem, getItemId and getView refer to the list from the most
 * recent query. removeModel only drops an entry from memory, while deleteModel deletes a record
 * from the database.
 */
package com.tallavia.orderpad.adapters;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.activeandroid.Model;
import com.activeandroid.query.Select;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.models.Address;
import com.tallavia.orderpad.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseListAdapter {
    /**
     * Starts as an empty list, so getCount is zero before the first reload.
     */
    private List addresses = new ArrayList();
    /**
     * Search text last passed to filter; reload trims it and strips its diacritics in place.
     */
    private String filterText;

    @Override
    public Model removeModel(int position) {
        // Gives null when the position is out of range.
        return removeAddress(position);
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public void reload() {
        // With no search text, every address with me = 0 is listed, sorted by first name and then
        // last name, ignoring case.
        if (TextUtils.isEmpty(filterText)) {
            addresses = new Select()
                    .from(Address.class)
                    .where("me = 0")
                    .orderBy("firstName COLLATE NOCASE, lastName COLLATE NOCASE")
                    .execute();

        } else {
            filterText = filterText.trim();
            filterText = UiUtils.removeDiacritics(filterText);
            // The cleaned text is split on single spaces. "Jan" gives one part and a name search,
            // and "Jan Novak" gives two parts and a full-name search. "Jan Novak Jr", or text with
            // a doubled inner space, gives three or more parts and an empty list.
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
                addresses = new ArrayList<>();
            }
        }

        notifyDataSetChanged();
    }

    private void filterByName(String text) {
        // Each ? is wrapped in % wildcards, so the text matches anywhere inside the normalized
        // first or last name; the same value is bound to both placeholders.
        addresses = new Select()
                .from(Address.class)
                .where("me = 0 AND (firstNameNorm LIKE '%' || ? || '%' OR lastNameNorm LIKE '%' || ? || '%')", text, text)
                .orderBy("firstName COLLATE NOCASE, lastName COLLATE NOCASE")
                .execute();
    }

    private void filterByFullName(String firstName, String lastName) {
        // The two words are bound in both orders, so "Jan Novak" and "Novak Jan" both find a
        // record whose first name contains Jan and whose last name contains Novak.
        addresses = new Select().
                from(Address.class).
                where("me = 0 AND ((firstNameNorm LIKE '%' || ? || '%' AND lastNameNorm LIKE '%' || ? || '%') OR (firstNameNorm LIKE '%' || ? || '%' AND lastNameNorm LIKE '%' || ? || '%'))", firstName, lastName, lastName, firstName)
                .orderBy("firstName COLLATE NOCASE, lastName COLLATE NOCASE")
                .execute();
    }

    @Override
    public void filter(String text) {
        filterText = text;
        reload();
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    public Address getAddress(int position) {
        return (Address) addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((Address) addresses.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_address, parent, false);
            holder = new AddressAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddressAdapter$ViewHolder) convertView.getTag();
        }

        Address address = (Address) addresses.get(position);
        // Initials take the first character of each non-empty name part, so first "Jana" and last
        // "Nova" give "JN" and "Jana Nova". With only one part present, that part alone is used.
        // With neither part present, both views are blanked, because a recycled row may still show
        // old text.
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
        // Street, city and zip are joined by appendPart, which skips empty parts: street "Main 1",
        // an empty city and zip "11000" give "Main 1, 11000".
        String listedAddress = "";
        listedAddress = appendPart(listedAddress, address.getStreet());
        listedAddress = appendPart(listedAddress, address.getCity());
        listedAddress = appendPart(listedAddress, address.getZip());

        holder.tv_address.setText(listedAddress);

        // if the second line is empty, center first line vertically
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.tv_name.getLayoutParams();
        // Gravity is set in both branches because a recycled row may carry the gravity left by its
        // previous address.
        if (listedAddress.trim().isEmpty()) {
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
        } else {
            layoutParams.gravity = Gravity.TOP;
        }
        holder.tv_name.setLayoutParams(layoutParams);

        if (listener != null) {
            // A new listener bound to this row's position is attached on each render, replacing
            // the one set for the view's previous position.
            holder.fl_check_circle.setOnClickListener(new AddressClickListener(this, position));
        }
        return convertView;
    }

    /**
     * Returns originalText unchanged when the part is null or empty; otherwise it appends the
     * part, adding ", " only after existing text.
     */
    private static String appendPart(String originalText, String partToAppend) {
        if (!TextUtils.isEmpty(partToAppend)) {
            //if part is empty, skip it
            if (!originalText.isEmpty()) {
                // if original is empty, don't add comma
                originalText += ", ";
            }
            originalText += partToAppend;
        }

        return originalText;
    }

    public Address removeAddress(int position) {
        Address address;
        try {
            // notifyDataSetChanged runs only when the removal succeeds.
            address = (Address) addresses.remove(position);
            notifyDataSetChanged();
        } catch (Exception e) {
            address = null;
        }
        return address;
    }

    @Override
    public boolean deleteModel(Model model) {
        // A constraint violation during delete is printed and reported as false; other exceptions
        // propagate to the caller.
        try {
            model.delete();
            return true;
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
            return false;
        }
    }
}
