/*
 * Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper), which is
 * not served here. It keeps the API the app calls; the crop screen has no crop frame to drag: it
 * cuts the centre of the picture to the requested aspect ratio (or keeps it whole) and returns
 * the result as a JPEG file in the cache.
 */
package com.theartofdev.edmodo.cropper;

/**
 * Only the guideline choice of the crop view is used by the app.
 */
public class CropImageView {

    private CropImageView() {
    }

    /**
     * When to show the rule-of-thirds guidelines on the crop frame.
     */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
