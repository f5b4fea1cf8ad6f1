package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

/**
 * A subclass of {@link TextInputLayout} that keeps the field background on its {@link EditText}.
 */
public class RoundedBorderedTextInputLayout extends TextInputLayout {

    /**
     * Context reference.
     */
    private Context context;

    /**
     * Constructor to initialise {@link #context}.
     * @param context
     */
    public RoundedBorderedTextInputLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Constructor to initialise {@link #context}.
     * @param context
     * @param attrs
     */
    public RoundedBorderedTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Constructor to initialise {@link #context}.
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public RoundedBorderedTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Reapplies the field background when the drawable state changes.
     */
    @Override
    public void drawableStateChanged() {
        // TextInputLayout can adjust its EditText background during state changes. The selector is
        // reapplied after super so that it stays in effect. getEditText() is null until a child
        // EditText is added.
        super.drawableStateChanged();
        EditText editText = getEditText();
        if (editText != null) {
            editText.setBackground(ContextCompat.getDrawable(context, R.drawable.desc_field_selector));
        }
    }

    @Override
    public void setError(CharSequence errorString) {
        // The same reapplication after super is needed, since setting an error can change the
        // field background too.
        super.setError(errorString);
        EditText editText = getEditText();
        if (editText != null) {
            editText.setBackground(ContextCompat.getDrawable(context, R.drawable.desc_field_selector));
        }
    }
}
