/*
 * An empty final class with no state or behaviour.
 */
package com.lorvilia.mobikul.handler;

public final class StubHandler {
}
