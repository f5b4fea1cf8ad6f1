/*
 * Adds no fields to BaseModel, so it carries only what BaseModel declares.
 */
package com.lorvilia.mobikulmp.model2;

import com.lorvilia.mobikul.model.BaseModel;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class SimpleResponse extends BaseModel {
}
