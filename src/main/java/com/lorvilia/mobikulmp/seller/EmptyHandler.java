/*
 * Declares an empty final class that has no members at all.
 */
package com.lorvilia.mobikulmp.seller;

public final class EmptyHandler {
}
