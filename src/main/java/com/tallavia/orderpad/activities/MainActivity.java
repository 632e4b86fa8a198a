/*
 * Main screen. It hosts the orders, sent-orders, address and help fragments in one container and
 * switches between them from a navigation drawer, adding a back-stack entry for each switch.
 * currentFragment tracks the container's fragment, and each back-stack change updates it along
 * with the title, the drawer selection and the add button. The add button slides between fabTop,
 * its measured top, and the screen height. On start the screen registers for download broadcasts
 * and asks for the download status; on resume it refreshes the catalog-validity and offline
 * banners, and the offline banner is also refreshed on connection changes.
 */
package com.tallavia.orderpad.activities;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.account.AccountUtils;
import com.tallavia.orderpad.fragments.AddressFragment;
import com.tallavia.orderpad.fragments.BaseFragment;
import com.tallavia.orderpad.fragments.FragmentCallback;
import com.tallavia.orderpad.fragments.HelpFragment;
import com.tallavia.orderpad.fragments.NavigationFragment;
import com.tallavia.orderpad.fragments.OrdersFragment;
import com.tallavia.orderpad.fragments.SentOrdersFragment;
import com.tallavia.orderpad.models.Catalog;
import com.tallavia.orderpad.service.CatalogService;
import com.tallavia.orderpad.utils.ActionBarHelper;
import com.tallavia.orderpad.utils.UiUtils;
import cz.mitalor.translations.Translations;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;

public class MainActivity extends BaseActivity
        implements FragmentManager.OnBackStackChangedListener, View.OnClickListener, FloatingButtonHost, FragmentCallback {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.drawer_layout) DrawerLayout drawerLayout;
    @Bind(R.id.navigation_drawer) View navigationContainer;
    @Bind(R.id.tv_catalog_validity) TextView catalogValidity;
    @Bind(R.id.tv_offline) TextView offline;
    @Bind(R.id.iv_offline_close) ImageView offlineClose;
    @Bind(R.id.v_overlay) View overlay;
    @Bind(R.id.fab) AddFloatingActionButton fab;

    ProgressDialog progressDialog;
    private NavigationFragment navigationFragment;
    private OrdersFragment myOrdersFragment;
    private SentOrdersFragment sentOrdersFragment;
    private BaseFragment currentFragment;
    private AddressFragment addressFragment;
    private HelpFragment helpFragment;
    /**
     * Registered for the download action only between onStart and onStop.
     */
    private DownloadReceiver downloadReceiver;
    /**
     * fabTop is the button's laid-out top in pixels, and 0 means it has not been measured yet.
     * screenHeight is the off-screen start and end point of the slide animations.
     */
    private float fabTop = 0;
    private float screenHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBarHelper.styleToolbar(toolbar, true);
        // Restored before the first transaction, so the code below uses the instances the fragment
        // manager kept, where there are any.
        restoreFragments();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(Translations.getLabel(R.string.txt_downloading_catalog));
        downloadReceiver = new DownloadReceiver(this);

        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // Only a fresh start adds the orders fragment. After recreation the manager has already
        // restored the container, and adding again would place a second fragment in it.
        if (null == savedInstanceState) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, myOrdersFragment, "MyOrdersFragment");
            transaction.commit();
            currentFragment = myOrdersFragment;
            setTitle(currentFragment.getScreenTitle());
        } else {
            // This is null when the container held nothing.
            currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        // The catalog service is started on every creation, including after recreation.
        startCatalogService();
        setupNavigationDrawer();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
    }

    @Override
    public AddFloatingActionButton getFab() {
        return fab;
    }

    private void updateFabState() {
        // A fragment that reports hasFab gets showFab, which slides the button in. Otherwise
        // hideFab slides it out.
        if (currentFragment != null && currentFragment.hasFab()) {
            showFab();
        } else {
            hideFab();
        }
    }

    @OnClick(R.id.fab)
    public void onAddClick() {
        if (currentFragment != null) {
            currentFragment.onFabClick();
        }
    }

    final void scheduleFabPositionUpdate() {
        float currentFabTop = fab.getTop();
        // A new measurement is taken when none is stored (0 or less) or when the top has moved,
        // and then a task is posted with a 200 ms delay. For example, a top of 1200 after a stored
        // 1100 sets fabTop to 1200. An unchanged positive top posts nothing.
        if (fabTop <= 0 || fabTop != currentFabTop) {
            fabTop = currentFabTop;
            fab.postDelayed(new MainDelayedRunnable(this), 200);
        }
    }

    /**
     * Slides the button in from the bottom of the screen to its position.
     */
    @Override
    public void showFab() {
        // Skipped while the button is already visible, so repeated calls do not restart the slide.
        // The button rises from screenHeight to fabTop over 200 ms and decelerates as it goes.
        if (fab.getVisibility() != View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(fab, "y", screenHeight, fabTop);
            animator.setDuration(200);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new ShowFabListener(this));
            animator.start();
        }
    }

    /**
     * Slides the button out below the bottom of the screen.
     */
    @Override
    public void hideFab() {
        // Skipped once the button is GONE. The button falls from fabTop to screenHeight over 200
        // ms and accelerates as it goes.
        if (fab.getVisibility() != View.GONE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(fab, "y", fabTop, screenHeight);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(200);
            animator.addListener(new MainFabHideListener(this));
            animator.start();
        }
    }

    @Override
    protected void onConnectionChanged(boolean isConnected) {
        updateOfflineBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button position is measured before the catalog banner is updated. When the banner is
        // shown, updateCatalogValidity resets fabTop and measures again.
        scheduleFabPositionUpdate();
        updateCatalogValidity();
        updateOfflineBanner();
    }

    private void updateOfflineBanner() {
        // The close icon has a click listener only while the banner is shown; hideOfflineBanner
        // removes it.
        if (UiUtils.isNetworkAvailable(this)) {
            hideOfflineBanner();
        } else {
            offline.setVisibility(View.VISIBLE);
            offlineClose.setVisibility(View.VISIBLE);
            offlineClose.setOnClickListener(this);
        }
    }

    private void hideOfflineBanner() {
        offline.setVisibility(View.GONE);
        offlineClose.setVisibility(View.GONE);
        offlineClose.setOnClickListener(null);
    }

    final void updateCatalogValidity() {
        // Only the first catalog row is read.
        Catalog catalog = new Select().from(Catalog.class).executeSingle();
        // The banner is hidden first, so every early return leaves it hidden.
        catalogValidity.setVisibility(View.GONE);

        // A missing valid-to date, or one of zero, means no banner.
        if (catalog != null && catalog.getValidToDate() != null && catalog.getValidToDate().getTime() != 0) {
            //calculate validity of catalog
            DateTime now = new DateTime();
            long validToMillis = catalog.getValidToDate().getTime();
            DateTime validTo = new DateTime(validToMillis);

            //check validity range, display the remaining time
            int daysToValid = Days.daysBetween(now, validTo).getDays();
            // daysBetween counts whole days, truncated. For example, 30 hours left gives 1 day and
            // 20 hours left gives 0 days, and so does one ended 5 hours ago: an ended catalog is
            // checked by its date. Only 0 to 7 days show the banner.
            if (validTo.isBefore(now) || daysToValid > 7) {
                return;
            }

            String translation;
            // With less than one whole day left, the text counts hours instead. For example, with
            // 20 hours left daysToValid is 0 and hoursBetween gives 20, so "X " in the label
            // becomes "20 ".
            if (daysToValid == 0) {
                int hoursLeft = Hours.hoursBetween(now, validTo).getHours();
                translation = Translations.getLabel(R.string.txt_hoursleft).replace("X ", Integer.toString(hoursLeft) + " ");
            } else {
                translation = Translations.getLabel(R.string.txt_daysleft).replace("X ", Integer.toString(daysToValid) + " ");
            }

            String catalogSuffix = "";
            // " Y" in the label is replaced by the last two characters of the catalog id; for
            // example, id "ABC17" gives "17". Ids shorter than two characters give an empty
            // suffix, so " Y" becomes a single space.
            if (!TextUtils.isEmpty(catalog.getCatalogId()) && catalog.getCatalogId().length() >= 2) {
                catalogSuffix = catalog.getCatalogId().substring(catalog.getCatalogId().length() - 2);
            }
            translation = translation.replace(" Y", " " + catalogSuffix);

            catalogValidity.setText(translation);
            catalogValidity.setVisibility(View.VISIBLE);

            // Resetting to 0 makes scheduleFabPositionUpdate measure again even if the top looks
            // unchanged, now that the banner is visible.
            fabTop = 0;
            scheduleFabPositionUpdate();
        }
    }

    final void startCatalogService() {
        startService(new Intent(this, CatalogService.class));
    }

    /**
     * Initialize navigation drawer as top route to other fragments.
     */
    private void setupNavigationDrawer() {
        // The drawer fragment is looked up in the platform fragment manager, while the container
        // fragments live in the support manager.
        navigationFragment = (NavigationFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        navigationFragment.setUp(navigationContainer, drawerLayout);
    }

    /**
     * Try to recover fragments instances from the fragment manager
     * or create a new ones if they are missing.
     */
    private void restoreFragments() {
        // Each tag here must match the tag the fragment was committed with; otherwise a new
        // instance is created.
        sentOrdersFragment = (SentOrdersFragment) getSupportFragmentManager().findFragmentByTag("SentOrdersFragment");
        if (sentOrdersFragment == null) {
            sentOrdersFragment = new SentOrdersFragment();
        }

        myOrdersFragment = (OrdersFragment) getSupportFragmentManager().findFragmentByTag("MyOrdersFragment");
        if (myOrdersFragment == null) {
            myOrdersFragment = new OrdersFragment();
        }

        addressFragment = (AddressFragment) getSupportFragmentManager().findFragmentByTag("AddressFragment");
        if (addressFragment == null) {
            addressFragment = new AddressFragment();
        }

        helpFragment = (HelpFragment) getSupportFragmentManager().findFragmentByTag("HelpFragment");
        if (helpFragment == null) {
            helpFragment = new HelpFragment();
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public boolean onNavigationItemSelected(int position) {
        Log.d("Navigation", "selected: " + position);
        boolean positionChanged = false;
        // Positions 1 to 4 switch the container and report a change. Position 5 only opens the
        // logout dialog and returns false, and so does any other position.
        switch (position) {
            case 1: // my orders
                showFragment(myOrdersFragment);
                positionChanged = true;
                break;
            case 2: // sent orders
                showFragment(sentOrdersFragment);
                positionChanged = true;
                break;
            case 3: // address
                showFragment(addressFragment);
                positionChanged = true;
                break;
            case 4: // help
                showFragment(helpFragment);
                positionChanged = true;
                break;
            case 5: // logout
                showLogoutDialog();
                break;
        }
        return positionChanged;
    }

    /**
     * Select Help menu and set help page to be shown.
     *
     * @param page type of help page
     */
    public void showHelpFor(int page) {
        // Item 4 is the help position handled in onNavigationItemSelected.
        navigationFragment.selectItem(4);
        helpFragment.setPendingPage(page);
    }

    /**
     * Switch fragments.
     *
     * @param fragment fragment to switch to
     */
    private void showFragment(BaseFragment fragment) {
        // Nothing happens when the fragment is already in the container, so tapping the current
        // item adds no back-stack entry.
        if (!fragment.equals(getSupportFragmentManager().findFragmentById(R.id.container))) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out);
            // Every switch becomes a back-stack entry, so Back returns to the previous fragment
            // and onBackStackChanged then resets currentFragment.
            transaction.addToBackStack(fragment.getFragmentTag());
            // The tag is getFragmentTag(). restoreFragments finds the instance only if the tag equals
            // its fixed tag.
            transaction.replace(R.id.container, fragment, fragment.getFragmentTag());
            transaction.commit();
            // Set straight away, before the commit runs. onBackStackChanged sets it again from the
            // container afterwards.
            currentFragment = fragment;
        }
    }

    /**
     * Before logout we need to ask to confirm it.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(Translations.getLabel(R.string.txt_confirm_logout));
        // Only Yes logs out; No only dismisses the dialog.
        builder.setPositiveButton(Translations.getLabel(R.string.lbl_yes), new MainDialogConfirmListener(this));
        builder.setNegativeButton(Translations.getLabel(R.string.lbl_no), null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Clear current account and show splash screen.
     */
    final void logout() {
        // The account is cleared before the splash screen starts, and this screen finishes so that
        // Back cannot return to it.
        AccountUtils.clearAccount(this);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then lets the current fragment consume the press, then
        // pops the back stack, and leaves the screen only when the stack is empty.
        if(drawerLayout.isDrawerOpen(navigationContainer)) {
            drawerLayout.closeDrawer(navigationContainer);
        } else if (currentFragment == null || !currentFragment.handleBackPressed()) {
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            if (backStackCount > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_offline_close) hideOfflineBanner();
    }

    @Override
    public void onBackStackChanged() {
        // The container is read again because a pop changes its fragment without going through
        // showFragment. If the container is empty, the title, button and drawer are left as they
        // were.
        currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (currentFragment != null) {
            updateFabState();
            setTitle(currentFragment.getScreenTitle());
            if(navigationFragment != null) {
                navigationFragment.restorePosition(currentFragment.getDrawerPosition());
            }
        }
    }

    final void showDownloadError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(Translations.getLabel(R.string.txt_unable_to_download_try_again));
        builder.setPositiveButton(Translations.getLabel(R.string.lbl_try_again), new MainDialogCancelListener(this));
        builder.setNegativeButton(Translations.getLabel(R.string.lbl_close), new FinishClickListener(this));
        // The dialog cannot be cancelled, so the user has to pick try again or close.
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("com.tallavia.orderpad.ACTION_DOWNLOAD");
        localBroadcastManager.registerReceiver(downloadReceiver, filter);
        // The status request uses the same action the receiver was just registered for, so
        // downloadReceiver also receives this broadcast with extra_action set to
        // action_get_status.
        localBroadcastManager.sendBroadcast(new Intent("com.tallavia.orderpad.ACTION_DOWNLOAD").putExtra("extra_action", "action_get_status"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        localBroadcastManager.unregisterReceiver(downloadReceiver);
    }

    public void setOverlayVisible(boolean visible) {
        if (visible) {
            overlay.setVisibility(View.VISIBLE);
        } else {
            overlay.setVisibility(View.GONE);
        }
    }
}
