/*
 * Lists address records through AddressAdapter under a fixed header row for the record whose me
 * column is 1, and opens ChangeCustomerActivity for a tapped row or for the header, passing the
 * record id as extra_customer_id. The floating button starts SelectContactActivity with a
 * shared-element transition from the button. addHeader stores the found record in the address
 * field, and AddressHeaderClickListener reads that field when the header is tapped.
 */
package com.tallavia.orderpad.fragments;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.activities.ChangeCustomerActivity;
import com.tallavia.orderpad.activities.SelectContactActivity;
import com.tallavia.orderpad.adapters.AddressAdapter;
import com.tallavia.orderpad.adapters.BaseListAdapter;
import com.tallavia.orderpad.models.Address;

import cz.mitalor.translations.Translations;

public class AddressFragment extends BaseListFragment {

  /**
   * Set in addHeader and left null when no row has me = 1; a header tap then opens
   * ChangeCustomerActivity with no id extra.
   */
  Address address;

  @Override
  public boolean hasFab() {
    return true;
  }

  @Override
  public boolean hasHeader() {
    return true;
  }

  @Override
  protected boolean hasSearchMenu() {
    return true;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_list;
  }

  @Override
  public void addHeader() {
    View header = getActivity().getLayoutInflater().inflate(R.layout.item_address_row_me, listView, false);
    final TextView nameView = (TextView) header.findViewById(R.id.tv_item_name);

    // executeSingle gives one matching row or null, so with no own record the header keeps the
    // name text from its layout.
    address = new Select().from(Address.class).where("me = 1").executeSingle();
    if (address != null) {
      // The label is the me label, " - ", the first name, and " " plus the last name only when one
      // is present; first name Ana with an empty last name gives "<me label> - Ana".
      nameView.setText(Translations.getLabel(R.string.lbl_me) + " - " + address.getFirstName()
          + (TextUtils.isEmpty(address.getLastName()) ? "" : " " + address.getLastName()));
    }

    header.setOnClickListener(new AddressHeaderClickListener(this));

    // Passing false for isSelectable keeps the header from firing item clicks, so only its own
    // click listener handles taps on it.
    listView.addHeaderView(header, null, false);
  }

  @Override
  public BaseListAdapter createAdapter() {
    return new AddressAdapter(getActivity());
  }

  @Override
  public String getFragmentTag() {
    return "AddressFragment";
  }

  @Override
  public int getDrawerPosition() {
    return 3;
  }

  @Override
  public String getScreenTitle() {
    return Translations.getLabel(R.string.lbl_screen_customers);
  }

  /**
   * React to a user clicks on the ListView.
   *
   * @param parent   View
   * @param item     View
   * @param position int
   * @param id       long
   */
  @Override
  public void onItemClick(final AdapterView<?> parent, final View item, final int position, final long id) {
    // The position counts the header row, and getItemAtPosition maps it through the list's
    // header-aware adapter to the address.
    final Address address = (Address) parent.getItemAtPosition(position);
    openCustomer(address);
  }

  @Override
  public void onFabClick() {
    Intent intent = new Intent(getActivity(), SelectContactActivity.class);
    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), getFab(), getString(R.string.transition_fab));
    ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
  }

  protected void openCustomer(final Address address) {
    final Intent intent = new Intent(getActivity(), ChangeCustomerActivity.class);

    if (address != null) {
      // The Long id is narrowed with intValue; a null address sends no extra at all.
      intent.putExtra("extra_customer_id", address.getId().intValue());
    }
    startActivity(intent);
  }

}
