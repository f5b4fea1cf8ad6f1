/*
 * Checks payment and identity inputs given as strings: card number and brand through the Moip
 * CreditCard validator, CVV, expiry month and year, and CPF numbers. Each check returns false on
 * null instead of throwing. Month and year values go through isNumeric before parsing, so
 * Integer.parseInt only ever sees digits.
 */
package com.lorvilia.mobikul.moiphelper.validation;

import br.com.moip.creditcard.Brands;
import br.com.moip.validators.CreditCard;

import java.util.regex.Pattern;

public final class MoipValidator {
    /**
     * Accepts eleven digits, optionally with dots after the third and sixth digit and a hyphen
     * before the last two, e.g. 111.444.777-35 or 11144477735.
     */
    private static Pattern cpfPattern = Pattern.compile("[0-9]{3}\\.?[0-9]{3}\\.?[0-9]{3}\\-?[0-9]{2}");
    /**
     * After the punctuation is stripped, requires exactly eleven digits and rejects one digit
     * repeated eleven times, such as 11111111111, which would otherwise pass both checksums.
     */
    private static Pattern elevenDigitPattern = Pattern.compile("(?=^((?!((([0]{11})|([1]{11})|([2]{11})|([3]{11})|([4]{11})|([5]{11})|([6]{11})|([7]{11})|([8]{11})|([9]{11})))).)*$)([0-9]{11})");

    public static Brands detectCardType(String cardNumber) {
        return new CreditCard(cardNumber).getBrand();
    }

    public static boolean isValidCardNumber(String cardNumber) {
        CreditCard detector = new CreditCard(cardNumber);
        // Requires a brand other than UNKNOWN, and a non-null number made of 13 to 16
        // digits and nothing else.
        return detector.getBrand() != Brands.UNKNOWN && detector.getNumber() != null && detector.getNumber().matches("\\d{13,16}");
    }

    public static boolean isValidCvv(String cvv) {
        return cvv != null && isNumeric(cvv) && (cvv.length() == 3 || cvv.length() == 4);
    }

    /**
     * Accepts "1" to "12" or zero-padded "01" to "09"; "0", "00", "13" and three-character input
     * such as "012" all fail.
     */
    public static boolean isValidMonth(String month) {
        if (month == null) {
            return false;
        }

        if (month.length() == 1 || month.length() == 2) {
            if (isNumeric(month)) {
                int monthInt = Integer.parseInt(month);
                return monthInt > 0 && monthInt <= 12;
            }
        }
        return false;
    }

    /**
     * Any two-digit numeric year "00" to "99" passes, while four-digit years must lie in 1000 to
     * 2999, so "0999" fails.
     */
    public static boolean isValidYear(String year) {
        if (year == null) {
            return false;
        }

        if (year.length() == 2 || year.length() == 4) {
            if (isNumeric(year)) {
                int yearInt = Integer.parseInt(year);

                if (year.length() == 4) {
                    return yearInt >= 1000 && yearInt < 3000;
                } else {
                    return yearInt >= 0 && yearInt <= 99;
                }
            }
        }
        return false;
    }

    /**
     * Only ASCII digits 0-9 count, and an empty string is rejected.
     */
    private static boolean isNumeric(String needle) {
        return needle != null && !needle.isEmpty() && needle.matches("[0-9]+");
    }

    public static boolean isValidCpf(String cpf) {
        if (cpf == null || !cpfPattern.matcher(cpf).matches()) return false;

        cpf = cpf.replaceAll("-|\\.", "");

        if (cpf == null || !elevenDigitPattern.matcher(cpf).matches()) return false;

        int cpfNumberLength = 11;
        int digitLength = 9;
        int cpfInt[] = new int[cpfNumberLength];
        for (int i = 0; i < cpfNumberLength; i++) {
            cpfInt[i] = Character.getNumericValue(cpf.charAt(i));
        }

        // Weights are scaled by 10, so the remainder modulo 11 is the check digit itself
        int sum1 = 0, position = 100;
        // Worked example, 111.444.777-35: the first nine digits weighted 100 down to 20 sum to
        // 1620, and 1620 % 11 is 3, matching the tenth digit.
        for (int i = 0; i < digitLength; i++) {
            sum1 += cpfInt[i] * position;
            position -= 10;
        }
        sum1 = sum1 % 11;
        // A remainder of 10 cannot be a single digit, so it maps to check digit 0.
        sum1 = sum1 == 10 ? 0 : sum1;
        if (sum1 != cpfInt[digitLength]) return false;

        sum1 = 0;
        position = 110;
        // The second pass includes the tenth digit and starts at 110; for the same CPF the sum is
        // 2040, and 2040 % 11 is 5, matching the last digit.
        for (int i = 0; i < digitLength + 1; i++) {
            sum1 += cpfInt[i] * position;
            position -= 10;
        }
        sum1 = sum1 % 11;
        sum1 = sum1 == 10 ? 0 : sum1;
        if (sum1 != cpfInt[digitLength + 1]) return false;

        return true;
    }

}
