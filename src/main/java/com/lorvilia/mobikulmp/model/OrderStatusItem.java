/*
 * Bindable, parcelable status entry with a title, description, comment and an index into the
 * order_status_code string array. Setters store the value and notify a fixed binding id;
 * getStatusCode resolves the index to its code through the Context. Parceling carries the four
 * data fields but not the Context, so getStatusCode needs an instance built with the public
 * constructor.
 */
package com.lorvilia.mobikulmp.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.youclub.app.R;

@SuppressWarnings({"unused", "DefaultFileTemplate"})

public final class OrderStatusItem extends BaseObservable implements Parcelable {

    private Context context;

    public String title = "";
    public String description = "";
    public String comment = "";
    public int statusIndex;

    public static final Creator<OrderStatusItem> CREATOR = new Creator<OrderStatusItem>() {
        @Override
        public OrderStatusItem createFromParcel(Parcel in) {
            return new OrderStatusItem(in);
        }

        @Override
        public OrderStatusItem[] newArray(int size) {
            return new OrderStatusItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public OrderStatusItem(Context context) {
        this.context = context;
    }

    // Reads in exactly the order writeToParcel writes (title, description, comment, statusIndex);
    // adding a field means changing both methods in step.
    private OrderStatusItem(Parcel in) {
        title = in.readString();
        description = in.readString();
        comment = in.readString();
        statusIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(comment);
        dest.writeInt(statusIndex);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(121);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(138);
    }

    public void setComment(String comment) {
        this.comment = comment;
        notifyPropertyChanged(158);
    }

    // statusIndex must lie within the array: index 0 gives its first entry, and an index past the
    // end throws ArrayIndexOutOfBoundsException.
    public String getStatusCode() {
        return context.getResources().getStringArray(R.array.order_status_code)[statusIndex];
    }

    public void setStatusIndex(int statusIndex) {
        this.statusIndex = statusIndex;
        notifyPropertyChanged(163);
    }
}
