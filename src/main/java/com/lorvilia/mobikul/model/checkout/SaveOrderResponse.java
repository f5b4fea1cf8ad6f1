/*
 * Carries only what BaseModel holds, so it parcels no fields of its own. writeToParcel defers to
 * writeBaseToParcel, and the Parcel constructor defers to super(in), whose read order must mirror
 * that write.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to placing the order. Parcelled to the order-placed screen.
 */
public class SaveOrderResponse extends BaseModel implements Parcelable {

    public static final Creator<SaveOrderResponse> CREATOR = new Creator<SaveOrderResponse>() {
        @Override
        public SaveOrderResponse createFromParcel(Parcel in) {
            return new SaveOrderResponse(in);
        }

        @Override
        public SaveOrderResponse[] newArray(int size) {
            return new SaveOrderResponse[size];
        }
    };

    public SaveOrderResponse() {
    }

    protected SaveOrderResponse(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeBaseToParcel(dest);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flag mask is zero.
        return 0;
    }
}
