/*
 * Drives the list's multi-select action mode for a BaseListFragment. Creating the mode adds an
 * always-visible delete item, turns off swipe-to-dismiss and sets actionModeActive. Tapping delete
 * calls dismissUndo, deletes the checked rows and finishes the mode. Destroying the mode restores
 * swipe with undo and the dismissable manager, clears the checks and resets actionModeActive,
 * which AddressHeaderClickListener reads to ignore header taps while selecting.
 */
package com.tallavia.orderpad.fragments;

import android.support.v4.view.MenuItemCompat;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.tallavia.orderpad.R;

import cz.mitalor.translations.Translations;

class MultiChoiceListener implements AbsListView.MultiChoiceModeListener {
    final BaseListFragment fragment;

    MultiChoiceListener(final BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode actionMode, int position,
                                          long id, boolean state) {
        // Every X in the confirmation label becomes the current checked count, so with 3 rows
        // checked the title shows 3 where the label had X.
        actionMode.setTitle(Translations.getLabel(R.string.txt_delete_confirmation).replace("X", Integer.toString(fragment.listView.getCheckedItemCount())));
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuItem item = menu.add(Menu.NONE, R.id.menu_delete, Menu.NONE, Translations.getLabel(R.string.lbl_delete));
        item.setIcon(R.drawable.ic_delete);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        fragment.listView.disableSwipeToDismiss();
        // actionModeActive stays true for the whole action mode and is reset only in
        // onDestroyActionMode.
        fragment.actionModeActive = true;

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu built in onCreateActionMode needs no update.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                fragment.dismissUndo();
                fragment.deleteCheckedItems();
                mode.finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        fragment.listView.enableSimpleSwipeUndo();
        // The fragment's dismissableManager is set again after swipe undo is re-enabled, so its
        // row check applies to swipes once more.
        fragment.listView.setDismissableManager(fragment.dismissableManager);
        fragment.listView.clearChoices();
        // Clearing choices does not by itself redraw the rows, so invalidateViews refreshes their
        // checked look.
        fragment.listView.invalidateViews();
        fragment.actionModeActive = false;
    }
}
