/*
 * Gson model for the seller dashboard: payout totals, a category chart and sales statistics and
 * location reports for each period, all stored as the strings received, plus review, recent-order
 * and top-selling lists.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;

public final class SellerDashboardData extends BaseModel {
    /**
     * Amounts are kept as strings, so any arithmetic needs parsing first.
     */
    @SerializedName("totalPayout")
    @Expose
    public String totalPayout;

    @SerializedName("remainingAmount")
    @Expose
    public String remainingAmount;

    @SerializedName("categoryChart")
    @Expose
    public String categoryChart;

    @SerializedName("lifetimeSale")
    @Expose
    public String lifetimeSale;

    @SerializedName("dailySalesStats")
    @Expose
    public String dailySalesStats;

    @SerializedName("monthlySalesStats")
    @Expose
    public String monthlySalesStats;

    @SerializedName("weeklySalesStats")
    @Expose
    public String weeklySalesStats;

    @SerializedName("yearlySalesStats")
    @Expose
    public String yearlySalesStats;

    @SerializedName("weeklySalesLocationReport")
    @Expose
    public String weeklySalesLocationReport;

    @SerializedName("monthlySalesLocationReport")
    @Expose
    public String monthlySalesLocationReport;

    @SerializedName("yearlySalesLocationReport")
    @Expose
    public String yearlySalesLocationReport;

    @SerializedName("dailySalesLocationReport")
    @Expose
    public String dailySalesLocationReport;

    /**
     * The three lists stay null when their keys are missing from the response, so callers must
     * check for null before they iterate.
     */
    @SerializedName("reviewList")
    @Expose
    public ArrayList<ProductReview> reviewList = null;

    @SerializedName("recentOrderList")
    @Expose
    public ArrayList<OrderModel> recentOrderList = null;

    @SerializedName("topSellingProducts")
    @Expose
    public ArrayList<DownloadableItem> topSellingProducts = null;
}
