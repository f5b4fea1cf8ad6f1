/*
 * Holds typed references to the splash screen's views and its showSplash variable. The views are
 * the coordinator root, two Lottie animations, a splash image, and a language selector panel with
 * English and Arabic radio buttons and a continue button. The concrete binding supplies the views
 * and implements the setter.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashBaseBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinator;
    public final AppCompatRadioButton arabicRadio;
    public final Button continueButton;
    public final AppCompatRadioButton englishRadio;
    public final RelativeLayout langSelectorSplash;
    public final LottieAnimationView firstAnimation;
    public final LottieAnimationView secondAnimation;
    public final ImageView splashImage;
    protected Boolean showSplash;

    protected SplashBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
        CoordinatorLayout coordinator,
        AppCompatRadioButton arabicRadio,
        Button continueButton,
        AppCompatRadioButton englishRadio,
        RelativeLayout langSelectorSplash,
        LottieAnimationView firstAnimation,
        LottieAnimationView secondAnimation,
        ImageView splashImage
    ) {
        // Zero observable local fields: showSplash is a plain Boolean, so a change reaches the
        // views only through setShowSplash.
        super(_bindingComponent, _root, 0);
        this.coordinator = coordinator;
        this.arabicRadio = arabicRadio;
        this.continueButton = continueButton;
        this.englishRadio = englishRadio;
        this.langSelectorSplash = langSelectorSplash;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.splashImage = splashImage;
    }
    public abstract void setShowSplash(Boolean showSplash);
}
