/*
 * Gson fills the exposed lists and the agreement flag from JSON, while selectedShippingMethodCode
 * is local state changed only by its setter. Parcelling writes the base data, then each list, the
 * flag and the selected code in a fixed order, which the Parcel constructor reads back in the same
 * order. getInstallmentValues turns the installment entries into display strings.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shipping step reply: the shipping rates, payment methods, agreements and card installments.
 */
public class ShippingMethodInfoData extends BaseModel implements Parcelable {

    public static final Creator<ShippingMethodInfoData> CREATOR = new Creator<ShippingMethodInfoData>() {
        @Override
        public ShippingMethodInfoData createFromParcel(Parcel in) {
            return new ShippingMethodInfoData(in);
        }

        @Override
        public ShippingMethodInfoData[] newArray(int size) {
            return new ShippingMethodInfoData[size];
        }
    };

    @SerializedName("shippingMethods")
    @Expose
    private List<ShippingMethod> shippingMethods;
    @SerializedName("paymentMethods")
    @Expose
    private List<PaymentMethod> paymentMethods;
    @SerializedName("agreementEnable")
    @Expose
    private boolean agreementEnable;
    @SerializedName("agreementDataList")
    @Expose
    private List<AgreementDataList> agreementDataList;
    @SerializedName("installmentData")
    @Expose
    private List<InstallmentData> installmentData;
    /**
     * Starts as an empty string and has no Gson annotations; it survives parcelling because
     * writeToParcel writes it last.
     */
    private String selectedShippingMethodCode = "";

    public ShippingMethodInfoData() {
    }

    protected ShippingMethodInfoData(Parcel in) {
        super(in);
        // A list that writeTypedList wrote as null comes back as null here, not as an empty list.
        shippingMethods = in.createTypedArrayList(ShippingMethod.CREATOR);
        paymentMethods = in.createTypedArrayList(PaymentMethod.CREATOR);
        // The boolean travels as one byte, 1 for true and 0 for false, matching the write in
        // writeToParcel.
        agreementEnable = in.readByte() != 0;
        agreementDataList = in.createTypedArrayList(AgreementDataList.CREATOR);
        installmentData = in.createTypedArrayList(InstallmentData.CREATOR);
        selectedShippingMethodCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest);
        dest.writeTypedList(shippingMethods);
        dest.writeTypedList(paymentMethods);
        dest.writeByte((byte) (agreementEnable ? 1 : 0));
        dest.writeTypedList(agreementDataList);
        dest.writeTypedList(installmentData);
        dest.writeString(selectedShippingMethodCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public boolean isAgreementEnable() {
        return agreementEnable;
    }

    public List<AgreementDataList> getAgreementDataList() {
        return agreementDataList;
    }

    public List<InstallmentData> getInstallmentData() {
        return installmentData;
    }

    public String getSelectedShippingMethodCode() {
        return selectedShippingMethodCode;
    }

    public void setSelectedShippingMethodCode(String selectedShippingMethodCode) {
        this.selectedShippingMethodCode = selectedShippingMethodCode;
    }

    /**
     * The installment labels for the spinner, one per entry of getInstallmentData, as
     * "installments x value".
     */
    public List<String> getInstallmentValues() {
        List<String> values = new ArrayList<>();
        // When installmentData is null the result is an empty list, never null.
        if (installmentData != null) {
            for (InstallmentData data : installmentData) {
                // Joins whatever the two getters return, so installments 3 and value 10.00 give "3
                // x 10.00".
                values.add(data.getInstallments() + " x " + data.getValue());
            }
        }
        return values;
    }
}
