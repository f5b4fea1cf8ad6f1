/*
 * BaseModel response carrying one flag read from the "isPending" key; it stays false when the key
 * is absent.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

@SuppressWarnings("unused")

public final class PendingFlagModel extends BaseModel{

    @SerializedName("isPending")
    @Expose
    public boolean pending;
}
