/*
 * Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker), which is not
 * served here. It keeps the API the app calls; instead of a colour wheel the dialog has red,
 * green and blue sliders with a preview.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Told which colour was chosen when the dialog's positive button is pressed.
 */
public interface ColorPickerClickListener {

    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
