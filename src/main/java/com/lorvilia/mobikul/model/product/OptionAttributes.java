/*
 * Describes one configurable attribute: id, code, label, swatch type, a preview-update flag and
 * its AttributeOption list. It is Parcelable so it can travel inside ConfigurableData's typed
 * list. Its own options travel the same way, through AttributeOption.CREATOR.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A configurable attribute with its options.
 */
public class OptionAttributes implements Parcelable {

    public static final Creator<OptionAttributes> CREATOR = new Creator<OptionAttributes>() {
        @Override
        public OptionAttributes createFromParcel(Parcel in) {
            return new OptionAttributes(in);
        }

        @Override
        public OptionAttributes[] newArray(int size) {
            return new OptionAttributes[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("swatchType")
    @Expose
    private String swatchType;
    /**
     * Left false when the JSON does not carry the key.
     */
    @SerializedName("updateProductPreviewImage")
    @Expose
    private boolean updateProductPreviewImage;
    @SerializedName("options")
    @Expose
    private List<AttributeOption> options;

    public OptionAttributes() {
    }

    /**
     * Must read in the order writeToParcel writes: four strings, one byte, then the list. The four
     * strings would not fail if reordered; they would swap values.
     */
    protected OptionAttributes(Parcel in) {
        id = in.readString();
        code = in.readString();
        label = in.readString();
        swatchType = in.readString();
        // The flag travels as a byte: true is written as 1 and reads back as true because 1 != 0.
        // Any nonzero byte would also read as true.
        updateProductPreviewImage = in.readByte() != 0;
        // Each element is rebuilt through AttributeOption.CREATOR; a list written as null comes
        // back null.
        options = in.createTypedArrayList(AttributeOption.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(swatchType);
        // Writes 1 for true and 0 for false, matching the != 0 test on the read side.
        dest.writeByte((byte) (updateProductPreviewImage ? 1 : 0));
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getSwatchType() {
        return swatchType;
    }

    public boolean getUpdateProductPreviewImage() {
        return updateProductPreviewImage;
    }

    public List<AttributeOption> getOptions() {
        return options;
    }
}
