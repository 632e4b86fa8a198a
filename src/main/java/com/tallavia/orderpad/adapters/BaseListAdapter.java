/*
 * Holds what the list adapters built on it share: the context, a LayoutInflater taken from it, an
 * ItemToggleListener set later, and the undo row shown after a swipe dismiss.
 */
package com.tallavia.orderpad.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.activeandroid.Model;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.fragments.ItemToggleListener;

/**
 * Base for searchable, selectable lists with swipe-to-undo. Subclasses supply reload, filter,
 * deleteModel and removeModel.
 */
public abstract class BaseListAdapter extends BaseAdapter implements com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.undo.UndoAdapter {

    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Null until setListener is called.
     */
    protected ItemToggleListener listener;

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(ItemToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public View getUndoView(int position, View convertView, ViewGroup viewGroup) {
        // Inflates item_undo only when no recycled view is given; a recycled one is returned as
        // is.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_undo, viewGroup, false);
        }

        return convertView;
    }

    @Override
    public View getUndoClickView(View view) {
        // The whole undo row is the click target that restores the dismissed item.
        return view;
    }

    public abstract void reload();

    public abstract void filter(String filterString);

    public abstract boolean deleteModel(Model listItem);

    public abstract Model removeModel(int position);
}
