package com.tallavia.orderpad.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.tallavia.orderpad.R;
import com.tallavia.orderpad.models.HelpPage;

/**
 * One help page: title, HTML text and an optional image for the HelpPage row at its position.
 */
public class HelpPageFragment extends android.support.v4.app.Fragment implements BackHandler {
    @Bind(R.id.tv_title) TextView title;
    @Bind(R.id.tv_text) TextView text;
    @Bind(R.id.iv_image) ImageView image;

    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The position is saved under "_id" and read back in onActivityCreated(). A restored -1
        // means none was saved, and loadPage then does nothing.
        outState.putInt("_id", position);
    }

    // Loads corresponding page of help depending on the RECEIVED position.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("_id", -1);
            loadPage(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPage(position);
    }

    // Loads page from DB, depending on the RECEIVED position.
    public void loadPage(int position) {
        // Negative positions are ignored and leave the stored position unchanged.
        if (position >= 0) {
            this.position = position;
            HelpPage page = new Select().from(HelpPage.class).where("position = ?", this.position).executeSingle();

            // Views change only when isAdded() is true and a row exists for the position. Otherwise
            // they keep their previous content.
            if (isAdded() && page != null) {
                title.setText(page.getTitle());
                text.setText(Html.fromHtml(page.getText()));

                // A null or empty image path starts no load.
                if (!TextUtils.isEmpty(page.getImage())) {
                    // Load image in a separate thread.
                    new ImageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, page.getImage());
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
