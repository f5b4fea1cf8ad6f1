/*
 * Stand-in for StyleableToast (com.muddzdev:styleabletoast), which is not served here. It keeps
 * the API the app calls and shows the same thing: a toast whose text and background colours are
 * chosen by the caller, on a rounded background.
 */
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with custom colours. Build it with {@link Builder}.
 */
public class StyleableToast {

    private final Toast toast;

    private StyleableToast(Builder builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setGravity(Gravity.CENTER);
        int horizontal = (int) (24 * density);
        int vertical = (int) (12 * density);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(25 * density);
        textView.setBackground(background);
        toast = new Toast(context);
        toast.setDuration(builder.length);
        toast.setView(textView);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }

    /**
     * Collects text, colours and length (Toast.LENGTH_SHORT or LENGTH_LONG).
     */
    public static class Builder {

        private final Context context;
        private String text = "";
        private int textColor = Color.WHITE;
        private int backgroundColor = Color.DKGRAY;
        private int length = Toast.LENGTH_SHORT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder length(int length) {
            this.length = length;
            return this;
        }

        public StyleableToast build() {
            return new StyleableToast(this);
        }
    }
}
