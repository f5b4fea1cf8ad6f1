/*
 * Holds one media entry of a product, including video fields, as parsed by Gson, and can be passed
 * between Android components as a Parcelable. writeToParcel writes all 23 string fields in a fixed
 * order. The Parcel constructor reads them back in that same order, and CREATOR calls it to
 * rebuild the object. Each *_default field is a separate value stored beside its plain
 * counterpart, with no fallback between them. isDisabled interprets the disabled flag, which is
 * stored as a string.
 */
package com.lorvilia.mobikulmp.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MediaEntry implements Parcelable {
    /**
     * Android uses this to rebuild entries from a Parcel and to size arrays of them; it must stay
     * a public static field named CREATOR.
     */
    public static final Creator<MediaEntry> CREATOR = new Creator<MediaEntry>() {
        @Override
        public MediaEntry createFromParcel(Parcel in) {
            return new MediaEntry(in);
        }

        @Override
        public MediaEntry[] newArray(int size) {
            return new MediaEntry[size];
        }
    };
    @SerializedName("value_id")
    @Expose
    String valueId;
    @SerializedName("file")
    @Expose
    public String file;
    @SerializedName("media_type")
    @Expose
    public String mediaType;
    @SerializedName("entity_id")
    @Expose
    private String entityId;
    @SerializedName("label")
    @Expose
    public String label;
    @SerializedName("position")
    @Expose
    private String position;
    /**
     * Starts as "0", so an entry built through the no-argument constructor, as Gson does when one
     * exists, counts as enabled if the JSON lacks the disabled key.
     */
    @SerializedName("disabled")
    @Expose
    public String disabled = "0";
    @SerializedName("label_default")
    @Expose
    private String labelDefault;
    @SerializedName("position_default")
    @Expose
    private String positionDefault;
    @SerializedName("disabled_default")
    @Expose
    private String disabledDefault;
    @SerializedName("video_provider")
    @Expose
    private String videoProvider;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("video_title")
    @Expose
    private String videoTitle;
    @SerializedName("video_description")
    @Expose
    private String videoDescription;
    @SerializedName("video_metadata")
    @Expose
    private String videoMetadata;
    @SerializedName("video_provider_default")
    @Expose
    private String videoProviderDefault;
    @SerializedName("video_url_default")
    @Expose
    private String videoUrlDefault;
    @SerializedName("video_title_default")
    @Expose
    private String videoTitleDefault;
    @SerializedName("video_description_default")
    @Expose
    private String videoDescriptionDefault;
    @SerializedName("video_metadata_default")
    @Expose
    private String videoMetadataDefault;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("path")
    @Expose
    private String path;

    public MediaEntry() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only would shift every later value into the wrong field.
     * readString gives back null where null was written, so null fields survive the round trip.
     */
    protected MediaEntry(Parcel in) {
        valueId = in.readString();
        file = in.readString();
        mediaType = in.readString();
        entityId = in.readString();
        label = in.readString();
        position = in.readString();
        disabled = in.readString();
        labelDefault = in.readString();
        positionDefault = in.readString();
        disabledDefault = in.readString();
        videoProvider = in.readString();
        videoUrl = in.readString();
        videoTitle = in.readString();
        videoDescription = in.readString();
        videoMetadata = in.readString();
        videoProviderDefault = in.readString();
        videoUrlDefault = in.readString();
        videoTitleDefault = in.readString();
        videoDescriptionDefault = in.readString();
        videoMetadataDefault = in.readString();
        url = in.readString();
        id = in.readString();
        path = in.readString();
    }

    /**
     * True only for the exact string "1". Null, "0" or any other text such as "true" counts as
     * enabled.
     */
    public final boolean isDisabled() {
        return disabled != null && disabled.equals("1");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(valueId);
        dest.writeString(file);
        dest.writeString(mediaType);
        dest.writeString(entityId);
        dest.writeString(label);
        dest.writeString(position);
        dest.writeString(disabled);
        dest.writeString(labelDefault);
        dest.writeString(positionDefault);
        dest.writeString(disabledDefault);
        dest.writeString(videoProvider);
        dest.writeString(videoUrl);
        dest.writeString(videoTitle);
        dest.writeString(videoDescription);
        dest.writeString(videoMetadata);
        dest.writeString(videoProviderDefault);
        dest.writeString(videoUrlDefault);
        dest.writeString(videoTitleDefault);
        dest.writeString(videoDescriptionDefault);
        dest.writeString(videoMetadataDefault);
        dest.writeString(url);
        dest.writeString(id);
        dest.writeString(path);
    }
}
