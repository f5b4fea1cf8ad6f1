package com.lorvilia.mobikul.constants;

import java.util.regex.Pattern;

/**
 * Constants shared by several screens.
 */
public final class AppConstants {

    /**
     * Pattern of a valid e-mail address, see {@link EmailPatterns#EMAIL_ADDRESS}.
     */
    public static final Pattern EMAIL_PATTERN = EmailPatterns.EMAIL_ADDRESS;

    private AppConstants() {
    }
}
