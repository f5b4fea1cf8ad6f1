/*
 * Holds two constant string arrays as interface fields: one app code and four payment method
 * codes.
 */
package com.lorvilia.mobikul.constants;

public interface PaymentCodes {
    String[] appCodes = {"sampleshop_android"};
    String[] paymentMethods = {"cashondelivery", "banktransfer", "checkmo", "mpmoipcc"};
}
