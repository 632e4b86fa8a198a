/*
 * Lists the markets from the translations storage as country names separated by divider rows,
 * after dropping the first "en-CC" market. Even positions map to markets and odd positions to
 * dividers, and getCount, getCountry, getItemViewType and getView all rely on this. When two
 * markets share a country code, each row shows its country together with its language so the rows
 * can be told apart.
 */
package com.tallavia.orderpad.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavia.orderpad.R;

import cz.mitalor.translations.LocaleUtils;
import cz.mitalor.translations.Translations;
import cz.mitalor.translations.model.Market;

import java.util.Iterator;
import java.util.List;

public class CountryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List countries;

    public CountryAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        loadCountries();
    }

    public void loadCountries() {
        countries = Translations.getStorage().getMarkets();

        // The loop stops after the first match, so only one "en-CC" entry is removed; the removal
        // edits the list that getMarkets returned.
        for (Iterator iterator = countries.iterator(); iterator.hasNext(); ) {
            if (((Market) iterator.next()).getLocale().equals("en-CC")) {
                iterator.remove();
                break;
            }
        }

        notifyDataSetChanged();
    }

    // Country rows alternate with divider rows.
    @Override
    public int getCount() {
        // n markets give 2n − 1 rows, with no divider after the last: 3 markets give 5 rows, with
        // markets at 0, 2 and 4. An empty list gives 0.
        return countries.size() > 0 ? countries.size() * 2 - 1 : countries.size();
    }

    @Override
    public Object getItem(int position) {
        return getCountry(position);
    }

    public Market getCountry(int position) {
        // Position 4 maps to countries.get(2); odd positions are dividers and yield null.
        if (position % 2 == 0) {
            return (Market) countries.get(position / 2);
        } else {
            return null;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Counts markets whose locale tag yields the same country code, the market itself included, so
     * a count above 1 means another market shares it; markets whose tag throws are skipped.
     */
    private boolean hasDuplicateName(Market market) {
        if (market != null) {
            String country = LocaleUtils.getCountryCodeFromTag(market.getLocale());
            int count = 0;
            for (Market other : (List<Market>) countries) {
                try {
                    if (LocaleUtils.getCountryCodeFromTag(other.getLocale()).equals(country)) {
                        count++;
                    }
                } catch (Exception ignored) {
                }
            }

            if (count > 1) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            TextView tv = (TextView) convertView;

            if (tv == null) {
                tv = (TextView) inflater.inflate(R.layout.country_row, parent, false);
            }

            Market market = getCountry(position);
            if (hasDuplicateName(market)) {
                tv.setText(context.getString(R.string.country_placeholder, market.getCountry(), market.getLanguage()));
            } else {
                tv.setText(market.getCountry());
            }

            return tv;
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.divider_row, parent, false);
            }

            return convertView;
        }
    }
}
