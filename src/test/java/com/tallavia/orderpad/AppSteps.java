package com.tallavia.orderpad;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.tallavia.orderpad.activities.CountryActivity;
import com.tallavia.orderpad.activities.LoginActivity;
import com.tallavia.orderpad.activities.MainActivity;

import cz.mitalor.translations.model.Market;

/** Steps a user takes, as taps and typing on the app's screens. */
public class AppSteps {

    public static final String NUMBER = "1001";
    public static final String PASSWORD = "secret1";

    /** From the start: waits for the market list and picks the market of the given locale. */
    public static Screen chooseMarket(String locale) {
        Screen screen = Screen.launch().waitFor(CountryActivity.class);
        ListView list = screen.view(R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Market && ((Market) item).getLocale().equals(locale)) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return screen.waitFor(LoginActivity.class);
            }
        }
        throw new AssertionError("No market " + locale + " on\n" + screen.describe());
    }

    /** Types the number and password on the login screen and taps the login button. */
    public static Screen submitLogin(Screen screen, String number, String password) {
        return screen.type(R.id.et_user, number).type(R.id.et_password, password).tap(R.id.b_login);
    }

    /** Taps a row of the main screen's drawer: 1 My orders, 2 Sent orders, 3 Customers, 4 Help, 5 Logout. */
    public static Screen drawer(Screen screen, int position) {
        ListView list = screen.view(R.id.navigation_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return screen.settle(700);
    }

    /** From the start to the main screen as the Czech consultant of the stand-in server's data. */
    public static Screen logIn() {
        return submitLogin(chooseMarket("cs-CZ"), NUMBER, PASSWORD).waitFor(MainActivity.class);
    }
}
