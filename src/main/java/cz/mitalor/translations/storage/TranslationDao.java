package cz.mitalor.translations.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cz.mitalor.translations.model.Market;
import cz.mitalor.translations.model.TranslationEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the labels of the current locale (keyed by string resource name) and of the
 * enabled markets (kept in server order).
 */
public class TranslationDao extends SQLiteOpenHelper {

    private static final String DB_NAME = "translations.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE_LABELS = "labels";
    private static final String TABLE_MARKETS = "markets";
    private static final String[] MARKET_COLUMNS = {"locale", "country", "language", "currency",
            "socialNetworks", "ecommerce"};

    public TranslationDao(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LABELS + " (key TEXT PRIMARY KEY, value TEXT)");
        // _id keeps the insertion order, which is the server order
        db.execSQL("CREATE TABLE " + TABLE_MARKETS + " (_id INTEGER PRIMARY KEY, locale TEXT, country TEXT,"
                + " language TEXT, currency TEXT, socialNetworks TEXT, ecommerce INTEGER)");
    }

    /**
     * Everything here can be downloaded again, so an upgrade simply recreates the tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LABELS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MARKETS);
        onCreate(db);
    }

    /**
     * @return the stored label, or null when the key is unknown
     */
    public TranslationEntry getLabel(String key) {
        Cursor cursor = getReadableDatabase().query(TABLE_LABELS, new String[]{"key", "value"}, "key = ?",
                new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? new TranslationEntry(cursor.getString(0), cursor.getString(1)) : null;
        } finally {
            cursor.close();
        }
    }

    public void clearLabels() {
        getWritableDatabase().delete(TABLE_LABELS, null, null);
    }

    /**
     * Inserts or replaces each label by its key, in one transaction.
     */
    public void insertLabels(List<TranslationEntry> labels) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (TranslationEntry entry : labels) {
                db.insertWithOnConflict(TABLE_LABELS, null, entry.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces all stored markets with the given ones, in their order.
     */
    public void saveMarkets(List<Market> markets) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_MARKETS, null, null);
            for (Market market : markets) {
                db.insert(TABLE_MARKETS, null, market.toContentValues());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * @return a new mutable list of all markets in server order
     */
    public List<Market> getMarkets() {
        return queryMarkets(null, null);
    }

    /**
     * @param locale exact dash tag, e.g. cs-CZ
     */
    public Market getMarket(String locale) {
        List<Market> markets = queryMarkets("locale = ?", new String[]{locale});
        return markets.isEmpty() ? null : markets.get(0);
    }

    /**
     * @param language language code, e.g. cs; gives the first market whose locale starts with "cs-"
     */
    public Market getMarketByPartialLocale(String language) {
        List<Market> markets = queryMarkets("locale LIKE ?", new String[]{language + "-%"});
        return markets.isEmpty() ? null : markets.get(0);
    }

    /**
     * True while no market data is stored yet.
     */
    public boolean needsFullDownload() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_MARKETS) == 0;
    }

    private List<Market> queryMarkets(String selection, String[] selectionArgs) {
        List<Market> markets = new ArrayList<Market>();
        Cursor cursor = getReadableDatabase().query(TABLE_MARKETS, MARKET_COLUMNS, selection, selectionArgs,
                null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                // Market takes country before language
                Market market = new Market(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                market.setCurrency(cursor.getString(3));
                market.setSocialNetworks(cursor.getString(4));
                market.setEcommerce(cursor.getInt(5) == 1);
                markets.add(market);
            }
        } finally {
            cursor.close();
        }
        return markets;
    }
}
