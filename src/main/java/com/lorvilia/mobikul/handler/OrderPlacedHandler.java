/*
 * Holder type with no members; OrderPlacedHandler$1 keeps a reference to it.
 */
package com.lorvilia.mobikul.handler;

public final class OrderPlacedHandler {
}
