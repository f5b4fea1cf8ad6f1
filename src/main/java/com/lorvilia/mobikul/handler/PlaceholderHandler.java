/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvilia.mobikul.handler;

public final class PlaceholderHandler {
}
