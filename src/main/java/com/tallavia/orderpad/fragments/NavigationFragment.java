/*
 * Runs the navigation drawer: a ListView with a non-selectable header showing the account's name
 * and a picture, an adapter of items, and an ActionBarDrawerToggle tied to the host's toolbar.
 * Item clicks go to a DrawerItemClickListener. selectItemDelayed closes the drawer and later posts
 * a selection, and selectItem asks the host FragmentCallback whether it handled the position,
 * keeping the checked item and currentPosition in step. currentPosition is saved with the instance
 * state and applied again in onActivityCreated.
 */
package com.tallavia.orderpad.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallavia.orderpad.R;
import com.tallavia.orderpad.account.AccountUtils;
import com.tallavia.orderpad.activities.MainActivity;
import com.tallavia.orderpad.adapters.NavigationAdapter;

public class NavigationFragment extends Fragment {
    private NavigationFragment$HeaderViewHolder headerViewHolder;
    private LinearLayout headerView;

    @Bind(R.id.navigation_list) ListView mDrawerListView;

    /**
     * List positions count the header as 0, so the default 1 is the first adapter item.
     */
    private int currentPosition = 1;
    private View drawerView;
    private FragmentCallback callbacks;
    android.support.v7.app.ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // getInt returns 0, the header's position, if the key is missing.
            currentPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onViewCreated, so the bound list exists when the restored
        // position is applied.
        restorePosition(currentPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is inflated here and kept until onViewCreated, where it is bound and added to
        // the list.
        headerView = (LinearLayout) inflater.inflate(R.layout.navigation_header, container, false);
        return inflater.inflate(R.layout.fragment_navigation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        headerViewHolder = new NavigationFragment$HeaderViewHolder(headerView);
        // Added as not selectable and before setAdapter, which older ListView versions require.
        mDrawerListView.addHeaderView(headerView, null, false);

        mDrawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
        mDrawerListView.setAdapter(new NavigationAdapter(getActivity()));
        mDrawerListView.setItemChecked(currentPosition, true);

        headerViewHolder.iv_picture.setImageResource(R.drawable.menu_address);
        String firstName = AccountUtils.getFirstName(getActivity());
        String lastName = AccountUtils.getLastName(getActivity());
        headerViewHolder.tv_name.setText(firstName + " " + lastName);
    }

    public void setUp(View fragmentContainerView, DrawerLayout drawerLayout) {
        this.drawerView = fragmentContainerView;
        this.drawerLayout = drawerLayout;

        // Before attachment only the views are stored and drawerToggle stays unset;
        // onConfigurationChanged uses drawerToggle, so it relies on setUp having run while added.
        if (isAdded()) {
            this.drawerLayout.setScrimColor(Color.TRANSPARENT);

            drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(getActivity(), this.drawerLayout, getToolbar(),
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            this.drawerLayout.post(new DrawerOpenRunnable(this));

            this.drawerLayout.setDrawerListener(drawerToggle);
        }
    }

    // Updates the drawer and selects the item at the given position after a short delay.
    final void selectItemDelayed(int position) {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView);
        }

        if (callbacks != null) {
            // The selection runs 310 ms after the close request, and only while a host is
            // attached.
            drawerLayout.postDelayed(new SelectItemRunnable(this, position), 310L);
        }
    }

    public void selectItem(int position) {
        // Needs an attached host, since callbacks is null after onDetach.
        boolean handled = callbacks.onNavigationItemSelected(position);

        if (handled) {
            mDrawerListView.setItemChecked(position, true);
            currentPosition = position;
        }
        else {
            // Example: currentPosition 1 and a tap on 3 that the host returns false for: item 1 is
            // checked again and currentPosition stays 1.
            mDrawerListView.setItemChecked(currentPosition, true);
        }
    }

    public void restorePosition(int position) {
        mDrawerListView.setItemChecked(position, true);
        currentPosition = position;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement FragmentCallback; otherwise attaching fails with a
            // ClassCastException.
            callbacks = (FragmentCallback) activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so selectItemDelayed stops scheduling selections once detached.
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt("selected_navigation_drawer_position", currentPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    private Toolbar getToolbar() {
        // The host activity must be a MainActivity for this cast.
        return ((MainActivity) getActivity()).getToolbar();
    }
}
