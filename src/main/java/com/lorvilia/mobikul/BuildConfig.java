package com.lorvilia.mobikul;

/**
 * Build constants (the Android build normally generates this class).
 */
public final class BuildConfig {

    /**
     * Whether this is a debug build; false for release builds.
     */
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
