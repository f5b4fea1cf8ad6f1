/*
 * Colours a star icon by a numeric rating string and places it at the start or end of a TextView.
 * Ratings above 3 use colorGood, above 2 colorAvg, and anything else colorBad. For example, "3"
 * gives colorAvg and "2" gives colorBad. A null or empty rating leaves the view untouched, and
 * text that is not a number makes parseDouble throw NumberFormatException.
 */
package com.lorvilia.mobikulmp.helper;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.ViewStyler;
import com.youclub.app.R;

public final class RatingStarHelper extends ViewStyler {

    public static void applyRatingColor(TextView view, String rating) {
        if (rating != null && !rating.isEmpty()) {
            // mutate() gives this view its own drawable state, so the colour filter does not tint
            // the same star shown elsewhere.
            Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.ic_star_wrapper).mutate();
                Double ratingValue = Double.parseDouble(rating);
                if (ratingValue > 3) {
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorGood), PorterDuff.Mode.MULTIPLY));
                } else if (ratingValue > 2) {
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorAvg), PorterDuff.Mode.MULTIPLY));
                } else {
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorBad), PorterDuff.Mode.MULTIPLY));
                }
                // right-to-left layout for Arabic
                if (SellerPreferences.getLanguageCode(view.getContext()).equals("ar")) {
                    // With language code "ar" the star goes in the right-hand slot; every other
                    // code puts it on the left.
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

        }
    }

}
