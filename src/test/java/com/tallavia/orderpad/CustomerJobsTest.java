/*
 * Exercises the customer screens through taps and typing, starting from a login that also
 * dismisses the first-run hint dialog. Test data goes straight into the ActiveAndroid tables as
 * Address and Order rows. Results are read back from those tables and from the visible rows of the
 * list, where the logged-in consultant's own record (me = 1) is expected first as the Me row. The
 * contacts import runs against the nested Contacts provider. It answers both the contact list
 * query and the per-contact data query from a static row list, which a test fills before
 * registering the provider under the contacts authority.
 */
package com.tallavia.orderpad;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.tallavia.orderpad.activities.ChangeCustomerActivity;
import com.tallavia.orderpad.activities.MainActivity;
import com.tallavia.orderpad.activities.NewCustomerActivity;
import com.tallavia.orderpad.activities.OrderActivity;
import com.tallavia.orderpad.activities.SelectContactActivity;
import com.tallavia.orderpad.activities.SelectCustomerActivity;
import com.tallavia.orderpad.fragments.ChangeCustomerFragment;
import com.tallavia.orderpad.models.Address;
import com.tallavia.orderpad.models.Order;

import cz.mitalor.translations.Translations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customers list, editing, adding, importing from contacts and deleting customers. */
public class CustomerJobsTest extends AppTest {

    // ---- 1. Customers list

    @Test
    public void customersAreSortedByNameUnderTheMeRow() {
        Screen screen = loggedIn();
        // Saved directly in the table; the pair ("eva", null) is a customer without a last name,
        // so its row shows just "eva".
        customers("zuzana", "Malá", "Adam", "Beneš", "eva", null);
        openCustomers(screen);

        // The Me row comes first, then the customers in the expected name order; names() reads
        // only the rows currently laid out.
        assertEquals(Arrays.asList("Já - Jana Nováková", "Adam Beneš", "eva", "zuzana Malá"), names(screen));
    }

    @Test
    public void meRowWithoutLastNameShowsTheFirstNameOnly() {
        Screen screen = loggedIn();
        // Edits the Me record in the table before the list is opened, so the list reads the
        // changed row.
        Address me = me();
        me.setLastName(null);
        me.save();
        openCustomers(screen);

        // With a null last name the Me row ends at the first name, with no trailing text.
        assertEquals("Já - Jana", names(screen).get(0));
    }

    @Test
    public void searchIgnoresCaseAndAccentsInEitherWordOrder() {
        Screen screen = loggedIn();
        customers("Zuzana", "Malá", "Adam", "Beneš", "Eva", "Čermáková");
        openCustomers(screen);
        // The search icon opens the search field on the same screen.
        screen.tap(R.id.menu_search);
        assertTrue(screen.view(R.id.et_search).isShown());

        // Uppercase without the accent still finds Beneš; settle gives the filter time to apply.
        // The Me row stays on top through every search.
        screen.type(R.id.et_search, "BENES").settle(100);
        assertEquals(Arrays.asList("Já - Jana Nováková", "Adam Beneš"), names(screen));
        // Both words given in reverse order and without accents still find Zuzana Malá.
        screen.type(R.id.et_search, "mala zuz").settle(100);
        assertEquals(Arrays.asList("Já - Jana Nováková", "Zuzana Malá"), names(screen));
        // A part of the surname typed with its accents also matches.
        screen.type(R.id.et_search, "Čermák").settle(100);
        assertEquals(Arrays.asList("Já - Jana Nováková", "Eva Čermáková"), names(screen));

        // The cancel icon clears the query, bringing back all 4 rows.
        screen.tap(R.id.iv_cancel);
        assertEquals(4, names(screen).size());
        // Back first closes the search field instead of leaving the main screen.
        screen.back();
        assertFalse(screen.view(R.id.et_search).isShown());
        assertTrue(screen.activity instanceof MainActivity);
    }

    // ---- 2. Edit a customer

    @Test
    public void editingACustomerFromItsRowStoresTheChangesAndCloses() {
        Screen screen = loggedIn();
        Address anna = customers("Anna", "Horová").get(0);
        openCustomers(screen);
        // Tapping a customer row opens the editor filled with that record.
        tapRow(screen, "Anna Horová");
        screen.waitFor(ChangeCustomerActivity.class);
        assertEquals("Horová", text(screen, R.id.et_lastname));

        // Types into three fields and saves; the editor closes back to the main screen.
        screen.type(R.id.et_lastname, "Veselá").type(R.id.et_street, "Dlouhá 5").type(R.id.et_email, "anna@example.cz")
                .tap(R.id.b_save).waitFor(MainActivity.class);

        // Reloads from the table, so the check is on what was stored, not on the form.
        Address stored = Address.load(Address.class, anna.getId());
        assertEquals("Veselá", stored.getLastName());
        assertEquals("Dlouhá 5", stored.getStreet());
        assertEquals("anna@example.cz", stored.getEmail());
        // The list row under the new name shows the street as its address line.
        assertEquals("Dlouhá 5", ((TextView) row(screen, "Anna Veselá").findViewById(R.id.tv_item_address)).getText().toString());
    }

    @Test
    public void firstNameIsRequiredAndTheEmailCheckedEachWithItsMessage() {
        Screen screen = loggedIn();
        Address anna = customers("Anna", "Horová").get(0);
        openCustomers(screen);
        tapRow(screen, "Anna Horová");
        screen.waitFor(ChangeCustomerActivity.class);

        // A first name of only a space counts as missing; "anna@" has no domain, so the email
        // fails its check.
        screen.type(R.id.et_firstname, " ").type(R.id.et_email, "anna@").tap(R.id.b_save);
        EditText first = screen.view(R.id.et_firstname);
        EditText email = screen.view(R.id.et_email);
        assertEquals(Translations.getLabel(R.string.lbl_required), String.valueOf(first.getError()));
        assertEquals(Translations.getLabel(R.string.lbl_invalid), String.valueOf(email.getError()));
        // Focus goes to the first invalid field.
        assertTrue(first.hasFocus());

        // With the first name fixed and the email still invalid, focus moves to the email field,
        // the editor stays open and nothing is stored.
        screen.type(R.id.et_firstname, "Hana").tap(R.id.b_save);
        assertTrue(email.hasFocus());
        assertFalse(screen.activity.isFinishing());
        assertEquals("Anna", Address.load(Address.class, anna.getId()).getFirstName());
    }

    @Test
    public void backWithUnsavedChangesAsksSaveDiscardOrCancel() {
        Screen screen = loggedIn();
        Address anna = customers("Anna", "Horová").get(0);
        openCustomers(screen);
        tapRow(screen, "Anna Horová");
        // Changing the city and pressing Back asks what to do with the unsaved change.
        screen.waitFor(ChangeCustomerActivity.class).type(R.id.et_city, "Brno").back();
        assertTrue(screen.texts().contains(Translations.getLabel(R.string.txt_address_changed_unsaved)));

        // button3, the neutral button, cancels: the editor stays open.
        screen.dialogButton(android.R.id.button3);
        assertTrue(screen.activity instanceof ChangeCustomerActivity);
        // button2 discards the change, so the stored city stays null.
        screen.back().dialogButton(android.R.id.button2).waitFor(MainActivity.class);
        assertNull(Address.load(Address.class, anna.getId()).getCity());

        tapRow(screen, "Anna Horová");
        // button1 saves the change before leaving.
        screen.waitFor(ChangeCustomerActivity.class).type(R.id.et_city, "Brno").back()
                .dialogButton(android.R.id.button1).waitFor(MainActivity.class);
        assertEquals("Brno", Address.load(Address.class, anna.getId()).getCity());

        tapRow(screen, "Anna Horová");
        // Without changes Back leaves at once, with no dialog.
        screen.waitFor(ChangeCustomerActivity.class).back().waitFor(MainActivity.class);
    }

    @Test
    public void theMeRecordKeepsItsLockedNames() {
        Screen screen = openCustomers();
        // Child 0 of the list is the Me row.
        screen.tap(((ListView) screen.view(R.id.list)).getChildAt(0)).waitFor(ChangeCustomerActivity.class);

        // The first and last name fields of the Me record are locked.
        assertFalse(screen.view(R.id.et_firstname).isEnabled());
        assertFalse(screen.view(R.id.et_lastname).isEnabled());
        screen.type(R.id.et_phone, "+420 777 123 456");
        ((EditText) screen.view(R.id.et_phone)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        screen.waitFor(MainActivity.class);
        assertEquals("+420 777 123 456", me().getPhone());
        // The locked last name was not changed by the save.
        assertEquals("Nováková", me().getLastName());

        Address anna = customers("Anna", "Horová").get(0);
        screen.tap(((ListView) screen.view(R.id.list)).getChildAt(0)).waitFor(ChangeCustomerActivity.class);
        ((ChangeCustomerFragment) screen.activity.getFragmentManager().findFragmentById(R.id.fragment_change_address))
                .loadCustomer(anna.getId().intValue());
        assertTrue(screen.view(R.id.et_firstname).isEnabled());
        assertTrue(screen.view(R.id.et_lastname).isEnabled());
    }

    @Test
    public void editingTheCustomerOfAnOrderReturnsToTheOrder() {
        Screen screen = loggedIn();
        Address anna = customers("Anna", "Horová").get(0);
        // Starts a new order for Anna through the customer picker.
        openOrderFor(screen, "Anna Horová");

        // Tapping the name on the order screen opens the customer editor.
        screen.tap(R.id.tv_name).waitFor(ChangeCustomerActivity.class);
        // Saving returns to the order rather than to the main screen.
        screen.type(R.id.et_lastname, "Veselá").tap(R.id.b_save).waitFor(OrderActivity.class);
        assertEquals("Veselá", Address.load(Address.class, anna.getId()).getLastName());
        // The order screen shows the new name at once.
        assertEquals("Anna Veselá", text(screen, R.id.tv_name));
    }

    // ---- 3. Add a customer from the picker of a new order

    @Test
    public void newCustomerFromThePickerGoesStraightToTheNewOrder() {
        // The main screen's add button opens the customer picker, whose own add button opens the
        // new-customer form.
        Screen screen = loggedIn().tap(R.id.fab).waitFor(SelectCustomerActivity.class).tap(R.id.fab)
                .waitFor(NewCustomerActivity.class);
        // In this flow the save button is labelled as a step onward.
        assertEquals(Translations.getLabel(R.string.lbl_next), text(screen, R.id.b_save));

        screen.type(R.id.et_firstname, "Ota").type(R.id.et_lastname, "Král").type(R.id.et_email, "ota@")
                .tap(R.id.b_save);
        // An email without a domain stops the save with its message.
        assertEquals(Translations.getLabel(R.string.lbl_invalid), String.valueOf(((EditText) screen.view(R.id.et_email)).getError()));

        // With a valid email the form saves and goes straight to a new order for the new customer.
        screen.type(R.id.et_email, "ota@example.cz").tap(R.id.b_save).waitFor(OrderActivity.class);
        assertEquals("Ota Král", text(screen, R.id.tv_name));
        // The new customer is stored with the typed values.
        Address ota = new Select().from(Address.class).where("firstName = ?", "Ota").executeSingle();
        assertEquals("ota@example.cz", ota.getEmail());
        // Back from that order returns to the main screen, not to the picker.
        screen.back().waitFor(MainActivity.class);
    }

    @Test
    public void leavingANewCustomerThatFailedItsCheckReturnsToThePicker() {
        Screen screen = loggedIn().tap(R.id.fab).waitFor(SelectCustomerActivity.class).tap(R.id.fab)
                .waitFor(NewCustomerActivity.class);

        // An empty form fails its check; Back then returns to the picker.
        screen.tap(R.id.b_save).back().waitFor(SelectCustomerActivity.class);
        // No customer other than the Me record was stored.
        assertEquals(0, new Select().from(Address.class).where("me = 0").execute().size());
    }

    // ---- 4. Import from contacts

    @Test
    public void chosenContactsBecomeCustomersAndImportedOnesAreMarked() {
        // The rows are static and persist across tests, so they are cleared first.
        Contacts.rows.clear();
        // Contact 7 has every field, contact 3 has a phone only, contact 5 has names only.
        Contacts.add(7, "Zdeněk Dvořák", "Zdeněk", "Dvořák", "+420 603 111 222", "zd@example.cz", "Polní 3", "Tábor", "390 01");
        Contacts.add(3, "Alena Bílá", "Alena", "Bílá", "+420 604 333 444", null, null, null, null);
        Contacts.add(5, "Karel Novák", "Karel", "Novák", null, null, null, null, null);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Grants the contacts permission so that the import screen can query.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Screen screen = loggedIn();
        Address karel = customers("Karel", "Novák").get(0);
        // Marks Karel as already imported from contact 5.
        karel.setContactId(5);
        karel.save();
        openCustomers(screen).tap(R.id.fab).waitFor(SelectContactActivity.class);

        ListView list = screen.view(R.id.list);
        // The picker lists the contacts in display-name order.
        assertEquals(Arrays.asList("Alena Bílá", "Karel Novák", "Zdeněk Dvořák"), rowTexts(list));
        SectionIndexer index = (SectionIndexer) list.getAdapter();
        // The section indexer maps section 10 to row 1 and section 25 to row 2.
        assertEquals(1, index.getPositionForSection(10));
        assertEquals(2, index.getPositionForSection(25));
        // Alena can be chosen; Karel's row is disabled because he was imported already.
        assertTrue(list.getChildAt(0).isEnabled());
        assertFalse(list.getChildAt(1).isEnabled());

        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        screen.back(); // first clears the checks
        // Back with rows checked only clears the checks and leaves the picker open.
        assertEquals(0, list.getCheckedItemCount());
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        // Alena and Zdeněk are checked; the done icon imports them and returns to the main screen.
        screen.tap(R.id.menu_done);
        screen.waitFor(MainActivity.class);

        // The two imported contacts join the existing customers in the list.
        assertEquals(Arrays.asList("Já - Jana Nováková", "Alena Bílá", "Karel Novák", "Zdeněk Dvořák"), names(screen));
        Address zd = new Select().from(Address.class).where("contactId = 7").executeSingle();
        // Every field of contact 7 is copied, its street, city and zip included.
        assertEquals(Arrays.asList("Zdeněk", "Dvořák", "+420 603 111 222", "zd@example.cz", "Polní 3", "Tábor", "390 01"),
                Arrays.asList(zd.getFirstName(), zd.getLastName(), zd.getPhone(), zd.getEmail(), zd.getStreet(), zd.getCity(), zd.getZip()));
        // The Me record, Karel, Alena and Zdeněk: Karel was not imported a second time.
        assertEquals(4, addresses());
        // Alena's phone is copied even though her other fields are empty.
        assertEquals("+420 604 333 444", new Select().from(Address.class).where("contactId = 3").<Address>executeSingle().getPhone());
    }

    // ---- 5. Delete customers

    @Test
    public void deletedCustomersComeBackWithUndoAndGoOtherwise() {
        Screen screen = loggedIn();
        customers("Adam", "Beneš", "Eva", "Malá", "Ota", "Král");
        openCustomers(screen);
        // check() taps each row's circle, so two rows are selected.
        check(screen, "Adam Beneš");
        check(screen, "Ota Král");
        screen.tap(R.id.menu_delete);
        // Deleted rows disappear from the list at once.
        assertEquals(Arrays.asList("Já - Jana Nováková", "Eva Malá"), names(screen));
        // The snackbar text is the deleted label with X replaced by the count, 2.
        assertEquals(Translations.getLabel(R.string.lbl_deleted).replace("X", "2"), text(screen, R.id.snackbar_text));

        // Undo brings both rows back, so all 4 rows show again.
        screen.tap(R.id.snackbar_action);
        assertEquals(4, names(screen).size());

        check(screen, "Eva Malá");
        // Without undo the rows leave the table only later, so the test waits up to 10000 ms for 3
        // addresses.
        screen.tap(R.id.menu_delete).waitFor(() -> addresses() == 3, 10000);
        assertEquals(Arrays.asList("Já - Jana Nováková", "Adam Beneš", "Ota Král"), names(screen));
    }

    @Test
    public void aCustomerWithAnOrderIsNotDeletedAndShownAgain() {
        Screen screen = loggedIn();
        Address eva = customers("Eva", "Malá", "Ota", "Král").get(0);
        Order order = new Order();
        // An order tied to Eva, which keeps her from being deleted.
        order.setAddress(eva);
        order.save();
        openCustomers(screen);
        check(screen, "Eva Malá");
        screen.tap(R.id.menu_delete);
        // The row is hidden at once, like any deleted row.
        assertFalse(names(screen).contains("Eva Malá"));

        // Later a toast reports the refusal and Eva's row comes back; 3 addresses remain in the
        // table.
        screen.waitFor(() -> screen.toast() != null, 10000);
        assertEquals(Translations.getLabel(R.string.txt_unable_delete_customer), screen.toast());
        assertTrue(names(screen).contains("Eva Malá"));
        assertEquals(3, addresses());
    }

    // ---- steps

    private static Screen loggedIn() {
        Screen screen = AppSteps.logIn();
        // The main screen shows a hint dialog after login; waits up to 15000 ms for it with its OK
        // button, then taps that button.
        screen.waitFor(() -> screen.dialog() != null && screen.dialog().findViewById(R.id.b_hint_ok) != null, 15000);
        return screen.tap(screen.dialog().findViewById(R.id.b_hint_ok));
    }

    private static Screen openCustomers() {
        return openCustomers(loggedIn());
    }

    private static Screen openCustomers(Screen screen) {
        // Drawer row 3 opens the customers list.
        AppSteps.drawer(screen, 3);
        String title = Translations.getLabel(R.string.lbl_screen_customers);
        // A title equal to the customers label proves the list is showing; settle lets its rows be
        // laid out.
        return screen.waitFor(() -> title.equals(String.valueOf(screen.activity.getTitle())), 5000).settle(300);
    }

    private static Screen openOrderFor(Screen screen, String name) {
        // The add button opens the customer picker, where the named row is tapped.
        screen.tap(R.id.fab).waitFor(SelectCustomerActivity.class);
        tapRow(screen, name);
        return screen.waitFor(OrderActivity.class);
    }

    /** Saves customers given as first and last name pairs. */
    private static List<Address> customers(String... names) {
        List<Address> saved = new ArrayList<Address>();
        // Reads the names in pairs; an odd count throws at names[i + 1].
        for (int i = 0; i < names.length; i += 2) {
            Address address = new Address();
            address.setFirstName(names[i]);
            address.setLastName(names[i + 1]);
            address.save();
            saved.add(address);
        }
        return saved;
    }

    private static Address me() {
        // me = 1 flags the logged-in consultant's own record.
        return new Select().from(Address.class).where("me = 1").executeSingle();
    }

    private static int addresses() {
        // Counts every address, the Me record included.
        return new Select().from(Address.class).execute().size();
    }

    private static String text(Screen screen, int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }

    /** The names on the list rows, the Me row first. */
    private static List<String> names(Screen screen) {
        ListView list = screen.view(R.id.list);
        List<String> names = new ArrayList<String>();
        // getChildCount covers only the rows laid out on screen, so rows scrolled away are not
        // listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_item_name);
            // Skips rows without a name view, or whose name is hidden.
            if (name != null && name.isShown()) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows of the contact picker are text views themselves, not layouts holding one.
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static View row(Screen screen, String name) {
        ListView list = screen.view(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View nameView = list.getChildAt(i).findViewById(R.id.tv_item_name);
            // Needs an exact match on the whole name text.
            if (nameView != null && ((TextView) nameView).getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + name + " on\n" + screen.describe());
    }

    private static void tapRow(Screen screen, String name) {
        ListView list = screen.view(R.id.list);
        View row = row(screen, name);
        // The row's adapter position is taken from the view, so the click reports the right item.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Settle gives the click's screen change time to start.
        screen.settle(100);
    }

    /** Taps the initials circle of a row, which checks it. */
    private static void check(Screen screen, String name) {
        // The circle, not the row itself, checks the row; a tap on the row opens the editor
        // instead.
        screen.tap(row(screen, name).findViewById(R.id.fl_check_circle));
    }

    /** The phone's contacts as the contacts provider answers for them. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates sees the rows that the test
         * added.
         */
        private static final List<Object[]> rows = new ArrayList<Object[]>();

        static void add(long id, String display, String given, String family, String phone, String email,
                String street, String city, String zip) {
            rows.add(new Object[] {id, display, given, family, phone, email, street, city, zip});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Sorts a copy by display name with String.compareTo, so both kinds of query return
            // rows in that order.
            List<Object[]> sorted = new ArrayList<Object[]>(rows);
            sorted.sort((a, b) -> ((String) a[1]).compareTo((String) b[1]));
            // Paths under /contacts are the contact list query; any other path is the data query
            // for one contact.
            if (uri.getPath().startsWith("/contacts")) {
                // Fills the caller's projection with id and display name, so that projection must
                // have exactly two columns.
                MatrixCursor cursor = new MatrixCursor(projection);
                for (Object[] row : sorted) {
                    cursor.addRow(new Object[] {row[0], row[1]});
                }
                return cursor;
            }
            // Fixed columns whatever the projection is: data1 holds the display name on name rows,
            // the number on phone rows and the address on email rows.
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Data.CONTACT_ID,
                    ContactsContract.Data.MIMETYPE, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME, "data1",
                    StructuredPostal.STREET, StructuredPostal.CITY, StructuredPostal.POSTCODE});
            for (Object[] row : sorted) {
                // args[0] is the wanted contact id, compared as text.
                if (String.valueOf(row[0]).equals(args[0])) {
                    cursor.addRow(new Object[] {row[0], StructuredName.CONTENT_ITEM_TYPE, row[2], row[3], row[1], null, null, null});
                    if (row[4] != null) cursor.addRow(new Object[] {row[0], Phone.CONTENT_ITEM_TYPE, null, null, row[4], null, null, null});
                    if (row[5] != null) cursor.addRow(new Object[] {row[0], Email.CONTENT_ITEM_TYPE, null, null, row[5], null, null, null});
                    // The postal row is added only when a street exists; city and zip are included
                    // with it.
                    if (row[6] != null) cursor.addRow(new Object[] {row[0], StructuredPostal.CONTENT_ITEM_TYPE, null, null, null, row[6], row[7], row[8]});
                }
            }
            // An unknown id gives an empty cursor.
            return cursor;
        }

        /**
         * onCreate reports success; the write methods change nothing and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
