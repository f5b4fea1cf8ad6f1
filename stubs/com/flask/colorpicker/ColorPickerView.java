/*
 * Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker), which is not
 * served here. It keeps the API the app calls; instead of a colour wheel the dialog has red,
 * green and blue sliders with a preview.
 */
package com.flask.colorpicker;

/**
 * Only the wheel styles of the picker view are used by the app.
 */
public class ColorPickerView {

    private ColorPickerView() {
    }

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
