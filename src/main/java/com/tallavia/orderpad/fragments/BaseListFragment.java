/*
 * Base for list screens. It lays out a list with a hideable search box, lets subclasses supply the
 * adapter and, when multi-choice is on, adds modal selection, swipe dismissal with undo and
 * batched deletion. onViewCreated binds the views, attaches the search listeners, then
 * setupListView builds the adapter and wraps it for animation. Deleting checked items moves their
 * models out of the adapter into pendingDeletes and shows an undo snackbar with a timed runnable.
 * The delete is committed by commitDeletes on pause through dismissUndo, while clearPendingDeletes
 * drops it instead.
 */
package com.tallavia.orderpad.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.Model;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.adapters.BaseListAdapter;
import com.tallavia.orderpad.utils.UiUtils;

import cz.mitalor.translations.Translations;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class BaseListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ItemToggleListener {

    @Bind(R.id.list)
    DynamicListView listView;
    @Bind(R.id.fl_search_box)
    FrameLayout searchBox;
    @Bind(R.id.et_search)
    EditText search;
    @Bind(R.id.iv_cancel)
    ImageView cancel;

    /**
     * Built by createAdapter in setupListView; it is null until the view exists, which isListEmpty
     * treats as empty.
     */
    BaseListAdapter adapter ;
    /**
     * Wraps adapter and becomes the list's real adapter when multi-choice is on; it stays null
     * otherwise.
     */
    private com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.SimpleSwipeUndoAdapter animationAdapter;
    com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.DismissableManager dismissableManager;
    private boolean searchVisible = false;
    boolean deleteInProgress;
    boolean actionModeActive = false;
    /**
     * Models taken out of the adapter and waiting for commitDeletes; null means no delete is
     * pending, and both commitDeletes and clearPendingDeletes set it back to null.
     */
    private List pendingDeletes;
    /**
     * Positions queued for animated dismissal. They are flushed and emptied in onPause().
     */
    Set pendingDismissals;
    Runnable dismissRunnable = new DismissRunnable(this);
    /**
     * Created on the thread that constructs the fragment, so the delayed commit runs on that
     * thread's looper.
     */
    private Handler handler = new Handler();
    private Snackbar undoSnackbar;
    /**
     * Pixel height of R.dimen.footer_padding, read in onViewCreated and applied as the list's
     * bottom padding while a footer is present.
     */
    private int footerPadding;
    private Runnable commitDeletesRunnable = new CommitDeletesRunnable(this);

    public boolean isListEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    protected boolean isMultiChoiceEnabled() {
        return true;
    }

    protected boolean hasSearchMenu() {
        return false;
    }

    public boolean isActionModeActive() {
        return actionModeActive;
    }

    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is requested only by subclasses that want the search item.
        setHasOptionsMenu(hasSearchMenu());
        // Allocated in onCreate so that flushPendingDismissals, which calls isEmpty on it, finds a
        // set at the first onPause.
        pendingDismissals = new HashSet();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (hasSearchMenu()) {
            // The search item is added in code with a translated title and pinned as an
            // always-visible action; onOptionsItemSelected toggles the search box when that id is
            // chosen.
            MenuItem item = menu.add(Menu.NONE, R.id.menu_search, Menu.NONE, Translations.getLabel(R.string.lbl_search));
            item.setIcon(R.drawable.ic_search);
            MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case R.id.menu_search:
                toggleSearch();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // Read before setupListView, whose updateFooterPadding applies it.
        footerPadding = getResources().getDimensionPixelSize(R.dimen.footer_padding);

        setupListeners();

        setupListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        deleteInProgress = false;
        // adapter is only set in setupListView, so this throws if onResume() runs before the view is
        // created.
        adapter.reload();
    }

    public boolean hasHeader() {
        return false;
    }

    public void addHeader() {
    }

    private void toggleSearch() {
        // Hiding the search box restores the footer padding, closes the keyboard and empties the
        // query; showing it removes the padding and focuses the field with the keyboard open.
        if (searchVisible) {
            setFooterPadding();
            searchBox.setVisibility(View.GONE);
            searchVisible = false;
            UiUtils.hideKeyboard(getActivity());
            clearSearchText();
        } else {
            clearFooterPadding();
            searchBox.setVisibility(View.VISIBLE);
            search.requestFocus();
            UiUtils.showKeyboard(getActivity());
            searchVisible = true;
        }
    }

    @Override
    public void setFooterPadding() {
        super.setFooterPadding();
        listView.setPadding(0, 0, 0, footerPadding);
    }

    @Override
    public void clearFooterPadding() {
        super.clearFooterPadding();
        listView.setPadding(0, 0, 0, 0);
    }

    @Override
    public boolean handleBackPressed() {
        boolean retValue = false;
        if (searchVisible) {
            toggleSearch();
            retValue = true;
        }
        return retValue;
    }

    final void clearSearchText() {
        search.setText("");
    }

    private void setupListeners() {
        cancel.setOnClickListener(new CancelClickListener(this));

        search.addTextChangedListener(new SearchTextWatcher(this));
    }

    final void onSearchTextChanged() {
        String query = search.getEditableText().toString();
        // The cancel icon shows only while there is a query. The adapter is filtered with the
        // untrimmed text, including the empty string once the field is cleared.
        if (!query.isEmpty()) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        adapter.filter(query);
    }

    private void updateFooterPadding() {
        // hasFooter decides whether the list gets footerPadding or none.
        if (!hasFooter()) {
            clearFooterPadding();
        } else {
            setFooterPadding();
        }
    }

    private void setupListView() {
        // The header goes in before any adapter is set, since ListView before API 19 refuses
        // header views added after setAdapter.
        if (hasHeader())
            addHeader();
        updateFooterPadding();
        adapter = createAdapter();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
        // Without multi-choice the plain adapter stays on the list, and no selection, swipe or
        // long-click handlers are installed.
        if (!isMultiChoiceEnabled())
            listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        else {
            // Registers this fragment as the adapter's ItemToggleListener, so toggles arrive in
            // onItemToggled.
            adapter.setListener(this);

            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);

            // The animation adapter wraps the plain one and replaces it on the list. From here on
            // the list talks to animationAdapter, while adapter still serves the data, filtering
            // and removals.
            animationAdapter = new SelectionAnimationAdapter(this, adapter, getActivity(), new DismissCallback(this));
            animationAdapter.setAbsListView(listView);

            dismissableManager = new DismissFilter(this);
            listView.setAdapter(animationAdapter);
            listView.enableSimpleSwipeUndo();
            listView.setDismissableManager(dismissableManager);
            listView.setMultiChoiceModeListener(new MultiChoiceListener(this));
            listView.setOnItemLongClickListener(new ItemLongClickListener(this));
        }
    }

    @Override
    public void onItemToggled(int position) {

        // List positions count the header row but adapter positions do not, so with a header,
        // adapter position 0 is list position 1.
        int itemPosition = hasHeader() ? position + 1 : position;

        // Flips that row's checked state, which in modal multi-choice mode starts or updates the
        // action mode.
        boolean checked = listView.isItemChecked(itemPosition);
        listView.setItemChecked(itemPosition, !checked);
    }

    final void deleteCheckedItems() {
        // SparseBooleanArray keys are sorted ascending, so the loop visits checked positions from
        // highest to lowest. If removeModel takes items out of the adapter, the lower positions
        // still to be read keep their index. Entries stored as false are skipped.
        SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
        pendingDeletes = new ArrayList();
        for (int i = checkedItems.size() - 1; i >= 0; --i) {
            if (checkedItems.valueAt(i)) {
                int position = checkedItems.keyAt(i);
                Log.d("Delete", "pos: " + position);
                // These positions come from the list and include the header, hence includeHeader
                // is true; a null model is not queued.
                Model item = getItemModel(position, true);
                if (item != null) {
                    pendingDeletes.add(item);
                }
            }
        }
        showDeleteSnackbar();
    }

    private Model getItemModel(int position, boolean includeHeader) {
        // Turns a list position into an adapter position: with a header, list position 3 becomes
        // adapter position 2. getModelAt passes false, so its position is used unchanged.
        if(includeHeader && hasHeader())
            position -= 1;

        return adapter.removeModel(position);
    }

    Model getModelAt(int position) {
        return getItemModel(position, false);
    }

    private void showDeleteSnackbar() {
        String text;
        // One model gives the singular label; any other count fills the plural label by replacing
        // its X, so 3 pending deletes put 3 in its place.
        if (pendingDeletes.size() == 1)
            text = Translations.getLabel(R.string.lbl_1deleted);
        else
            text = Translations.getLabel(R.string.lbl_deleted).replace("X", Integer.toString(pendingDeletes.size()));

        undoSnackbar = Snackbar.make(listView, text, Snackbar.LENGTH_LONG);

        undoSnackbar.setAction(Translations.getLabel(R.string.lbl_undo), new UndoClickListener(this));

        undoSnackbar.setActionTextColor(getResources().getColorStateList(R.color.action_item));
        undoSnackbar.show();
        // The runnable is posted for 3500 ms later. clearPendingDeletes and dismissUndo both
        // remove this callback, so it fires only if neither runs first.
        handler.postDelayed(commitDeletesRunnable, 3500);
    }

    final void clearPendingDeletes() {
        // Does nothing when no delete is pending. Otherwise it cancels the scheduled runnable,
        // discards the models without calling deleteModel and reloads the adapter.
        if (pendingDeletes != null) {
            handler.removeCallbacks(commitDeletesRunnable);
            pendingDeletes.clear();
            pendingDeletes = null;
            adapter.reload();
        }
    }

    private boolean flushPendingDismissals() {
        // Returns false when nothing is queued, and true after the queued positions were handed to
        // animationAdapter.
        if (pendingDismissals.isEmpty())
            return false;
        try {
            // Marks a delete as running; onResume sets it back to false.
            deleteInProgress = true;

            // A thrown exception ends the loop early, so the remaining positions are not
            // dismissed, yet they are still cleared below.
            for (Iterator iterator = pendingDismissals.iterator(); iterator.hasNext(); )
                animationAdapter.dismiss(((Integer) iterator.next()).intValue());

        } catch (Exception exception) {
            // failures while dismissing are ignored
        }
        pendingDismissals.clear();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause, queued dismissals are run, and any pending delete is committed at once instead
        // of waiting for the timer.
        flushPendingDismissals();
        dismissUndo();
    }

    final void dismissUndo() {
        // Cancelling the timer first stops the posted runnable from firing after the pending list
        // is handled here. The snackbar is then closed, since clearPendingDeletes would now do
        // nothing.
        handler.removeCallbacks(commitDeletesRunnable);
        commitDeletes();
        if (undoSnackbar != null)
            undoSnackbar.dismiss();
    }

    /**
     * Deletes the pending items and counts those that fail. One gives a singular toast and more
     * give a plural one, each followed by a reload. Afterwards pendingDeletes is null, so later
     * calls do nothing.
     */
    final void commitDeletes() {
        if (pendingDeletes != null) {
            int notDeleted = 0;
            Iterator iterator = pendingDeletes.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // Each model for which deleteModel returns false is counted, so two failures out
                // of five give the plural toast.
                if (!adapter.deleteModel((Model) item))
                    ++notDeleted;
            }
            if (notDeleted == 1) {
                Toast.makeText(getActivity(), Translations.getLabel(R.string.txt_unable_delete_customer), Toast.LENGTH_LONG).show();
                adapter.reload();
            } else if (notDeleted > 1) {
                Toast.makeText(getActivity(), Translations.getLabel(R.string.txt_unable_delete_customers), Toast.LENGTH_LONG).show();
                adapter.reload();
            }
            pendingDeletes.clear();
            pendingDeletes = null;
        }
    }

    /**
     * Called from setupListView each time the view is created; the result is kept in adapter.
     */
    public abstract BaseListAdapter createAdapter();
}
