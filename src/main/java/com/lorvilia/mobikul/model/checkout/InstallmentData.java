/*
 * One installment option whose value and installment count are both kept as the raw strings Gson
 * reads from JSON. No number parsing is done here. It is Parcelable so it can be handed between
 * components.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentData implements Parcelable {

    public static final Parcelable.Creator<InstallmentData> CREATOR = new Parcelable.Creator<InstallmentData>() {
        @Override
        public InstallmentData createFromParcel(Parcel in) {
            return new InstallmentData(in);
        }

        @Override
        public InstallmentData[] newArray(int size) {
            return new InstallmentData[size];
        }
    };

    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("installments")
    private String installments;

    /**
     * Reads value and then installments, matching writeToParcel; both are strings, so a swap in
     * either method would silently exchange the two fields.
     */
    protected InstallmentData(Parcel in) {
        value = in.readString();
        installments = in.readString();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getInstallments() {
        return installments;
    }

    public void setInstallments(String installments) {
        this.installments = installments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(installments);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
