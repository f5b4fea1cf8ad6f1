package com.lorvilia.mobikul.helper;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;

/**
 * Class for handling objects whose style may change based on runtime conditions.
 */
public class ViewStyler {

    /**
     * Sets the background based on the current state of order.
     * @param view          The TextView which will have the order state as its text.
     * @param orderStatus   The order status as a string.
     */
    public static void setOrderStatusStyle(TextView view, String orderStatus) {
        // Unknown statuses and null fall back to btn_style_order_default. Matching ignores case,
        // so "Complete" and "COMPLETE" both map to btn_style_complete.
        Drawable bg = ContextCompat.getDrawable(view.getContext(), R.drawable.btn_style_order_default);
        if (orderStatus != null) {
            switch (orderStatus.toLowerCase()) {
                case "complete":
                    bg = ContextCompat.getDrawable(view.getContext(), R.drawable.btn_style_complete);
                    break;
                case "pending":
                    bg = ContextCompat.getDrawable(view.getContext(), R.drawable.btn_style_pending);
                    break;
                case "processing":
                    bg = ContextCompat.getDrawable(view.getContext(), R.drawable.btn_style_processing);
                    break;
                case "holded":
                    bg = ContextCompat.getDrawable(view.getContext(), R.drawable.btn_style_hold);
                    break;
                case "canceled":
                    bg = ContextCompat.getDrawable(view.getContext(), R.drawable.btn_style_canceled);
                    break;
                case "new":
                    bg = ContextCompat.getDrawable(view.getContext(), R.drawable.btn_style_new);
                    break;
                case "closed":
                    bg = ContextCompat.getDrawable(view.getContext(), R.drawable.btn_style_closed);
                    break;
            }
        }

        // setBackground exists only from API 16, so older devices need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(bg);
        } else {
            view.setBackground(bg);
        }
    }

    /**
     * Highlights a text by bolding and using the colorAccent rather than the
     * textColorPrimary.
     * @param view              The target view to be highlighted.
     * @param enableHighlight   true to highlight, false for removing the highlight.
     */
    public static void setHighlighted(TextView view, boolean enableHighlight) {
        if (enableHighlight) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        } else {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_color_primary));
            view.setTypeface(view.getTypeface(), Typeface.NORMAL);
        }
    }

    /**
     * Set the error and make it visible of the {@link TextInputLayout} based on other parameters.
     * @param textInputLayout   The {@link TextInputLayout} on which the error will be reported.
     * @param message           The error message to be reported.
     *                          Can be null if no error message is received.
     * @param hasError          If true and the message is not null or empty, report the error.
     *                          Otherwise, error will not be displayed if only this value is false.
     */
    public static void setFieldError(TextInputLayout textInputLayout, String message, boolean hasError) {
        // A whitespace-only message is still set, but the error line is disabled. hasError false
        // or a null message clears both.
        if (hasError && (message != null)) {
            textInputLayout.setError(message);
            if (message.trim().isEmpty()) {
                textInputLayout.setErrorEnabled(false);
            } else {
                textInputLayout.setErrorEnabled(true);
            }
        } else {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setError(null);
        }
    }

    /**
     * Loads the HTML resource to the WebView.
     *
     * @param webView The web view to load the HTML.
     * @param htmlData The HTML data to load on the web view.
     */
    public static void loadHtmlContent(WebView webView, String htmlData) {
        // Null leaves whatever the WebView already shows.
        if (htmlData == null) {
            return;
        }
        // The fragment is wrapped in a full XHTML page with linked stylesheets and a std div, so
        // those styles apply to it.
        webView.loadDataWithBaseURL(null,
                "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">"
                        + "<html lang=\"en\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">"
                        + "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + ApiClient.storeUrl("https://shop.example/pub/static/version1501785931/frontend/Magento/luma/en_US/css/styles-l.css") + "\" media=\"all\">\n"
                        + "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + ApiClient.storeUrl("https://shop.example/pub/static/version1501785931/frontend/Magento/luma/en_US/css/styles-m.css") + "\" media=\"all\">"
                        + "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + ApiClient.storeUrl("https://shop.example/pub/media/styles.css") + "\" media=\"all\">"
                        + "</head>"
                        + "<body class=\"cms-index-index cms-page-view\" style=\"padding:5px;\">"
                        + "<div class=\"std\">"
                        + htmlData
                        + "</div></body></html>", "text/html", "UTF-8", null);

        // Font sizes 20 and 14 are the defaults used wherever the page's CSS sets no size.
        WebSettings webSettings = webView.getSettings();

        // Use a larger default font size on large screens.
        if (DeviceHelper.isLargeScreen(webView.getContext())) {
            webSettings.setDefaultFontSize(20);
        } else {
            webSettings.setDefaultFontSize(14);
        }
        LocaleHelper.updateLocale(webView.getContext());
    }


    /**
     * Set the height of the target view.
     * @param view      The target view.
     * @param height    The dimension of the target view.
     */
    public static void setViewHeight(View view, int height) {
        // getLayoutParams() is null before the view has a parent or explicit params, and this then
        // throws. height is in pixels or a constant such as MATCH_PARENT.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the text and display the same in HTML format in the textview.
     *
     * @param textView The target textView.
     * @param text The HTML string to display.
     */
    public static void setHtmlText(TextView textView, String text) {
        // Null leaves the previous text in place.
        if (text == null) {
            return;
        }
        // FROM_HTML_MODE_LEGACY on API 24+ behaves like the one-argument fromHtml used on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(
                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(
                    Html.fromHtml(text));
        }
    }

    /**
     * Sets the text and display the same in formatted HTML format in the textview.
     *
     * @param textView The target textView.
     * @param text The HTML string to display.
     */
    public static void setFormattedText(TextView textView, String text) {
        // Same conversion and null handling as setHtmlText.
        if (text == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(
                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(
                    Html.fromHtml(text));
        }

    }
}
