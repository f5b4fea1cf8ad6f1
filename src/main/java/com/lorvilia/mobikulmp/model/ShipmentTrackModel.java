/*
 * Empty subclass; it carries only what BaseModel declares.
 */
package com.lorvilia.mobikulmp.model;

import com.lorvilia.mobikul.model.BaseModel;

@SuppressWarnings({"unused", "DefaultFileTemplate"})

public final class ShipmentTrackModel extends BaseModel {

}
