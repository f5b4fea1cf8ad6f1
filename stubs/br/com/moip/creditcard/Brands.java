/*
 * Stand-in for the card brand enum of the Moip card-validation SDK, which is not on the build's
 * classpath. Only what the app uses.
 */
package br.com.moip.creditcard;

public enum Brands {
    VISA,
    MASTERCARD,
    AMEX,
    DINERS,
    ELO,
    HIPERCARD,
    UNKNOWN
}
