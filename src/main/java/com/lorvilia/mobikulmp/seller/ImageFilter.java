package com.lorvilia.mobikulmp.seller;

/**
 * Delete action of one attribute option row (item_attribute_option). The row asks for
 * confirmation; ImageFilter$1 removes the row whose position is the clicked view's tag, and
 * ImageFilter$2 only closes the dialog.
 */
public final class ImageFilter {
}
