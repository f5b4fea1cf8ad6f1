/*
 * Describes one category node decoded by Gson: its id, name, active flag, position and level, plus
 * a nested list of the same type, so a whole subtree arrives in one object. It is Parcelable, and
 * the children list is written and read through this class's own CREATOR, which recurses through
 * every level. Setters let code change any field after decoding.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A child category; it may have children of its own.
 */
public class SubCategory implements Parcelable {

    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };

    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("isActive")
    @Expose
    private String isActive;
    /**
     * isActive, position and level are kept as the strings they were decoded as, not as numbers or
     * a boolean.
     */
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("level")
    @Expose
    private String level;
    /**
     * Null when the JSON omits children and empty for an empty array; each element can hold
     * children of its own.
     */
    @SerializedName("children")
    @Expose
    private ArrayList<SubCategory> children;

    public SubCategory() {
    }

    protected SubCategory(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        isActive = in.readString();
        position = in.readString();
        level = in.readString();
        // createTypedArrayList calls SubCategory.CREATOR for each element, which runs this
        // constructor again, so the rebuilt tree is as deep as the one that was written.
        children = in.createTypedArrayList(SubCategory.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(name);
        dest.writeString(isActive);
        dest.writeString(position);
        dest.writeString(level);
        // Each child writes its own children in turn, which mirrors the recursive read.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public ArrayList<SubCategory> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<SubCategory> children) {
        // Stores the reference it is given; the list passed in is not copied.
        this.children = children;
    }
}
