/*
 * Declares a final class whose body declares no members at all.
 */
package com.lorvilia.mobikul.handler;

public final class EmptyHandlerOne {
}
