/*
 * Shows the products of an order, each with a quantity, a line price and a status text. On
 * creation every status is cleared and a ProductRequest is handed to HttpClient for each product.
 * addProduct sends one more request for each newly added code. Every plain notifyDataSetChanged
 * marks the list dirty and tells the DataChangeListener, while notifyChanged(true) refreshes
 * without marking it. The list passed in is kept, and add and remove change it in place.
 */
package com.tallavia.orderpad.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.account.AccountUtils;
import com.tallavia.orderpad.models.OrderProduct;
import com.tallavia.orderpad.network.ProductRequest;
import com.tallavia.orderpad.utils.UiUtils;

import cz.mitalor.translations.Translations;
import cz.mitalor.translations.network.HttpClient;

import java.util.List;

public class ProductAdapter extends BaseAdapter implements com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.UndoAdapter {

    Context context;
    private List products;
    private LayoutInflater inflater;
    private String locale;
    private int redColor;
    private int greenColor;
    /**
     * True after any change made through notifyDataSetChanged; setDirty lets the caller reset it.
     */
    private boolean dirty = false;
    private DataChangeListener listener;

    public ProductAdapter(Context context, List products) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.products = products;
        locale = AccountUtils.getLocale(context);
        redColor = context.getResources().getColor(R.color.red_status);
        greenColor = context.getResources().getColor(R.color.green_status);

        clearStatuses();
        syncProducts();
    }

    /**
     * Statuses are cleared before the requests go out, so rows show no status until one is set
     * again.
     */
    private void clearStatuses() {
        for (OrderProduct product : (List<OrderProduct>) products) {
            product.setStatus(null);
        }
    }

    public void syncProducts() {
        for (OrderProduct product : (List<OrderProduct>) products) {
            syncProduct(product);
        }
    }

    public List getProducts() {
        return products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    public OrderProduct getProduct(int position) {
        return (OrderProduct) products.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductAdapter$ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product, parent,
                    false);
            holder = new ProductAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProductAdapter$ViewHolder) convertView.getTag();
        }

        OrderProduct item = (OrderProduct) products.get(position);

        holder.tv_name.setText(item.getDescription());
        holder.tv_code.setText(item.getProductCode());

        setStatus(item.getStatus(), holder.tv_status);

        // The line total is unit price times count: 2.50 × 3 gives 7.50, formatted with the
        // account locale and the item's currency.
        holder.tv_price.setText(UiUtils.formatPrice(locale, item.getCurrency(), item.getPrice() * item.getCount()));
        holder.tv_count.setText(Integer.toString(item.getCount()));

        // New listeners are attached on every bind, so a recycled row's buttons act on the item
        // now shown rather than the one it held before.
        holder.iv_minus.setOnClickListener(new DecreaseClickListener(this, item));
        holder.iv_plus.setOnClickListener(new IncreaseClickListener(this, item));


        return convertView;
    }

    /**
     * Reads the market and auth token from the account on each call, then gives HttpClient a
     * ProductRequest for the product code with callbacks bound to this adapter and product.
     */
    void syncProduct(OrderProduct product) {
        String market = AccountUtils.getMarket(context);
        String authToken = AccountUtils.getAuthToken(context);
        HttpClient.addToRequestQueue(new ProductRequest(product.getProductCode(), authToken, market, new ProductSelectCallback(this, product), new SyncCallback(this, product)));
    }

    /**
     * Passing sync true refreshes without touching the dirty flag, while false marks the list
     * dirty; either way the list redraws and the listener, if set, is told.
     */
    public void notifyChanged(boolean sync) {
        super.notifyDataSetChanged();

        if (!sync) {
            dirty = true;
        }

        if (listener != null) {
            listener.onDataChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Plain calls, including those from removeProduct and addProduct, count as user changes
        // and set dirty.
        notifyChanged(false);
    }

    public OrderProduct removeProduct(int position) {
        // An index past the end returns null and changes nothing.
        if (position >= getCount()) {
            return null;
        }

        OrderProduct product = (OrderProduct) products.remove(position);
        notifyDataSetChanged();
        return product;
    }

    public void addProduct(OrderProduct product) {
        // A code already in the list only has its count raised by one, with no new request, so a
        // code held at count 2 goes to 3; a new code is inserted at the top and requested.
        for (OrderProduct p : (List<OrderProduct>) products) {
            if (p.getProductCode().equals(product.getProductCode())) {
                p.setCount(p.getCount() + 1);
                notifyDataSetChanged();
                return;
            }
        }

        products.add(0, product);
        syncProduct(product);
        notifyDataSetChanged();
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setListener(DataChangeListener listener) {
        this.listener = listener;
    }

    public void setStatus(String status, TextView tv_status) {
        // The colour is reset first because the TextView may come from a recycled row that still
        // has another status's colour.
        tv_status.setTextColor(Color.BLACK);

        if (status == null) {
            tv_status.setText(null);
            return;
        }

        // OutOfStock, CantBeSold and NotExists show in red, Available in green and Offline in
        // black; any other value leaves the text empty.
        switch (status) {
            case "OutOfStock":
                tv_status.setText(Translations.getLabel(R.string.lbl_product_status_out));
                tv_status.setTextColor(redColor);
                break;
            case "CantBeSold":
                tv_status.setText(Translations.getLabel(R.string.lbl_product_status_cannot_be_sold));
                tv_status.setTextColor(redColor);
                break;
            case "NotExists":
                tv_status.setText(Translations.getLabel(R.string.lbl_product_status_not_exists));
                tv_status.setTextColor(redColor);
                break;
            case "Available":
                tv_status.setText(Translations.getLabel(R.string.lbl_product_status_available));
                tv_status.setTextColor(greenColor);
                break;
            case "Offline":
                tv_status.setText(Translations.getLabel(R.string.lbl_product_status_offline));
                tv_status.setTextColor(Color.BLACK);
                break;
            default:
                tv_status.setText(null);
                break;
        }
    }

    @Override
    public View getUndoView(int position, View convertView, ViewGroup parent) {
        // Uses item_undo_product, reusing a recycled view when one is given.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_undo_product, parent, false);
        }

        return convertView;
    }

    @Override
    public View getUndoClickView(View view) {
        return view;
    }
}
