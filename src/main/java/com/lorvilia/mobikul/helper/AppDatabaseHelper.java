/*
 * Caches data for offline use in four SQLite tables: OFFLINE holds raw response strings,
 * NOTIFICATION holds ids, CART_OFFLINE holds cart lines whose quantities merge, and
 * RECENTLY_VIEWED holds product JSON per store and currency. saveOfflineResponse and
 * getOfflineResponse share one mapping from method name to the OFFLINE column that keys a row, so
 * a new method must be added to both switches with the same column. After each insert, if more
 * than 15 recently viewed rows exist for that store and currency, the one with the lowest id is
 * deleted. Some writers close the database, and later calls reopen it through getWritableDatabase
 * or getReadableDatabase.
 */
package com.lorvilia.mobikul.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

public final class AppDatabaseHelper extends SQLiteOpenHelper {

    public AppDatabaseHelper(Context context) {
        // Version 6 is the schema version; opening a database file created with a lower version
        // runs onUpgrade.
        super(context, "notification_database", null, 6);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old and new versions are ignored: every upgrade drops all four tables, losing cached
        // responses, stored notification ids, the offline cart and recent products, and onCreate
        // then rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS OFFLINE");
        db.execSQL("DROP TABLE IF EXISTS NOTIFICATION");
        db.execSQL("DROP TABLE IF EXISTS CART_OFFLINE");
        db.execSQL("DROP TABLE IF EXISTS RECENTLY_VIEWED");
        onCreate(db);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Each row sets methodname and responsedata plus at most one of productid, categoryid,
        // profileurlorpageidentifier or orderid, chosen by the method; methods keyed by name alone
        // leave all four empty.
        db.execSQL("CREATE TABLE OFFLINE(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, methodname VARCHAR, responsedata VARCHAR, productid VARCHAR, categoryid VARCHAR, profileurlorpageidentifier VARCHAR , orderid VARCHAR)");
        // The only column is an integer primary key, so inserting an id already present fails;
        // SQLiteDatabase.insert reports that by returning -1 rather than throwing.
        db.execSQL("CREATE TABLE NOTIFICATION(id INTEGER PRIMARY KEY)");
        // productName is stored but takes no part in matching an existing line in addCartItem.
        db.execSQL("CREATE TABLE CART_OFFLINE(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, storeId INTEGER, productId INTEGER, qty INTEGER, params VARCHAR, relatedProducts VARCHAR, quoteId INTEGER, customerToken VARCHAR, productName VARCHAR ) ");
        // Rows are grouped by storeId and currencyCode; AUTOINCREMENT ids only grow, which
        // trimRecentlyViewed relies on to find the oldest row.
        db.execSQL("CREATE TABLE RECENTLY_VIEWED (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, storeId INTEGER, currencyCode INTEGER, productId INTEGER, productData VARCHAR)");
    }

    /**
     * Upserts one cached response. It finds the row by the key column that belongs to methodName,
     * rewrites responsedata only when the stored text differs, and otherwise inserts a new row. A
     * method name that is not listed matches no case, so nothing is written. For example, saving
     * productPageData with id "42" inserts a row with productid "42". A later call with the same
     * text changes nothing, and a call with new text overwrites it. Errors are printed and
     * swallowed, so the caller never sees a failed write.
     */
    public final void saveOfflineResponse(String methodName, String response, String id) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            switch (methodName) {
                case "mobikulhttp/catalog/homePageData":
                case "mobikulCheckoutGetcartDetails":
                case "mobikulExtrasGetnotificationList":
                case "mobikulCustomerGetwishlistData":
                case "mobikulmpMarketplaceGetlandingpageData":
                case "mobikulmpMarketplaceGetsellerdashboardData":
                case "mobikulmpMarketplaceGetmysoldordersData":
                case "mobikulCustomerGetdashboardData":
                case "mobikulCustomerGetallOrders":
                case "mobikulCustomerGetproReviews":
                case "mobikulCustomerGetaccountinfoData":
                case "mobikulCustomerGetaddrbookData":
                case "mobikulCustomerGetmyDownloads": {
                    // These methods keep a single row per name and ignore id; the name is spliced
                    // into the SQL, but at this point it can only be one of the case labels above.
                    Cursor cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE methodname = \'" + methodName + "\'", null);
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();

                        // Skipping the update when the text is unchanged avoids a database write
                        // for every identical response.
                        if (!cursor.getString(0).equals(response)) {
                            ContentValues cv = new ContentValues();
                            cv.put("responsedata", response);
                            db.update("OFFLINE", cv, "methodname LIKE ?", new String[]{methodName});
                        }
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put("methodname", methodName);
                        cv.put("responsedata", response);
                        db.insert("OFFLINE", null, cv);
                    }
                    cursor.close();
                    return;
                }
                case "mobikulGetCMSPagesData":
                case "mobikulmpMarketplaceGetsellerProfileData": {
                    // CMS pages and seller profiles share the profileurlorpageidentifier column,
                    // and both the lookup and the update go by that value alone, not by method
                    // name.
                    Cursor cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE profileurlorpageidentifier = ?", new String[]{String.valueOf(id)});
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        if (!cursor.getString(0).equals(response)) {
                            ContentValues cv = new ContentValues();
                            cv.put("responsedata", response);
                            db.update("OFFLINE", cv, "profileurlorpageidentifier = ?", new String[]{id});
                        }
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put("methodname", methodName);
                        cv.put("responsedata", response);
                        cv.put("profileurlorpageidentifier", id);
                        db.insert("OFFLINE", null, cv);
                    }
                    cursor.close();
                    return;
                }
                case "mobikulhttp/catalog/categoryProductList": {
                    // Category listings are keyed by categoryid, one row per category.
                    Cursor cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE categoryid = ?", new String[]{String.valueOf(id)});
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        if (!cursor.getString(0).equals(response)) {
                            ContentValues cv = new ContentValues();
                            cv.put("responsedata", response);
                            db.update("OFFLINE", cv, "categoryid LIKE ?", new String[]{id});
                        }
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put("methodname", methodName);
                        cv.put("responsedata", response);
                        cv.put("categoryid", id);
                        db.insert("OFFLINE", null, cv);
                    }
                    cursor.close();
                    return;
                }
                case "mobikulhttp/catalog/productPageData": {
                    // Product pages are keyed by productid, one row per product.
                    Cursor cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE productid = ?", new String[]{String.valueOf(id)});
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        if (!cursor.getString(0).equals(response)) {
                            ContentValues cv = new ContentValues();
                            cv.put("responsedata", response);
                            db.update("OFFLINE", cv, "productid LIKE ?", new String[]{id});
                        }
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put("methodname", methodName);
                        cv.put("responsedata", response);
                        cv.put("productid", id);
                        db.insert("OFFLINE", null, cv);
                    }
                    cursor.close();
                    return;
                }
                case "mobikulCustomerGetorderDetail": {
                    // Order details are keyed by orderid, one row per order.
                    Cursor cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE orderid = ?", new String[]{String.valueOf(id)});
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        if (!cursor.getString(0).equals(response)) {
                            ContentValues cv = new ContentValues();
                            cv.put("responsedata", response);
                            db.update("OFFLINE", cv, "orderid LIKE ?", new String[]{id});
                        }
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put("methodname", methodName);
                        cv.put("responsedata", response);
                        cv.put("orderid", id);
                        db.insert("OFFLINE", null, cv);
                    }
                    cursor.close();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an open cursor over responsedata, found through the same per-method column that
     * saveOfflineResponse writes, or null for a method it does not handle. The cursor is empty
     * when nothing is cached yet. The caller must move it to the first row before reading and must
     * close it afterwards.
     */
    public final Cursor getOfflineResponse(String methodName, String id) {
        SQLiteDatabase db = getWritableDatabase();
        switch (methodName) {
            case "mobikulhttp/catalog/homePageData":
            case "mobikulExtrasGetnotificationList":
            case "mobikulCheckoutGetcartDetails":
            case "mobikulCustomerGetwishlistData":
            case "mobikulCustomerGetdashboardData":
            case "mobikulCustomerGetallOrders":
            case "mobikulCustomerGetproReviews":
            case "mobikulCustomerGetaccountinfoData":
            case "mobikulCustomerGetaddrbookData":
            case "mobikulCustomerGetmyDownloads":
            case "mobikulmpMarketplaceGetlandingpageData":
            case "mobikulmpMarketplaceGetsellerdashboardData":
            case "mobikulmpMarketplaceGetmysoldordersData":
                // As in saveOfflineResponse, the spliced name is always one of the case labels
                // here.
                return db.rawQuery("SELECT responsedata FROM OFFLINE WHERE methodname = \'" + methodName + "\'", null);
            case "mobikulhttp/catalog/productPageData":
                return db.rawQuery("SELECT responsedata FROM OFFLINE WHERE productid = ?", new String[]{String.valueOf(id)});
            case "mobikulhttp/catalog/categoryProductList":
                return db.rawQuery("SELECT responsedata FROM OFFLINE WHERE categoryid = ?", new String[]{String.valueOf(id)});
            case "mobikulGetCMSPagesData":
            case "mobikulmpMarketplaceGetsellerProfileData":
                return db.rawQuery("SELECT responsedata FROM OFFLINE WHERE profileurlorpageidentifier = ?", new String[]{String.valueOf(id)});
            case "mobikulCustomerGetorderDetail":
                return db.rawQuery("SELECT responsedata FROM OFFLINE WHERE orderid = ?", new String[]{String.valueOf(id)});
            default:
                return null;
        }
    }

    /**
     * Stores one notification id and closes the database; because of the primary key, a duplicate
     * id is not added a second time.
     */
    public final void addNotificationId(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        db.insert("NOTIFICATION", null, values);
        db.close();
    }

    /**
     * Collects every stored id as text from column 0; an empty table gives an empty list, never
     * null.
     */
    public final List<String> getNotificationIds() {
        List<String> notificationIds = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM NOTIFICATION";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                notificationIds.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return notificationIds;
    }

    /**
     * Deletes the row with this id, if there is one, then closes the database.
     */
    public final void removeNotificationId(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("NOTIFICATION", "id = ?", new String[]{id});
        db.close();
    }

    /**
     * Merges a cart line. A row that matches store, product, params, related products, quote and
     * customer token has qty added to its quantity; otherwise a new row is inserted. For example,
     * a stored line of 2 plus a call with qty 3 becomes 5. productName takes no part in matching,
     * and any exception is printed and swallowed.
     */
    public final void addCartItem(int storeId, int productId, int qty, String params, String relatedProducts, int quoteId, String customerToken, String productName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String selectQuery = "SELECT qty, id FROM CART_OFFLINE WHERE storeId = ? AND productId = ? AND params = ? AND relatedProducts = ? AND quoteId = ? AND customerToken = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(storeId), String.valueOf(productId), String.valueOf(params), String.valueOf(relatedProducts), String.valueOf(quoteId), String.valueOf(customerToken)});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                //quantity update
                int updatedQty = cursor.getInt(0) + qty;
                // The row's own id aims the update at exactly the matched line rather than at
                // every row sharing its fields.
                int id = cursor.getInt(1);
                ContentValues values = new ContentValues();
                values.put("qty", updatedQty);

                db.update("CART_OFFLINE", values, "id LIKE ?", new String[]{String.valueOf(id)});
            } else {
                ContentValues values = new ContentValues();
                values.put("storeId", storeId);
                values.put("productId", productId);
                values.put("qty", qty);
                values.put("params", params);
                values.put("relatedProducts", relatedProducts);
                values.put("quoteId", quoteId);
                values.put("customerToken", customerToken);
                values.put("productName", productName);
                db.insert("CART_OFFLINE", null, values);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows, not units: two lines with a quantity of 3 each give 2.
     */
    public final long getCartItemCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, "CART_OFFLINE");
    }

    /**
     * Empties the offline cart for every store and customer at once.
     */
    public final void clearCart() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM CART_OFFLINE");
    }

    /*
     * RECENTLY VIEWED PRODUCTS
     * */
    public final void addRecentlyViewed(String storeId, String currencyCode, String productId, String productData) {
        // drop any earlier entry of this product so it is stored again as the newest one
        while (isRecentlyViewed(storeId, currencyCode, productId)) {
            // Deletes this product for the given store and currency only, so one pass clears the
            // match and ends the loop.
            this.getWritableDatabase().delete("RECENTLY_VIEWED", "productId = ? AND storeId = ? AND currencyCode = ?", new String[]{String.valueOf(productId), String.valueOf(storeId), String.valueOf(currencyCode)});
        }
        // Code Storing Data In SQLITE
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("storeId", storeId);
        values.put("currencyCode", currencyCode);
        values.put("productId", productId);
        values.put("productData", productData);
        // The insert gets a higher id than any earlier row, so this product now ranks as the
        // newest.
        db.insert("RECENTLY_VIEWED", null, values);
        // The database is closed here; the size check below reopens it through
        // getWritableDatabase.
        db.close();
        // Each add inserts one row and the trim removes one, so a list of 15 grows to 16 and drops
        // back to 15 by losing its oldest entry. The count is taken by parsing every stored
        // product.
        if (getRecentlyViewedProducts(storeId, currencyCode).size() > 15)
            trimRecentlyViewed(storeId, currencyCode);
    }

    /**
     * Replaces the stored JSON of a product already in the list in place, so its id, and with it
     * its position, stays the same; when the product is absent, nothing is inserted.
     */
    public final void updateRecentlyViewed(String storeId, String currencyCode, String productId, String productData) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM RECENTLY_VIEWED WHERE productId = ? AND storeId = ? AND currencyCode = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(productId), String.valueOf(storeId), String.valueOf(currencyCode)});
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            ContentValues values = new ContentValues();
            values.put("storeId", storeId);
            values.put("currencyCode", currencyCode);
            values.put("productId", productId);
            values.put("productData", productData);
            db.update("RECENTLY_VIEWED", values, "productId = ? AND storeId = ? AND currencyCode = ?", new String[]{String.valueOf(productId), String.valueOf(storeId), String.valueOf(currencyCode)});
        }
        cursor.close();
    }

    /**
     * Reports whether this product is stored for the given store and currency; the SQL already
     * filters by productId, and the loop confirms the text matches before returning true.
     */
    private boolean isRecentlyViewed(String storeId, String currencyCode, String id) {
        boolean flag = false;
        String selectQuery = "SELECT productId FROM RECENTLY_VIEWED WHERE productId = ? AND storeId = ? AND currencyCode = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id), String.valueOf(storeId), String.valueOf(currencyCode)});
        if (db.isOpen() && cursor != null && cursor.moveToFirst())
            do {
                if (id.equals(cursor.getString(0))) {
                    flag = true;
                    break;
                }
            } while (cursor.moveToNext());
        if (cursor != null)
            cursor.close();
        return flag;
    }

    /**
     * Builds the list for one store and currency by parsing each row's JSON with Gson. It walks
     * the cursor from its last row back to its first, so the list is in the reverse of the query's
     * order. A row that fails to parse ends the walk, and the products read up to that point are
     * still returned.
     */
    public final ArrayList<ProductData> getRecentlyViewedProducts(String storeId, String currencyCode) {
        //get all the values from the db & convert to the productData & return the array list.
        ArrayList<ProductData> recentlyViewedProduct = new ArrayList<>();
        try {
            String selectQuery = "SELECT productData FROM RECENTLY_VIEWED WHERE storeId = ? AND currencyCode = ?";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(storeId), String.valueOf(currencyCode)});
            Gson gson = new Gson();
            if (cursor.moveToLast()) {
                do {
                    recentlyViewedProduct.add(gson.fromJson(cursor.getString(0), ProductData.class));
                } while (cursor.moveToPrevious());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recentlyViewedProduct;
    }

    /**
     * Removes the product from every store and currency, not from just one, then closes the
     * database.
     */
    public final void removeRecentlyViewed(String productId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("RECENTLY_VIEWED", "productId = ?", new String[]{productId});
        db.close();
    }

    /**
     * Deletes the single row with the lowest id in this store and currency, which is the earliest
     * one still stored, since re-adding a product gives it a new id.
     */
    private void trimRecentlyViewed(String storeId, String currencyCode) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("RECENTLY_VIEWED", "id = (SELECT MIN(id) FROM RECENTLY_VIEWED WHERE storeId = ? AND currencyCode = ?)", new String[]{String.valueOf(storeId), String.valueOf(currencyCode)});
        db.close();
    }
}
