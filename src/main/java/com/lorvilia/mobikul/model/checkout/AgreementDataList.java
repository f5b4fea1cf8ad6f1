/*
 * One checkout agreement entry: checkbox text, content text and an integer mode, filled by Gson
 * from the matching JSON keys and carried between components through a Parcel. The only declared
 * constructor is the protected Parcel one, so outside code gets instances from Gson or from
 * CREATOR.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgreementDataList implements Parcelable {

    public static final Parcelable.Creator<AgreementDataList> CREATOR = new Parcelable.Creator<AgreementDataList>() {
        @Override
        public AgreementDataList createFromParcel(Parcel in) {
            return new AgreementDataList(in);
        }

        @Override
        public AgreementDataList[] newArray(int size) {
            return new AgreementDataList[size];
        }
    };

    @Expose
    @SerializedName("checkboxText")
    private String checkboxText;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("mode")
    private int mode;

    /**
     * Reads checkboxText, content and mode in the order writeToParcel writes them; the two methods
     * must change together.
     */
    protected AgreementDataList(Parcel in) {
        checkboxText = in.readString();
        content = in.readString();
        mode = in.readInt();

    }

    public String getCheckboxText() {
        return checkboxText;
    }

    public void setCheckboxText(String checkboxText) {
        this.checkboxText = checkboxText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Parcel writes a null string as a null marker, and the reader gets null back, so missing
     * texts survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkboxText);
        dest.writeString(content);
        dest.writeInt(mode);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
