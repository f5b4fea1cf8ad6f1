package com.lorvilia.mobikul.handler;

/**
 * Handler variable of a review row (item_review). Declares no fields or methods: the row binding
 * only checks that a handler is set and opens the review screen itself.
 */
public final class ReviewHandler {
}
