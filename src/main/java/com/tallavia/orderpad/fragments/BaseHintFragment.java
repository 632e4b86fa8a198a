/*
 * Shows one-off hint dialogs over a list fragment and records, in private shared preferences,
 * which hints were shown, keyed by tag. showHint inflates layout_hint, renders the HTML text and
 * wires both buttons to listeners built from this fragment and the tag. markHintShown stores true
 * under that tag, and apply() writes it in the background.
 */
package com.tallavia.orderpad.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.tallavia.orderpad.R;

/**
 * Subclasses pick their hints in showHints(), which runs after every onResume().
 */
public abstract class BaseHintFragment extends BaseListFragment {
    AlertDialog dialog;
    protected SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getActivity().getSharedPreferences("com.tallavia.orderpad.PREF", Context.MODE_PRIVATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        showHints();
    }

    public abstract void showHints();

    public void showHint(String hintText, final String tag) {
        // While a dialog is still on screen, a second showHint call is dropped rather than stacked
        // on top of it.
        if(dialog == null || !dialog.isShowing()) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getLayoutInflater().inflate(R.layout.layout_hint, null);
        BaseHintFragment$HintViewHolder holder = new BaseHintFragment$HintViewHolder(this, view);
        holder.tv_hint_text.setText(Html.fromHtml(hintText));
        // Because the dialog is not cancelable, the back key and touches outside it leave it open.
        builder.setCancelable(false);
        builder.setView(view);
        dialog = builder.create();
        holder.b_hint_more.setOnClickListener(new HintMoreListener(this, tag));
        holder.b_hint_ok.setOnClickListener(new HintOkListener(this, tag));
        dialog.show();
        }
    }

    void markHintShown(String tag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(tag, true);
        editor.apply();
    }
}
