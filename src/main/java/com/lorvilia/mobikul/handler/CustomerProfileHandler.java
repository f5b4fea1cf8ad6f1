/*
 * Keeps a public, reassignable reference to the ProductEmailFragment passed at construction.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.fragment2.ProductEmailFragment;

public final class CustomerProfileHandler {

    public ProductEmailFragment profile;

    public CustomerProfileHandler(ProductEmailFragment profile) {
        this.profile = profile;
    }
}
