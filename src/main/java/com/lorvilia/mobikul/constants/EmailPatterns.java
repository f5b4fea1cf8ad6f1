package com.lorvilia.mobikul.constants;

import java.util.regex.Pattern;

/**
 * The e-mail address pattern used by the forms. All names stand for the same pattern.
 */
public final class EmailPatterns {

    /**
     * Pattern of a valid e-mail address (the platform's Patterns.EMAIL_ADDRESS).
     */
    public static final Pattern EMAIL_ADDRESS = android.util.Patterns.EMAIL_ADDRESS;

    public static final Pattern EMAIL = EMAIL_ADDRESS;

    public static final Pattern EMAIL_PATTERN = EMAIL_ADDRESS;

    public static final Pattern pattern = EMAIL_ADDRESS;

    private EmailPatterns() {
    }
}
