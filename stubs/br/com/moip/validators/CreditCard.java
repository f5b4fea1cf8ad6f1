/*
 * Stand-in for the credit-card class of the Moip card-validation SDK, which is not on the
 * build's classpath. Only what the app uses: the brand is told from the number's prefix.
 */
package br.com.moip.validators;

import br.com.moip.creditcard.Brands;

public class CreditCard {

    private final String number;

    public CreditCard(String number) {
        // Spaces and dashes are ignored, as typed card numbers often contain them.
        this.number = number == null ? null : number.replaceAll("[\\s-]", "");
    }

    public String getNumber() {
        return number;
    }

    public Brands getBrand() {
        if (number == null || !number.matches("\\d+")) {
            return Brands.UNKNOWN;
        }
        if (number.matches("^(401178|401179|431274|438935|451416|457393|457631|457632|504175|506699|5067\\d{2}|509\\d{3}|627780|636297|636368|6500\\d{2}|6504\\d{2}|6505\\d{2}|6507\\d{2}|6509\\d{2}|6516\\d{2}|6550\\d{2}).*")) {
            return Brands.ELO;
        }
        if (number.matches("^(606282|3841).*")) {
            return Brands.HIPERCARD;
        }
        if (number.matches("^4.*")) {
            return Brands.VISA;
        }
        if (number.matches("^(5[1-5]|2[2-7]).*")) {
            return Brands.MASTERCARD;
        }
        if (number.matches("^3[47].*")) {
            return Brands.AMEX;
        }
        if (number.matches("^3(0[0-5]|[68]).*")) {
            return Brands.DINERS;
        }
        return Brands.UNKNOWN;
    }
}
