/*
 * Declares a final class with no members, so it holds no state or behaviour.
 */
package com.lorvilia.mobikul.handler;

public final class ReviewHandler {
}
