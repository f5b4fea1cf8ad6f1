package com.lorvilia.mobikul.moiphelper.model;

/**
 * Card data typed on the card payment form (Moip), checked by MoipValidator and sent with the
 * order review request.
 */
public class CardPaymentData {

    /**
     * Name printed on the card.
     */
    public String cardholderName;

    /**
     * Card number as typed.
     */
    public String cardNumber;

    /**
     * Brand name of the card (see MoipValidator.detectCardType).
     */
    public String cardType;

    /**
     * CPF (Brazilian tax number) of the card holder.
     */
    public String cpf;

    /**
     * Security code of the card.
     */
    public String cvv;

    /**
     * Expiry month.
     */
    public String month;

    /**
     * Expiry year.
     */
    public String year;

    /**
     * Chosen number of instalments.
     */
    public String plot;
}
