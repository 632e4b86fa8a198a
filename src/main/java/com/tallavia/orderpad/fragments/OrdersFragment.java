/*
 * Lists orders through MyOrdersAdapter, opens OrderActivity for a tapped order with its id as
 * extra_order_id, and starts SelectCustomerActivity from the floating button with a shared-element
 * transition. It shows at most one hint per showHints call: the first tip while the list is empty,
 * the second once it holds orders, each only while its own preference flag is false.
 */
package com.tallavia.orderpad.fragments;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.AdapterView;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.activities.OrderActivity;
import com.tallavia.orderpad.activities.SelectCustomerActivity;
import com.tallavia.orderpad.adapters.BaseListAdapter;
import com.tallavia.orderpad.adapters.MyOrdersAdapter;
import com.tallavia.orderpad.models.Order;

import cz.mitalor.translations.Translations;

public class OrdersFragment extends BaseHintFragment {

    @Override
    public String getFragmentTag() {
        // The tag differs from the class name; code that finds this fragment by tag must use this
        // exact string.
        return "MyOrdersFragment";
    }

    @Override
    public boolean hasFab() {
        return true;
    }

    @Override
    public int getDrawerPosition() {
        return 1;
    }

    @Override
    public String getScreenTitle() {
        return Translations.getLabel(R.string.lbl_screen_orders);
    }

    @Override
    protected boolean hasSearchMenu() {
        return true;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new MyOrdersAdapter(getActivity());
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View item, final int position, final long id) {
        final Order order = (Order) parent.getItemAtPosition(position);
        final Intent intent = new Intent(getActivity(), OrderActivity.class);

        // The Long id is narrowed to int, the form sent under extra_order_id.
        intent.putExtra("extra_order_id", order.getId().intValue());
        startActivity(intent);
    }

    @Override
    public void onFabClick() {
        Intent intent = new Intent(getActivity(), SelectCustomerActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), getFab(), getString(R.string.transition_fab));
        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }

    @Override
    public void showHints() {
        // With pref_help1 false and no orders, tip 1 shows; with orders and pref_help2 false, tip
        // 2 shows; with no orders and pref_help1 true, neither shows.
        if (!preferences.getBoolean("pref_help1", false) && isListEmpty()) {
            showHint(Translations.getLabel(R.string.txt_help_onsite_tip1), "pref_help1");
        } else if (!preferences.getBoolean("pref_help2", false) && !isListEmpty()) {
            showHint(Translations.getLabel(R.string.txt_help_onsite_tip2), "pref_help2");
        }
    }

}
