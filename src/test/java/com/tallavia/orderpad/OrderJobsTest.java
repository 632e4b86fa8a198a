/*
 * Robolectric tests covering orders end to end: listing, searching, creating, editing, sending,
 * browsing sent orders, deleting and the first-use tips. mainScreen logs in and waits for the
 * catalogue service to fill the Product table, and every test starts from it. The private steps
 * drive the UI with taps, typing, toolbar menu actions and synthetic swipe gestures. The checks
 * then read list rows back through the adapter, or query Order and OrderProduct through
 * ActiveAndroid. Some tests change the shared TestServer catalogue or the account's token, and the
 * catalogue changes are undone in finally blocks.
 */
package com.tallavia.orderpad;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.tallavia.orderpad.activities.ChangeCustomerActivity;
import com.tallavia.orderpad.activities.MainActivity;
import com.tallavia.orderpad.activities.NewCustomerActivity;
import com.tallavia.orderpad.activities.OrderActivity;
import com.tallavia.orderpad.activities.SelectCustomerActivity;
import com.tallavia.orderpad.models.Address;
import com.tallavia.orderpad.models.Order;
import com.tallavia.orderpad.models.OrderProduct;
import com.tallavia.orderpad.models.Product;
import com.tallavia.orderpad.service.CatalogService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, new and edited orders, sending, sent orders, deleting and the first-use hints. */
public class OrderJobsTest extends AppTest {

    /**
     * The date column expected on orders made during the run, formatted the way the rows display
     * it.
     */
    private static final String TODAY = new SimpleDateFormat("dd.MM.yyyy").format(new Date());

    // ---- 1. My orders ----

    @Test
    public void myOrdersListsUnsentOrdersNewestFirstWithInitialsNameCountTotalAndDate() {
        Screen screen = mainScreen();
        assertEquals("Moje objednávky", String.valueOf(screen.activity.getTitle()));
        newOrder(screen, "Jana", "Nováková", "10001", "10001", "10002");
        newOrder(screen, "Petr", "Svoboda", "10003");

        assertEquals("PS|Petr Svoboda|" + TODAY + "|1 produktů|89,00 Kč|\n"
                + "JN|Jana Nováková|" + TODAY + "|3 produktů|647,00 Kč|\n", rows(screen));
    }

    // ---- 2. Search ----

    @Test
    public void searchMatchesPartOfOneNameOrFirstAndLastInEitherOrderAndBackClosesItFirst() {
        Screen screen = mainScreen();
        newOrder(screen, "Jana", "Nováková", "10001");
        newOrder(screen, "Petr", "Novák", "10002");
        newOrder(screen, "Eva", "Svobodová", "10003");

        menu(screen, R.id.menu_search);
        // Each type replaces the search text, and the 100 ms settle lets the filter apply before
        // the names are read.
        screen.type(R.id.et_search, "novák").settle(100);
        assertEquals("Petr Novák,Jana Nováková", names(screen));
        screen.type(R.id.et_search, "VOBO").settle(100);
        assertEquals("Eva Svobodová", names(screen));
        // Typed without accents and in reversed order, yet it still matches one order, which shows
        // matching ignores both.
        screen.type(R.id.et_search, "novak petr").settle(100);
        assertEquals("Petr Novák", names(screen));
        screen.type(R.id.et_search, "jana nov").settle(100);
        assertEquals("Jana Nováková", names(screen));

        // The first back only closes the search box and restores the full list; the activity must
        // still be running.
        screen.back();
        assertEquals(View.GONE, screen.view(R.id.fl_search_box).getVisibility());
        assertEquals("Eva Svobodová,Petr Novák,Jana Nováková", names(screen));
        assertFalse(screen.activity.isFinishing());
    }

    // ---- 3. New order ----

    @Test
    public void newOrderStartsFromAPickedOrANewlyAddedCustomer() {
        Screen screen = mainScreen();
        screen.tap(R.id.fab).waitFor(SelectCustomerActivity.class);
        screen.tap(R.id.fab).waitFor(NewCustomerActivity.class);
        screen.type(R.id.et_firstname, "Jana").type(R.id.et_lastname, "Nováková").tap(R.id.b_save);
        screen.waitFor(OrderActivity.class);
        assertEquals("Jana Nováková", ((TextView) screen.view(R.id.tv_name)).getText().toString());
        // The me = 0 filter picks the customer address just created, leaving out any address
        // flagged as the user's own.
        assertEquals("Nováková", new Select().from(Address.class).where("me = 0").<Address>executeSingle().getLastName());
        screen.back().waitFor(MainActivity.class);

        screen.tap(R.id.fab).waitFor(SelectCustomerActivity.class);
        ListView customers = screen.view(R.id.list);
        // Picks the customer saved above from the customer list, so the second order reuses it.
        customers.performItemClick(customers.getChildAt(0), 0, 0);
        screen.waitFor(OrderActivity.class);
        assertEquals("Jana Nováková", ((TextView) screen.view(R.id.tv_name)).getText().toString());
        screen.back().waitFor(MainActivity.class);
    }

    // ---- 4. Edit an order ----

    @Test
    public void editingAddsCatalogueProductsByCodeCountsThemAndDoneSavesTheOrder() {
        Screen screen = mainScreen();
        startOrder(screen, "Jana", "Nováková");
        addCodes(screen, "10001", "99999");
        // The unknown code 99999 adds no line and only raises this toast.
        assertEquals("Neznámý kód produktu", screen.toast());
        addCodes(screen, "10004", "10001");
        screen.settle(1000);
        // Adding 10001 again raises its count rather than adding a row, and 10004 is listed above
        // it. Each price shown is the line total: 2 × 199 = 398.
        assertEquals("Šampon pro suché vlasy 250 ml|119,00 Kč|10004|Vyprodáno|1|\n"
                + "Hydratační denní krém 50 ml|398,00 Kč|10001|Skladem|2|\n", rows(screen));

        ListView list = screen.view(R.id.list);
        View row = list.getChildAt(1);
        // Two minuses on a count of 2 leave 1, so the count never drops below 1. Two pluses then
        // give 3, and the button shows 3 × 199 + 119 = 716.
        screen.tap(row.findViewById(R.id.iv_minus)).tap(row.findViewById(R.id.iv_minus));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_item_count)).getText().toString());
        screen.tap(row.findViewById(R.id.iv_plus)).tap(row.findViewById(R.id.iv_plus));
        assertEquals("Odeslat (716,00 Kč)|", texts(screen.view(R.id.b_send)));

        menu(screen, R.id.menu_done);
        screen.waitFor(MainActivity.class);
        Order order = new Select().from(Order.class).executeSingle();
        assertEquals(4, order.getProductCount());
        assertEquals(716.0, order.getTotalPrice(), 0.001);
        // The saved order holds 4 products across two lines, matching the screen.
        assertEquals("10001x3,10004x1", lines(order));
    }

    @Test
    public void eachLineShowsTheServersStockStatusAfterARefusedTokenToo() throws Exception {
        Screen screen = mainScreen();
        newOrder(screen, "Jana", "Nováková", "10002", "10006", "10007");
        // The removed product comes back from the server as not existing, while the other two show
        // the statuses the server reports for them.
        JSONObject gone = removeFromServer("10002");
        try {
            // The token is replaced before the order is opened, so the stock lookup meets a
            // refused token and still has to show each status.
            refuseToken(screen);
            openFirstOrder(screen);
            screen.settle(2000);
            assertEquals("Noční regenerační krém 50 ml|249,00 Kč|10002|Neexistuje|1|\n"
                    + "Tělové mléko Mandle 400 ml|139,00 Kč|10007|Nelze prodat|1|\n"
                    + "Řasenka Objem černá|159,00 Kč|10006|Vyprodáno|1|\n", rows(screen));
        } finally {
            // Puts the product back even if an assertion fails, because the catalogue is shared
            // with later tests; put appends it at the end of the array.
            TestServer.get().catalog().getJSONArray("Products").put(gone);
        }
    }

    @Test
    public void backWithUnsavedChangesAsksToSaveDiscardOrStay() {
        Screen screen = mainScreen();
        startOrder(screen, "Jana", "Nováková");
        addCodes(screen, "10001");

        // button3 is the dialog's neutral button: the order screen stays open.
        screen.back().dialogButton(android.R.id.button3);
        assertTrue(screen.activity instanceof OrderActivity);
        // button2, the negative button, discards the order, so nothing is stored.
        screen.back().dialogButton(android.R.id.button2).waitFor(MainActivity.class);
        assertEquals(0, new Select().from(Order.class).execute().size());

        openFirstCustomersOrder(screen);
        addCodes(screen, "10003");
        // button1, the positive button, saves the changes before returning.
        screen.back().dialogButton(android.R.id.button1).waitFor(MainActivity.class);
        assertEquals("10003x1", lines(new Select().from(Order.class).<Order>executeSingle()));
    }

    @Test
    public void aSwipedLineCanBeUndoneOrLeavesTheOrderWhenItIsSavedOrSent() {
        Screen screen = mainScreen();
        newOrder(screen, "Jana", "Nováková", "10001", "10002", "10003");
        openFirstOrder(screen);
        ListView list = screen.view(R.id.list);

        swipe(screen, list, 0);
        // Tapping the undo row right after the swipe brings back all three product rows.
        screen.tap(undoRow(list));
        assertEquals(3, productRows(list));
        swipe(screen, list, 0);
        // Choosing the negative button in the send dialog cancels the send, and the swiped line is
        // then gone for good: two rows remain.
        screen.tap(R.id.b_send).settle(800).dialogButton(android.R.id.button2);
        assertEquals(2, productRows(list));
        swipe(screen, list, 1);
        menu(screen, R.id.menu_done);
        screen.waitFor(MainActivity.class);
        // After a second swipe and Done, only one line is stored.
        assertEquals("10002x1", lines(new Select().from(Order.class).<Order>executeSingle()));
    }

    @Test
    public void theCustomersNameOpensTheCustomer() {
        Screen screen = mainScreen();
        startOrder(screen, "Jana", "Nováková");
        screen.tap(R.id.tv_name).waitFor(ChangeCustomerActivity.class);
        assertEquals("Nováková", ((TextView) screen.view(R.id.et_lastname)).getText().toString());
    }

    // ---- 5. Send ----

    @Test
    public void aSentOrderReachesTheServerIsTrackedAndMovesToSentOrders() throws Exception {
        Screen screen = mainScreen();
        newOrder(screen, "Jana", "Nováková", "10001", "10001", "10004");
        // The server's count is taken first, because earlier tests may already have sent orders to
        // it.
        int before = TestServer.get().orders().size();
        send(screen);

        assertEquals("Objednávka byla odeslána.", screen.toast());
        List<JSONObject> orders = TestServer.get().orders();
        assertEquals(before + 1, orders.size());
        JSONObject sent = orders.get(orders.size() - 1);
        assertEquals("Nováková", sent.getString("LastName"));
        // The two 10001 lines are sent as one product with Quantity 2.
        assertEquals("[{\"ProdCode\":\"10001\",\"Quantity\":2},{\"ProdCode\":\"10004\",\"Quantity\":1}]",
                sent.getJSONArray("Products").toString());
        // The first tracker hit carries the event action DidOrder.
        assertEquals("DidOrder", ((MyApplication) screen.activity.getApplication()).getTracker()
                .getHits().get(0).get("&ea"));
        // My orders is empty after sending; drawer row 2 lists sent orders with 2 × 199 + 119 =
        // 517.
        assertEquals("", rows(screen));
        AppSteps.drawer(screen, 2);
        assertEquals("JN|Jana Nováková|" + TODAY + "|3 produktů|517,00 Kč|\n", rows(screen));
    }

    @Test
    public void sendingNeedsAProductAndANetwork() {
        Screen screen = mainScreen();
        startOrder(screen, "Jana", "Nováková");
        int before = TestServer.get().orders().size();
        screen.tap(R.id.b_send);
        assertEquals("Přidejte do objednávky alespoň jeden produkt.", screen.toast());

        addCodes(screen, "10001");
        ConnectivityManager cm = (ConnectivityManager) screen.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.tap(R.id.b_send);
        assertEquals("Jste offline.", screen.toast());
        // Offline, no send dialog opens and the server's count stays unchanged.
        assertNull(screen.dialog());
        assertEquals(before, TestServer.get().orders().size());
    }

    @Test
    public void aRefusedTokenLogsInAgainAndResends() {
        Screen screen = mainScreen();
        newOrder(screen, "Jana", "Nováková", "10001");
        int before = TestServer.get().orders().size();
        openFirstOrder(screen);
        // The order screen settles before the token is replaced, so the send is the request that
        // meets the refused token.
        screen.settle(1000);
        refuseToken(screen);
        screen.tap(R.id.b_send).dialogButton(android.R.id.button1).waitFor(MainActivity.class);

        assertEquals("Objednávka byla odeslána.", screen.toast());
        assertEquals(before + 1, TestServer.get().orders().size());
        // Exactly one stored order is marked sent after logging in again.
        assertNotNull(new Select().from(Order.class).where("sent = 1").executeSingle());
    }

    @Test
    public void anOrderTheServerRefusesGivesTheSendErrorAndStaysUnsent() throws Exception {
        Screen screen = mainScreen();
        newOrder(screen, "Jana", "Nováková", "10003");
        // With the product missing from the catalogue, the server refuses the order.
        JSONObject gone = removeFromServer("10003");
        try {
            openFirstOrder(screen);
            screen.tap(R.id.b_send).dialogButton(android.R.id.button1).settle(2000);
        } finally {
            // Restored before the assertions so a failing send cannot leave the shared catalogue
            // short.
            TestServer.get().catalog().getJSONArray("Products").put(gone);
        }
        assertEquals("Objednávku se nepodařilo odeslat. Zkuste to prosím znovu.", screen.toast());
        assertTrue(screen.activity instanceof OrderActivity);
        assertNull(new Select().from(Order.class).where("sent = 1").executeSingle());
    }

    // ---- 6. Sent orders ----

    @Test
    public void sentOrdersKeepTheNameAsSentAreFoundByTwoWordsAndCannotBeSelectedOrOpened() {
        Screen screen = mainScreen();
        newOrder(screen, "Jana", "Nováková", "10001");
        send(screen);
        // Drawer row 3 opens the customer list, and the customer is renamed after the order was
        // sent.
        AppSteps.drawer(screen, 3);
        ListView customers = screen.view(R.id.list);
        customers.performItemClick(customers.getChildAt(1), 1, 0);
        screen.waitFor(ChangeCustomerActivity.class).type(R.id.et_lastname, "Dvořáková").tap(R.id.b_save);
        screen.waitFor(MainActivity.class);

        AppSteps.drawer(screen, 2);
        assertEquals("Odeslané objednávky", String.valueOf(screen.activity.getTitle()));
        // Sent orders still show the name as it was at sending, not the new last name.
        assertEquals("Jana Nováková", names(screen));
        menu(screen, R.id.menu_search);
        // Two unaccented words in reversed order still find the sent order.
        screen.type(R.id.et_search, "novakova jana").settle(100);
        assertEquals("Jana Nováková", names(screen));

        ListView list = screen.view(R.id.list);
        // Sent orders have no long-click listener, so they cannot be selected, and a click leaves
        // MainActivity in front.
        assertNull(list.getOnItemLongClickListener());
        list.performItemClick(list.getChildAt(0), 0, 0);
        screen.settle(300);
        assertTrue(screen.activity instanceof MainActivity);
    }

    // ---- 7. Delete ----

    @Test
    public void selectedOrdersAreDeletedWithAnUndoOnTheSnackbar() {
        Screen screen = mainScreen();
        newOrder(screen, "Jana", "Nováková", "10001");
        newOrder(screen, "Petr", "Svoboda", "10002");
        newOrder(screen, "Eva", "Malá", "10003");
        ListView list = screen.view(R.id.list);
        // Calling the long-click listener starts selection on the newest order; tapping the check
        // circle of the third row adds it as well.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        screen.tap(list.getChildAt(2).findViewById(R.id.fl_check_circle));
        View delete = screen.activity.findViewById(R.id.menu_delete);

        screen.tap(delete);
        assertEquals("Petr Svoboda", names(screen));
        // The snackbar reports the 2 deleted orders, and its action restores all three.
        assertTrue(screen.texts().contains("Smazáno položek: 2"));
        screen.tap(R.id.snackbar_action);
        assertEquals("Eva Malá,Petr Svoboda,Jana Nováková", names(screen));

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        // The 4000 ms settle lets the snackbar time out, so this delete reaches the database. Each
        // order had one line, so 2 orders and 2 lines remain.
        screen.tap(screen.activity.findViewById(R.id.menu_delete)).settle(4000);
        assertEquals("Eva Malá,Jana Nováková", names(screen));
        assertEquals(2, new Select().from(Order.class).execute().size());
        assertEquals(2, new Select().from(OrderProduct.class).execute().size());
    }

    @Test
    public void aSwipedOrderShowsAnUndoRowAndIsDeletedOnLeaving() {
        Screen screen = mainScreen();
        newOrder(screen, "Jana", "Nováková", "10001");
        newOrder(screen, "Petr", "Svoboda", "10002");
        ListView list = screen.view(R.id.list);

        swipe(screen, list, 0);
        screen.tap(undoRow(list));
        swipe(screen, list, 0);
        // Leaving for sent orders and coming back commits the swipe, and only the older order
        // survives in the database.
        AppSteps.drawer(screen, 2);
        screen.back();
        assertEquals("Jana Nováková", names(screen));
        assertEquals(1, new Select().from(Order.class).execute().size());
    }

    // ---- 8. Hints ----

    @Test
    public void theFirstUseTipsShowOnceEachAndTheirButtonsCloseThem() {
        Screen screen = mainScreen();
        Dialog tip = hint();
        assertTrue(texts(tip.getWindow().getDecorView()).startsWith("Klepnutím na + založíte"));
        // The OK button closes the tip, and returning to the screen does not show it again.
        screen.tap(tip.findViewById(R.id.b_hint_ok));
        assertFalse(tip.isShowing());
        AppSteps.drawer(screen, 2);
        screen.back();
        assertNull(hint());

        startOrder(screen, "Jana", "Nováková");
        addCodes(screen, "10001");
        menu(screen, R.id.menu_done);
        screen.waitFor(MainActivity.class).settle(300);
        tip = hint();
        assertTrue(texts(tip.getWindow().getDecorView()).startsWith("Přetažením objednávky"));
        // The tip's more button closes it and opens Help.
        screen.tap(tip.findViewById(R.id.b_hint_more)).settle(500);
        assertFalse(tip.isShowing());
        assertEquals("Nápověda", String.valueOf(screen.activity.getTitle()));
        screen.back();
        assertNull(hint());
    }

    // ---- steps ----

    /** Logs in, lets the catalogue service Android would start download the catalogue. */
    private Screen mainScreen() {
        Screen screen = AppSteps.logIn();
        Screen.runStarted(CatalogService.class);
        // Waits up to 20000 ms until at least one Product row exists, which shows the catalogue
        // has been stored, then settles 500 ms.
        return screen.waitFor(() -> new Select().from(Product.class).executeSingle() != null, 20000).settle(500);
    }

    /** The open first-use hint, or null. */
    private static Dialog hint() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a showing dialog that contains b_hint_ok counts as a tip, and both tips use
            // that button.
            if (d.isShowing() && d.findViewById(R.id.b_hint_ok) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Makes a new customer on the way, so each call adds a customer and opens its empty order.
     */
    private static void startOrder(Screen screen, String first, String last) {
        screen.tap(R.id.fab).waitFor(SelectCustomerActivity.class);
        screen.tap(R.id.fab).waitFor(NewCustomerActivity.class);
        screen.type(R.id.et_firstname, first).type(R.id.et_lastname, last).tap(R.id.b_save);
        screen.waitFor(OrderActivity.class);
    }

    private static void newOrder(Screen screen, String first, String last, String... codes) {
        startOrder(screen, first, last);
        addCodes(screen, codes);
        menu(screen, R.id.menu_done);
        screen.waitFor(MainActivity.class).settle(300);
        // The first saved order can bring up a tip, which is closed so that later taps reach the
        // screen.
        Dialog tip = hint();
        if (tip != null) {
            screen.tap(tip.findViewById(R.id.b_hint_ok));
        }
    }

    private static void addCodes(Screen screen, String... codes) {
        for (String code : codes) {
            // Each code is typed into the product field and added on its own, one tap per code.
            screen.type(R.id.et_product, code).tap(R.id.b_add);
        }
    }

    private static void openFirstOrder(Screen screen) {
        ListView list = screen.view(R.id.list);
        // Child 0 is the newest order, because the list shows the newest first.
        list.performItemClick(list.getChildAt(0), 0, 0);
        screen.waitFor(OrderActivity.class);
    }

    private static void openFirstCustomersOrder(Screen screen) {
        screen.tap(R.id.fab).waitFor(SelectCustomerActivity.class);
        ListView customers = screen.view(R.id.list);
        customers.performItemClick(customers.getChildAt(0), 0, 0);
        screen.waitFor(OrderActivity.class);
    }

    private static void send(Screen screen) {
        openFirstOrder(screen);
        screen.tap(R.id.b_send).dialogButton(android.R.id.button1).waitFor(MainActivity.class).settle(300);
    }

    private static void menu(Screen screen, int id) {
        ((Toolbar) screen.view(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        screen.settle(200);
    }

    /** Drags a row across the whole list width, as a finger would. */
    private static void swipe(Screen screen, ListView list, int position) {
        // Subtracting the first visible position turns the adapter position into a child index.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int k = 1; k <= 10; k++) {
            // Ten moves, 10 ms apart, each add a tenth of the list width. With a width of 480, x
            // goes 58, 106 and so on up to 490, then ACTION_UP lands at the full width after 120
            // ms.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, 10 + k * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        // 800 ms lets the swipe's animation finish before the rows are read.
        screen.settle(800);
    }

    private static View undoRow(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View undo = find(list.getChildAt(i), "Vrátit");
            if (undo != null) {
                // Returns the parent of the undo text, the part of the row that takes the tap; if
                // no row has it, the test fails.
                return (View) undo.getParent();
            }
        }
        throw new AssertionError("No undo row");
    }

    private static int productRows(ListView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Counts every child without a visible undo text as a product row.
            n += find(list.getChildAt(i), "Vrátit") == null ? 1 : 0;
        }
        return n;
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the depth-first search skips it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of each row the list shows, as the app draws them. */
    private static String rows(Screen screen) {
        ListView list = screen.view(R.id.list);
        StringBuilder out = new StringBuilder();
        // Each row is built with getView and no recycled view, so rows scrolled off screen are
        // included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return out.toString();
    }

    private static String names(Screen screen) {
        ListView list = screen.view(R.id.list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Produces the rows' names joined by commas, in list order.
            out.append(i > 0 ? "," : "").append(((TextView) row.findViewById(R.id.tv_item_name)).getText());
        }
        return out.toString();
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Empty texts are skipped. Non-breaking spaces become plain spaces so expectations such as
        // "89,00 Kč" can be written with ordinary spaces. Each text ends with '|'.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText().toString().replace('\u00a0', ' ')).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The order's stored lines as code x count, by code. */
    private static String lines(Order order) {
        List<OrderProduct> lines = new Select().from(OrderProduct.class).where("orderId = ?", order.getId())
                .orderBy("productCode").execute();
        StringBuilder out = new StringBuilder();
        for (OrderProduct line : lines) {
            out.append(out.length() > 0 ? "," : "").append(line.getProductCode()).append('x').append(line.getCount());
        }
        return out.toString();
    }

    /** Stores a token the server never issued in place of the account's one. */
    private static void refuseToken(Screen screen) {
        AccountManager manager = AccountManager.get(screen.activity);
        Account account = manager.getAccountsByType("com.tallavia.orderpad")[0];
        // The account's stored token is replaced by a value the server never issued, so the next
        // request is refused.
        manager.setAuthToken(account, "com.tallavia.orderpad.DEFAULT", "SessionId=0123456789abcdef");
    }

    private static JSONObject removeFromServer(String code) throws Exception {
        JSONArray products = TestServer.get().catalog().getJSONArray("Products");
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).getString("ProductCode").equals(code)) {
                // The removed product is returned so the caller can put it back; an unknown code
                // fails the test.
                return (JSONObject) products.remove(i);
            }
        }
        throw new AssertionError("No product " + code);
    }
}
