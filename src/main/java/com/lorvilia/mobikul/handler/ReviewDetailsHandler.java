package com.lorvilia.mobikul.handler;

/**
 * Handler variable of the review details screen (activity_review). Declares no fields or methods:
 * the binding only checks that a handler is set and opens the product page itself.
 */
public final class ReviewDetailsHandler {
}
