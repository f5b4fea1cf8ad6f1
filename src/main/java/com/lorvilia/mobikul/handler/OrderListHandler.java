package com.lorvilia.mobikul.handler;

/**
 * Handler variable of an order row (item_order). Declares no fields or methods: the row binding
 * only checks that a handler is set and opens the order detail screen itself.
 */
public final class OrderListHandler {
}
