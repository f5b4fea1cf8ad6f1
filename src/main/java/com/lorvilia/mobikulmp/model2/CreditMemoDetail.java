/*
 * Holds a credit memo form as parsed by Gson from a server response: label strings for each
 * section, the order's amounts and addresses as preformatted strings, and the list of
 * CreditMemoItem rows. The fields without Gson annotations hold what the user enters locally,
 * starting from an empty comment, "0" for each refund amount and false for each flag. itemsToJson
 * turns each row's locally chosen quantity and stock choice into the per-item JSON object the
 * caller sends back. For that reason it should only be called once the user has finished editing
 * the rows.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreditMemoDetail extends BaseModel {
    @SerializedName("paidAmountHeading")
    @Expose
    public String paidAmountHeading;
    @SerializedName("itemsRefundHeading")
    @Expose
    public String itemsRefundHeading;
    @SerializedName("refundAmountHeading")
    @Expose
    public String refundAmountHeading;
    @SerializedName("customerNameHeading")
    @Expose
    public String customerNameHeading;
    @SerializedName("adjustmentFeeHeading")
    @Expose
    public String adjustmentFeeHeading;
    @SerializedName("customerEmailHeading")
    @Expose
    public String customerEmailHeading;
    @SerializedName("paymentMethodHeading")
    @Expose
    public String paymentMethodHeading;
    @SerializedName("refundShippingHeading")
    @Expose
    public String refundShippingHeading;
    @SerializedName("appendCommentsHeading")
    @Expose
    public String appendCommentsHeading;
    @SerializedName("shippingAmountHeading")
    @Expose
    public String shippingAmountHeading;
    @SerializedName("shippingRefundHeading")
    @Expose
    public String shippingRefundHeading;
    @SerializedName("billingAddressHeading")
    @Expose
    public String billingAddressHeading;
    @SerializedName("shippingMethodHeading")
    @Expose
    public String shippingMethodHeading;
    @SerializedName("shippingAddressHeading")
    @Expose
    public String shippingAddressHeading;
    @SerializedName("orderGrandTotalHeading")
    @Expose
    public String orderGrandTotalHeading;
    /**
     * The only server value here read as a boolean; it stays false when the key is absent from the
     * response.
     */
    @SerializedName("refundOnlineEnableFlag")
    @Expose
    public boolean refundOnlineEnableFlag;
    @SerializedName("adjustmentRefundHeading")
    @Expose
    public String adjustmentRefundHeading;
    @SerializedName("creditMemoCommentHeading")
    @Expose
    public String creditMemoCommentHeading;
    @SerializedName("visibleOnFrontendHeading")
    @Expose
    public String visibleOnFrontendHeading;

    @SerializedName("refundOnlineButtonHeading")
    @Expose
    public String refundOnlineButtonHeading;
    @SerializedName("refundOfflineButtonHeading")
    @Expose
    public String refundOfflineButtonHeading;

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("totalTax")
    @Expose
    public String totalTax;
    @SerializedName("discount")
    @Expose
    public String discount;
    @SerializedName("subTotal")
    @Expose
    public String subTotal;
    @SerializedName("orderDate")
    @Expose
    public String orderDate;
    @SerializedName("invoiceId")
    @Expose
    public String invoiceId;
    @SerializedName("paidAmount")
    @Expose
    public String paidAmount;
    @SerializedName("subHeading")
    @Expose
    public String subHeading;
    @SerializedName("mainHeading")
    @Expose
    public String mainHeading;
    @SerializedName("refundAmount")
    @Expose
    public String refundAmount;
    @SerializedName("customerName")
    @Expose
    public String customerName;
    /**
     * Rows the refund is built from; itemsToJson walks this list, so it must hold a list by the
     * time that method is called.
     */
    @SerializedName("itemList")
    @Expose
    public ArrayList<CreditMemoItem> itemList = null;
    @SerializedName("customerEmail")
    @Expose
    public String customerEmail;
    @SerializedName("paymentMethod")
    @Expose
    public String paymentMethod;
    @SerializedName("shippingAmount")
    @Expose
    public String shippingAmount;
    @SerializedName("shippingRefund")
    @Expose
    public String shippingRefund;
    @SerializedName("billingAddress")
    @Expose
    public String billingAddress;
    @SerializedName("shippingMethod")
    @Expose
    public String shippingMethod;
    @SerializedName("shippingAddress")
    @Expose
    public String shippingAddress;
    @SerializedName("orderGrandTotal")
    @Expose
    public String orderGrandTotal;
    @SerializedName("subtotalHeading")
    @Expose
    public String subtotalHeading;
    @SerializedName("discountHeading")
    @Expose
    public String discountHeading;
    @SerializedName("totalTaxHeading")
    @Expose
    public String totalTaxHeading;
    @SerializedName("orderInfoHeading")
    @Expose
    public String orderInfoHeading;
    @SerializedName("emailCopyHeading")
    @Expose
    public String emailCopyHeading;
    @SerializedName("buyerInfoHeading")
    @Expose
    public String buyerInfoHeading;

    //additional attributes
    public String comments = "";
    /**
     * The three refund amounts are kept as strings, each starting at "0" until changed; nothing in
     * this class parses or adds them.
     */
    public String refundAdjustment = "0";
    public String refundFee = "0";
    public String refundShippingFee = "0";
    /**
     * These flags carry no Expose annotation, so a Gson set to skip fields without it neither
     * reads nor writes them.
     */
    public boolean emailCopy = false;
    public boolean refundOnline = false;
    public boolean returnToStock = false;

    /**
     * Builds one JSON entry per row, keyed by the row's itemId, with the row's quantity string
     * under qty and its backToStock flag under back_to_stock. For example, a row with itemId "12",
     * quantity "2" and backToStock true adds "12": {"qty": "2", "back_to_stock": 1}. Rows sharing
     * an itemId overwrite each other, so the last one wins, and an empty itemList yields an empty
     * object.
     */
    public final JSONObject itemsToJson() {
        JSONObject jsonObject = new JSONObject();

        for (int i = 0; i < itemList.size(); i++) {
            // Each row has its own try, so a row whose put throws is logged and left out while the
            // remaining rows are still added.
            try {
                JSONObject temp = new JSONObject();
                temp.put("qty", itemList.get(i).quantity);
                // Sent as the number 1 or 0 rather than as a JSON boolean.
                temp.put("back_to_stock", ((itemList.get(i).backToStock) ? 1 : 0));
                jsonObject.put(itemList.get(i).itemId, temp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
