/*
 * Shows a contacts cursor in a list with an A–Z fast-scroll index built on the display-name
 * column, and disables rows for contacts already linked to a stored Address. The constructor,
 * swapCursor and changeCursor each rebuild the AlphabetIndexer when given a non-empty cursor. The
 * three SectionIndexer methods read that indexer. When it is null or throws, they fall back to a
 * single "A" section or to position 0. The used-id set is filled once, at construction, so getView
 * reflects only addresses stored before then.
 */
package com.tallavia.orderpad.adapters;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;

import com.activeandroid.query.Select;
import com.tallavia.orderpad.models.Address;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddressCursorAdapter extends SimpleCursorAdapter implements SectionIndexer {
    /**
     * Null when the constructor gets a null or empty cursor; swapCursor and changeCursor replace
     * it only for a non-empty cursor, otherwise the previous indexer stays.
     */
    private AlphabetIndexer indexer;
    private Set usedIds;

    public AddressCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);

        if (c == null || c.getCount() == 0) {
            indexer = null;
        } else {
            int colIndex = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            indexer = new AlphabetIndexer(c, colIndex, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        }

        loadUsedIds();
    }

    /**
     * Reads every stored Address and keeps each non-zero contact id; a row whose id is in this set
     * is shown disabled.
     */
    private void loadUsedIds() {
        usedIds = new HashSet<Long>();
        List<Address> addresses = new Select()
                .from(Address.class)
                .execute();

        for (Address address : addresses) {
            if (address.getContactId() != 0) {
                usedIds.add(address.getContactId());
            }
        }
    }

    @Override
    public Cursor swapCursor(Cursor c) {
        if (c != null && c.getCount() != 0) {
            int colIndex = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            indexer = new AlphabetIndexer(c, colIndex, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        }

        return super.swapCursor(c);
    }

    public boolean isItemEnabled(int position) {
        // getItemId gives the cursor row's id, so a row is enabled only when that id is not among
        // the used contact ids.
        return !usedIds.contains(getItemId(position));
    }

    @Override
    public void changeCursor(Cursor c) {
        if (c != null && c.getCount() != 0) {
            int colIndex = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            indexer = new AlphabetIndexer(c, colIndex, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        }
        
        super.changeCursor(c);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // A used row is disabled but made focusable and clickable, so the row view itself takes
        // the touch and the list's item click does not fire for it; free rows leave clicks to the
        // list.
        v.setEnabled(isItemEnabled(position));
        v.setFocusable(!isItemEnabled(position));
        v.setClickable(!isItemEnabled(position));

        return v;
    }

    public Object[] getSections() {
        if (indexer == null) {
            return new String[] { "A" } ;
        } else {
            try {
                return indexer.getSections();
            } catch (Exception e) {
                return new String[] { "A" } ;
            }
        }
    }

    public int getPositionForSection(int section) {
        if (indexer != null) {
            try {
                return indexer.getPositionForSection(section);
            } catch (Exception ignored) {

            }
        }

        return 0;
    }

    public int getSectionForPosition(int position) {
        if (indexer != null) {
            try {
                return indexer.getSectionForPosition(position);
            } catch (Exception ignored) {

            }
        }

        return 0;
    }
}
