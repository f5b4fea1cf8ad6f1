package com.lorvilia.mobikul.model.customer.order;

import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to a reorder.
 */
public class ReorderResponseData extends BaseModel {
}
