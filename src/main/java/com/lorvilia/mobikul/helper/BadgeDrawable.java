package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.lorvilia.mobikul.R;

/**
 * Drawable which draws a count badge.
 */
final class BadgeDrawable extends Drawable {

    /**
     * Paints for different background, text, etc.
     */
    private final Paint badgePaint;
    private final Paint backgroundPaint;
    private final Paint textPaint;

    /**
     * Rectangular region which encloses the text displayed in the badge.
     */
    private final Rect textBounds = new Rect();

    /**
     * Actual text to be drawn on the badge.
     */
    private String text = "";

    /**
     * Whether this badge should be visible.
     */
    private boolean visible;

    /**
     * Construct a new drawable with assigned parameters.
     * @param context Context to extract resources from the caller.
     */
    public BadgeDrawable(Context context) {
        float textSize = context.getResources().getDimension(R.dimen.badge_text_size);

        // Fill paint for the badge circle.
        badgePaint = new Paint();
        badgePaint.setColor(ContextCompat.getColor(context.getApplicationContext(),
                R.color.badge_background_color));
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context.getApplicationContext(),
                R.color.background_color));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        // visible starts false, so nothing is drawn until setCount is called with something other
        // than "0".
        if (!visible) {
            return;
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // The radius is a quarter of the larger side. For 48x48 bounds the radius is 12 and the
        // center is (40, 7), so the badge sits top-right and can extend past the bounds.
        float radius = ((Math.max(width, height) / 2) / 2);
        float centerX = (width - radius - 1) + 5;
        float centerY = radius - 5;

        if (text.length() <= 2) {
            // Draw badge circle.
            canvas.drawCircle(centerX, centerY, (int)(radius + 7.5), backgroundPaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 5.5), badgePaint);
        } else {
            // Draw a larger badge circle for longer counts.
            canvas.drawCircle(centerX, centerY, (int)(radius + 8.5), backgroundPaint);
            canvas.drawCircle(centerX, centerY, (int) (radius + 6.5), badgePaint);
        }

        // Draw badge count text inside the circle.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        // Adding half the text height lowers the baseline so the digits sit vertically centered on
        // centerY.
        float textY = centerY + (textHeight / 2f);
        // More than two characters always shows "99+", whatever the count.
        if (text.length() > 2) {
            canvas.drawText("99+", centerX, textY, textPaint);
        } else {
            canvas.drawText(text, centerX, textY, textPaint);
        }
    }

    /**
     * Set the number being displayed in the center of the badge.
     * @param count The number to display.
     */
    public void setCount(String count) {
        this.text = count;
        // Only the exact string "0" hides the badge. "00" stays visible, and a null count throws.
        visible = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }

    // No-op overrides.
    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(ColorFilter cf) {}
    @Override public int getOpacity() { return 0; }
}
