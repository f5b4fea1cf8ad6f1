/*
 * Represents one top-level drawer category: Gson fills it from the annotated keys, Android copies
 * it through a Parcel, and the expandable recycler view library reads it through ParentListItem.
 * getChildItemList hands that library the same children list that getChildren and setChildren use,
 * so changing that list changes the rows shown under the group. Every group starts collapsed
 * because isInitiallyExpanded returns false.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A top category of the drawer with its children. As a group row of the drawer's expandable list,
 * its child items are the subcategories.
 */
public class CategoriesData implements Parcelable, ParentListItem {

    public static final Creator<CategoriesData> CREATOR = new Creator<CategoriesData>() {
        @Override
        public CategoriesData createFromParcel(Parcel in) {
            return new CategoriesData(in);
        }

        @Override
        public CategoriesData[] newArray(int size) {
            return new CategoriesData[size];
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
    private boolean isActive;
    @SerializedName("position")
    @Expose
    private int position;
    @SerializedName("level")
    @Expose
    private int level;
    @SerializedName("children")
    @Expose
    private ArrayList<SubCategory> children;

    public CategoriesData() {
    }

    protected CategoriesData(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel; any
        // nonzero byte reads as true.
        isActive = in.readByte() != 0;
        position = in.readInt();
        level = in.readInt();
        // Needs SubCategory.CREATOR to rebuild each child; a null children list written by
        // writeTypedList comes back as null, not empty.
        children = in.createTypedArrayList(SubCategory.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(name);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeInt(position);
        dest.writeInt(level);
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

    public boolean getIsActive() {
        return isActive;
    }

    public int getPosition() {
        return position;
    }

    public int getLevel() {
        return level;
    }

    public ArrayList<SubCategory> getChildren() {
        return children;
    }

    /**
     * Replaces the list that getChildItemList returns; an adapter already built on the old list is
     * not told of the change here.
     */
    public void setChildren(ArrayList<SubCategory> children) {
        this.children = children;
    }

    @Override
    public List<?> getChildItemList() {
        return children;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
