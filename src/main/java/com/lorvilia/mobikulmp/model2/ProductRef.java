/*
 * Gson model that adds a single productId string to the BaseModel fields.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public final class ProductRef extends BaseModel {
    @SerializedName("productId")
    @Expose
    public String productId;
}
