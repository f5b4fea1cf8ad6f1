package com.lorvilia.mobikulmp.seller;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * This class is used to get call back when user picks a color from the color dialog, and sets the color
 * on the profile model of the {@link com.lorvilia.mobikulmp.activity.SellerProfileEditActivity} screen.
 */

public final class ColorPickListener implements ColorPickerClickListener {

    final SellerProfileImageEditor editor;

    public ColorPickListener(SellerProfileImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int color, Integer[] allColors) {
        // For example, 0xFF3366CC becomes "ff3366cc". Alpha below 0x10 gives fewer than eight
        // digits, and the substring then cuts colour digits.
        String hexColor = Integer.toHexString(color);
        // drops the alpha part of the ARGB hex string
        String mobileHexColor = hexColor.substring(2, hexColor.length());
        // The colour is stored as "#" plus six hex digits, for example "#3366cc".
        editor.activity.binding.getFilterItem()
                .setBackgroundColor("#" + mobileHexColor);
    }
}
