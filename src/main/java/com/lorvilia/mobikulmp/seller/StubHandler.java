/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvilia.mobikulmp.seller;

public final class StubHandler {
}
