/*
 * Order editing screen: loadData reads an existing order, or starts a new one for a customer, from
 * intent extras. Products are shown through a ProductAdapter wrapped in a swipe-to-dismiss undo
 * adapter. Saving writes the order and its products to the ActiveAndroid database in one
 * transaction. Positions held in removedPositions are dismissed on save through the undo adapter;
 * ProductDismissCallback moves the removed items into removedProducts, which saveOrder deletes.
 * Sending saves first, asks for confirmation, then queues a StoreOrderRequest, and replaceRequest
 * keeps at most one request.
 */
package com.tallavia.orderpad.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Select;
import com.android.volley.Request;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.SimpleSwipeUndoAdapter;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.account.AccountUtils;
import com.tallavia.orderpad.adapters.DataChangeListener;
import com.tallavia.orderpad.adapters.ProductAdapter;
import com.tallavia.orderpad.models.Address;
import com.tallavia.orderpad.models.Order;
import com.tallavia.orderpad.models.OrderProduct;
import com.tallavia.orderpad.models.Product;
import com.tallavia.orderpad.models.json.JsonOrder;
import com.tallavia.orderpad.network.StoreOrderRequest;
import com.tallavia.orderpad.utils.ActionBarHelper;
import com.tallavia.orderpad.utils.UiUtils;
import cz.mitalor.translations.Translations;
import cz.mitalor.translations.network.HttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Order form activity.
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, DataChangeListener {
	@Bind(R.id.toolbar) Toolbar toolbar;

	@Bind(R.id.tv_name) TextView name;

	@Bind(R.id.list) DynamicListView list;

	@Bind(R.id.b_add) Button add;

	@Bind(R.id.b_send) Button send;

	@Bind(R.id.et_product) EditText productCode;

	/**
	 * Request in flight; onStop cancels it and replaceRequest cancels it before storing a new one.
	 */
	private Request request;

	private SimpleSwipeUndoAdapter dismissAdapter;

	ProductAdapter productAdapter;

	Order order;

	/**
	 * Address the order belongs to; it is assigned to the order on each save and reloaded in
	 * onRestart.
	 */
	private Address customer;

	/**
	 * OrderProducts taken out of the adapter by ProductDismissCallback; a save with no pending
	 * positions deletes them from the database.
	 */
	List removedProducts;

	/**
	 * List positions awaiting dismissal; applyPendingRemovals dismisses them and then empties the
	 * set.
	 */
	Set removedPositions;

	private String sendButtonLabel;

	ProgressDialog progressDialog;

	private String market;

	/**
	 * True only while applyPendingRemovals is dismissing positions; it tells
	 * ProductDismissCallback to leave removedPositions alone.
	 */
	boolean isRestoring = false;

	/**
	 * Reset to zero each time startSendOrder begins a new send.
	 */
	int sendAttempts;

	/**
	 * Replace request.
	 * @param req request
	 */
	protected void replaceRequest(Request req) {
		// The previous request is cancelled before its reference is replaced, so at most one
		// is kept.
		if (request != null) {
			request.cancel();
		}
		request = req;
	}

	/**
	 * Clear request.
	 */
	protected void clearRequest() {
		// Only drops the reference without cancelling it, so onStop has nothing left to cancel.
		request = null;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancelling here stops a Volley response from being delivered to a screen that is no
		// longer visible.
		if (request != null) {
			request.cancel();
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		sendButtonLabel = Translations.getLabel(R.string.lbl_send);
		removedProducts = new ArrayList();
		// The market from AccountUtils is sent with every order request.
		market = AccountUtils.getMarket(this);
		removedPositions = new HashSet();
		// Must run before setupToolbar and setupProductList, because they use the bound toolbar
		// and send button.
		ButterKnife.bind(this);
		setupToolbar();
		loadData();
		// productAdapter must exist before setupDynamicList wraps it; the undo adapter then
		// replaces it as the list's adapter.
		setupProductList();
		setupDynamicList();
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(Translations.getLabel(R.string.txt_order_saving));
		add.setOnClickListener(this);
		send.setOnClickListener(this);
		name.setOnClickListener(this);
		productCode.setOnEditorActionListener(this);
		isRestoring = false;
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
		ActionBarHelper.styleToolbar(toolbar, true);
		setTitle(Translations.getLabel(R.string.lbl_screen_editorder));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The customer may have been edited in ChangeCustomerActivity (tap on the name).
		customer = Model.load(Address.class, customer.getId());
		updateCustomerName();
	}

	@Override
	protected void onConnectionChanged(boolean connected) {
		// Guards the case where the adapter has not been created yet.
		if (productAdapter != null) {
			productAdapter.syncProducts();
		}
	}

	/**
	 * Load data from intent and check validity.
	 */
	private void loadData() {
		Intent dataIntent = getIntent();
		// A missing extra gives -1, so only positive IDs are looked up.
		int orderId = dataIntent.getIntExtra("extra_order_id", -1);
		order = null;
		if (orderId > 0) {
			order = Model.load(Order.class, orderId);
		}
		// An order ID that loads nothing also ends up here, as a new order for the customer in
		// extra_customer_id.
		if (order == null) {
			order = new Order();
			int customerId = dataIntent.getIntExtra("extra_customer_id", -1);
			customer = null;
			if (customerId > 0) {
				customer = Model.load(Address.class, customerId);
			}
			if (customer == null) {
				finish();
				return;
			}
		} else {
			customer = order.getAddress();
			// A stored order without an address is deleted before the screen closes.
			if (customer == null) {
				order.delete();
				finish();
				return;
			}
		}
		updateCustomerName();
	}

	/**
	 * Show customer name.
	 */
	private void updateCustomerName() {
		String name = customer.getFirstName();
		// Example: first name X with last name Y shows "X Y"; an empty last name shows just X.
		if (!TextUtils.isEmpty(customer.getLastName())) {
			name += " " + customer.getLastName();
		}
		this.name.setText(name);
	}

	/**
	 * Prepare product adapter.
	 */
	private void setupProductList() {
		List products;
		// An unsaved order has no ID, so it starts empty; otherwise its stored products are
		// loaded, sorted by description.
		if (order.getId() == null) {
			products = new ArrayList();
		} else {
			products = new Select().from(OrderProduct.class).where("orderId = ?", order.getId()).orderBy("description").execute();
		}
		productAdapter = new ProductAdapter(this, products);
		productAdapter.setListener(this);
		// Sets the send button label for the initial products.
		onDataChanged();
		list.setAdapter(productAdapter);
	}

	/**
	 * Configure list to remove items.
	 */
	private void setupDynamicList() {
		dismissAdapter = new OrderItemSelectionListener(this, productAdapter, this, new ProductDismissCallback(this));
		dismissAdapter.setAbsListView(list);
		list.setAdapter(dismissAdapter);
		list.enableSimpleSwipeUndo();
	}

	/**
	 * Apply and clear pending removals.
	 * @return true if there were pending removals applied
	 */
	private boolean applyPendingRemovals() {
		boolean result = false;
		if (!removedPositions.isEmpty()) {
			try {
				// The flag stays set during the loop so ProductDismissCallback does not modify the
				// set being iterated; finally resets it even if dismiss throws.
				isRestoring = true;
				for (Integer position : (Set<Integer>) removedPositions) {
					dismissAdapter.dismiss(position);
				}
			} catch (Exception e) {
			} finally {
				isRestoring = false;
			}
			removedPositions.clear();
			result = true;
		}
		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem done = menu.add(Menu.NONE, R.id.menu_done, Menu.NONE, Translations.getLabel(R.string.lbl_done));
		MenuItemCompat.setShowAsAction(done, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Done saves and closes; Up behaves like Back.
		boolean result = true;
		if (item.getItemId() == R.id.menu_done) {
			saveAndFinish();
		} else {
			if (item.getItemId() == android.R.id.home) {
				handleExit();
			} else {
				result = super.onOptionsItemSelected(item);
			}
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		handleExit();
	}

	/**
	 * Leave the screen, asking first when there are unsaved changes.
	 */
	private void handleExit() {
		if (productAdapter.isDirty()) {
			showUnsavedChangesDialog();
		} else {
			finish();
		}
	}

	/**
	 * Show unsaved changes dialog.
	 */
	private void showUnsavedChangesDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setPositiveButton(Translations.getLabel(R.string.lbl_yes), new OrderPositiveDialogListener(this));
		builder.setNegativeButton(Translations.getLabel(R.string.lbl_no), new OrderDialogExitListener(this));
		// No listener, so this button only closes the dialog and the screen stays open.
		builder.setNeutralButton(Translations.getLabel(R.string.lbl_cancel), null);
		builder.setMessage(Translations.getLabel(R.string.txt_order_changed_unsaved));
		builder.create().show();
	}

	/**
	 * Save order and quit.
	 */
	public void saveAndFinish() {
		saveOrder(true);
	}

	/**
	 * Save order changes.
	 * @param finishAfter true to quit after save, false to continue with sending
	 */
	public void saveOrder(boolean finishAfter) {
		UiUtils.hideKeyboard(this);
		// When pending removals were just dismissed, this call writes nothing and passes
		// finishAfter to an OrderDelayedUpdateRunnable posted 700 ms later.
		if (applyPendingRemovals()) {
			new Handler().postDelayed(new OrderDelayedUpdateRunnable(this, finishAfter), 700);
		} else {
			for (Object obj : removedProducts) {
				OrderProduct orderProduct = (OrderProduct) obj;
				// A failed delete is ignored so the remaining removed products are still deleted.
				try {
					orderProduct.delete();
				} catch (Exception e) {
				}
			}
			removedProducts.clear();
			List products = productAdapter.getProducts();
			order.setAddress(customer);
			// Saving the order first gives it an ID before its products reference it.
			order.save();
			// Product saves and the order totals are committed together.
			ActiveAndroid.beginTransaction();
			double price = 0;
			String currency = null;
			int count = 0;
			// Example: 2 x 3.50 and 1 x 10.00 give count 3 and price 17.00. Currency is taken from
			// the last product, or stays null when there are no products.
			for (Object obj : products) {
				OrderProduct orderProduct = (OrderProduct) obj;
				orderProduct.setOrder(order);
				orderProduct.save();
				count += orderProduct.getCount();
				price += orderProduct.getPrice() * orderProduct.getCount();
				currency = orderProduct.getCurrency();
			}
			order.setCurrency(currency);
			order.setProductCount(count);
			order.setTotalPrice(price);
			order.setDate(new Date());
			order.save();
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
			// Cleared so handleExit closes without the unsaved-changes prompt.
			productAdapter.setDirty(false);
			if (finishAfter) {
				UiUtils.showToast(this, R.string.txt_order_saving, false);
				finish();
			} else {
				// Sending always comes after a save, so the stored order matches what is sent.
				confirmAndSend();
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.b_add) {
			addProductByCode();
		} else if (view.getId() == R.id.tv_name) {
			openChangeCustomer();
		} else if (view.getId() == R.id.b_send) {
			saveOrder(false);
		}
	}

	/**
	 * Open change customer activity.
	 */
	private void openChangeCustomer() {
		Intent changeCustomerIntent = new Intent(this, ChangeCustomerActivity.class);
		// getId() returns a Long; it is passed as an int to match the getIntExtra read on the
		// other side.
		changeCustomerIntent.putExtra("extra_customer_id", customer.getId().intValue());
		startActivity(changeCustomerIntent);
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Only the keyboard Done action adds a product; returning false leaves other actions to
		// default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			addProductByCode();
			return true;
		}
		return false;
	}

	/**
	 * Add product to order from entered code.
	 */
	private void addProductByCode() {
		String code = productCode.getEditableText().toString().trim();
		// Input is trimmed; empty input does nothing.
		if (!TextUtils.isEmpty(code)) {
			// Looks for an exact productCode match; executeSingle returns null when there is none.
			Product product = new Select().from(Product.class).where("productCode = ?", code).executeSingle();
			if (product == null) {
				UiUtils.showToast(this, R.string.lbl_error_wrong_product_code);
			} else {
				// The field is cleared only on success, so a wrong code stays in place to be
				// corrected.
				productCode.setText("");
				OrderProduct orderProduct = new OrderProduct(product);
				productAdapter.addProduct(orderProduct);
			}
		}
	}

	/**
	 * Show confirmation dialog and send.
	 */
	private void confirmAndSend() {
		// An empty order is reported before connectivity is checked; the confirmation dialog
		// appears only when both checks pass.
		if (productAdapter.getProducts().isEmpty()) {
			UiUtils.showToast(this, R.string.txt_no_product_error);
		} else if (!UiUtils.isNetworkAvailable(this)) {
			UiUtils.showToast(this, R.string.txt_error_offline, false);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(Translations.getLabel(R.string.txt_confirm_order_send));
			builder.setPositiveButton(Translations.getLabel(R.string.lbl_send), new OrderDialogSubmitListener(this));
			builder.setNegativeButton(Translations.getLabel(R.string.lbl_cancel), null);
			builder.create().show();
		}
	}

	/**
	 * Start send order request.
	 */
	final void startSendOrder() {
		// sendOrderRequest can be called again for another attempt without resetting this counter.
		sendAttempts = 0;
		sendOrderRequest();
	}

	/**
	 * Send order request.
	 */
	final void sendOrderRequest() {
		JsonOrder jsonOrder = new JsonOrder(order);
		// Products come from the adapter rather than the database, so the list on screen is what
		// gets sent.
		jsonOrder.setOrderProducts(productAdapter.getProducts());
		StoreOrderRequest req = new StoreOrderRequest(AccountUtils.getAuthToken(this), market, jsonOrder, new OrderSentResponseListener(this), new OrderSendErrorListener(this));
        // The dialog is shown before queuing; replaceRequest cancels any earlier request that is
        // still pending.
        progressDialog.show();
		replaceRequest(req);
		HttpClient.addToRequestQueue(req);
	}

	@Override
	public void onDataChanged() {
		List products = productAdapter.getProducts();
		double price = 0;
		for (Object obj : products) {
			OrderProduct orderProduct = (OrderProduct) obj;
			price += orderProduct.getCount() * orderProduct.getPrice();
		}
		// Example: one product of 2 x 5.00 shows the send label followed by the formatted 10.00 in
		// parentheses; a zero total or empty list shows the plain label.
		if (price == 0 || products.isEmpty()) {
			send.setText(sendButtonLabel);
		} else {
			// Currency is taken from the first product only.
			send.setText(sendButtonLabel + " (" + UiUtils.formatPrice(AccountUtils.getLocale(this), ((OrderProduct) products.get(0)).getCurrency(), price) + ")");
		}
	}
}
