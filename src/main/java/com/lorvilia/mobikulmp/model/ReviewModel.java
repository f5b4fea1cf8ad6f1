package com.lorvilia.mobikulmp.model;

import android.databinding.BaseObservable;

/**
 * Form state of a seller review: three star ratings (whole stars, 0 = not rated), the three texts
 * and a flag per text telling whether it was filled. The binding writes the fields directly and
 * notifies the property ids it observes (77 showErrors, 153 titleFilled, 140 nicknameFilled,
 * 150 reviewFilled).
 */
@SuppressWarnings("unused")
public final class ReviewModel extends BaseObservable {

    // Set when the user first presses submit; until then no field errors are shown.
    public boolean showErrors;

    public int quality;
    public int value;
    public int service;

    public String title = "";
    public String nickname = "";
    public String review = "";

    public boolean titleFilled;
    public boolean nicknameFilled;
    public boolean reviewFilled;
}
