package com.lorvilia.mobikulmp.connection;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.model.OrderStatusItem;
import com.lorvilia.mobikulmp.model.ReviewListResponse;
import com.lorvilia.mobikulmp.model.SellerBanner;
import com.lorvilia.mobikulmp.model2.OrderListResponse;
import com.lorvilia.mobikulmp.model2.ProductFormData;
import com.lorvilia.mobikulmp.model2.SellerOrderDetailResponse;
import com.lorvilia.mobikulmp.model2.TransactionListResponse;

import retrofit2.Callback;

/**
 * Marketplace requests that need the session's store and customer: each method reads them from
 * the session, sends the request and hands the reply to the given callback.
 */
public final class MpProductApi {

    private MpProductApi() {
    }

    private static MpApiInterface api() {
        return ApiClient.getClient().create(MpApiInterface.class);
    }

    /**
     * Sellers whose name matches searchQuery (all sellers for an empty query).
     */
    public static void getSellerList(Context context, String searchQuery, Callback<SellerBanner> callback) {
        api().getSellerList(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context),
                searchQuery, DeviceHelper.getScreenWidth()).enqueue(callback);
    }

    /**
     * One page of the seller's orders, filtered by the filter's order number (title), date range
     * (description = from, comment = to) and status.
     */
    public static void getSellerOrders(Context context, OrderStatusItem filter, int pageNumber,
                                       Callback<OrderListResponse> callback) {
        api().getSellerOrderList(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context),
                pageNumber, filter.title, filter.description, filter.comment, filter.getStatusCode())
                .enqueue(callback);
    }

    public static void getSellerOrderDetail(Context context, String incrementId,
                                            Callback<SellerOrderDetailResponse> callback) {
        api().getSellerOrderDetails(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context),
                incrementId).enqueue(callback);
    }

    public static void getTransactions(Context context, int pageNumber, String fromDate, String toDate,
                                       String transactionType, Callback<TransactionListResponse> callback) {
        api().getTransactionList(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context),
                pageNumber, fromDate, toDate, transactionType).enqueue(callback);
    }

    /**
     * The product form; productId null (add mode) asks for an empty form.
     */
    public static void getProduct(Context context, String productId, Callback<ProductFormData> callback) {
        api().getProductFormData(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context),
                productId != null ? productId : "").enqueue(callback);
    }

    public static void getSellerReviews(Context context, int sellerId, int pageNumber,
                                        Callback<ReviewListResponse> callback) {
        api().getSellerReviewList(SessionHelper.getStoreId(context), sellerId, pageNumber).enqueue(callback);
    }
}
