/*
 * Sends add-to-cart requests that were saved in the local CART_OFFLINE table while offline, once
 * the device has a network. doInBackground runs syncOfflineCart, which reads the stored rows and
 * passes each one to ApiRequests.addToCart2 on the IO scheduler. Each response is handled on the
 * main thread, where the matching row is deleted and the session quote id and the activity's cart
 * count may be updated. The context must be a BaseActivity, because the response handler casts it
 * to update the cart count.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <h1>CartSyncTask class</h1>
 * AsyncTask to sync offline cart with server.
 */
public final class CartSyncTask extends AsyncTask {

    /**
     * Activity context.
     */
    private Context context;
    /**
     * DbHelper reference
     */
    private AppDatabaseHelper dbHelper;

    /**
     * constructor for CartSyncTask.
     *
     * @param context Activity context.
     */
    public CartSyncTask(Context context) {
        this.context = context;
        // The helper is built from the same context, so rows are read from and deleted in the
        // database it opens.
        this.dbHelper = new AppDatabaseHelper(context);
    }

    /**
     * helper method to keep sync carts
     */
    private Void syncOfflineCart() {
        // With no network the method returns null at once and leaves every stored row for a later
        // run.
        if (NetworkErrorHandler.isNetworkAvailable(context)) {
            Cursor cursor = null;
            try {
                final SQLiteDatabase db = dbHelper.getReadableDatabase();
                cursor = db.rawQuery("SELECT storeId, productId, qty, params, relatedProducts, quoteId, customerToken, productName FROM CART_OFFLINE", null);
                // On an empty table moveToFirst returns false, so the first column read throws;
                // the outer catch prints it and no request is sent.
                cursor.moveToFirst();
                do {
                    final int storeId = cursor.getInt(cursor.getColumnIndex("storeId"));
                    final int productId = cursor.getInt(cursor.getColumnIndex("productId"));
                    final int qty = cursor.getInt(cursor.getColumnIndex("qty"));
                    // params and relatedProducts are stored as JSON text; text that does not parse
                    // throws here, and the outer catch ends the loop, so rows after it are not
                    // sent in this run.
                    final JSONObject params = new JSONObject(cursor.getString(cursor.getColumnIndex("params")));
                    final JSONArray relatedProducts = new JSONArray(cursor.getString(cursor.getColumnIndex("relatedProducts")));
                    final int quoteId = cursor.getInt(cursor.getColumnIndex("quoteId"));
                    final String customerToken = cursor.getString(cursor.getColumnIndex("customerToken"));
                    final List<MultipartBody.Part> customOptions = null;

                    // The request is only subscribed here; the loop goes on to the next row
                    // without waiting, so responses can arrive in any order after the loop has
                    // finished.
                    ApiRequests.addToCart2(storeId, productId, qty, params, relatedProducts, quoteId, customerToken, customOptions)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber(context) {
                                @Override
                                public final void onNext(Object o) {
                                    ProductAddToCartResponse response = (ProductAddToCartResponse) o;
                                    super.onNext(response);
                                    // remove the synced entry from the offline cart
                                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                                    try {
                                        // The row is looked up again by its stored values, not by
                                        // the outer cursor, which the finally block may already
                                        // have closed when this response arrives; only the first
                                        // matching id is deleted, so two identical rows need two
                                        // responses to clear.
                                        Cursor idCursor = writableDatabase.rawQuery("SELECT id FROM CART_OFFLINE WHERE storeId = ? AND productId = ? AND params = ? AND relatedProducts = ? AND quoteId = ? AND customerToken = ?",
                                                new String[]{String.valueOf(storeId), String.valueOf(productId), params.toString(), relatedProducts.toString(), String.valueOf(quoteId), String.valueOf(customerToken)});
                                        if (idCursor.getCount() != 0) {
                                            idCursor.moveToFirst();
                                            int id = idCursor.getInt(0);
                                            if (id > 0) {
                                                writableDatabase.delete("CART_OFFLINE", "id LIKE ?", new String[]{String.valueOf(id)});
                                            }
                                        }
                                        idCursor.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The row was deleted above whatever this flag says; only the
                                    // session and cart count updates depend on it.
                                    if (response.isSuccess()) {
                                        // The returned quote id is stored only for a guest row
                                        // when the session also has no quote and no token, e.g.
                                        // quoteId 0, token "" and session quote 0 with token ""
                                        // stores response.getQuoteId().
                                        if ((quoteId == 0 && customerToken.isEmpty() && SessionHelper.getQuoteId(context) == 0 && SessionHelper.getCustomerToken(context).isEmpty())) {
                                            SessionHelper.setQuoteId(context, response.getQuoteId());
                                        }

                                        // A count of 0 leaves the displayed cart count as it was.
                                        if (response.getCartCount() > 0) {
                                            ((BaseActivity) context).updateCartCount(response.getCartCount());
                                        }
                                    }
                                }

                                @Override
                                public final void onError(Throwable e) {
                                    // On error the row is not deleted, so a later run sends it
                                    // again.
                                    super.onError(e);
                                }
                            });
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This runs once the loop has queued every request, before their responses come
                // back.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params passed to execute are ignored, and the result is always null.
        return syncOfflineCart();
    }
}
