/*
 * Gson-mapped order list plus a total count, on top of what BaseModel declares.
 */
package com.lorvilia.mobikulmp.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Response for order list
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public final class OrderListResponse extends BaseModel {

  // Null, not empty, when the orderList key is absent.
  @SerializedName("orderList")
  @Expose
  public List<OrderModel> orderList = null;

  @SerializedName("totalCount")
  @Expose
  public int totalCount;

  // Private with untyped elements, so Gson fills it with generic maps, lists and primitives.
  @SerializedName("orderStatus")
  @Expose
  private List<Object> orderStatus = null;
}
