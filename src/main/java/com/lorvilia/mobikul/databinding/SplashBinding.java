/*
 * Binds the splash layout. setShowSplash stores its value, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2. executeBindings shows or hides both animations from showSplash
 * when either bit is set. The work tied to a full refresh runs only under 0x2: sizing the
 * animations to the screen height, picking the English or Arabic splash image from the session
 * language, and loading the selector image. The language is therefore read on a full refresh, not
 * on every setShowSplash.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ViewStyler;

public final class SplashBinding extends com.lorvilia.mobikul.databinding.SplashBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 5 to 8; slots 1 to 4 (splash image, both animations, selector image) have
        // no id entry and have their tags cleared in the constructor.
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.lang_selector_splash, 5);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.english_rb, 6);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.arabic_rb, 7);
        sViewsWithIds.put(com.lorvilia.mobikul.R.id.continue_btn, 8);
    }
    private final android.widget.ImageView langSelectorImage;

    public SplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 through the continue button at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SplashBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base-constructor order, not slot order: 7 Arabic radio, 8 continue button, 6
        // English radio, 5 selector panel.
        super(bindingComponent, root
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.coordinator.setTag(null);
        this.firstAnimation.setTag(null);
        this.secondAnimation.setTag(null);
        this.splashImage.setTag(null);
        this.langSelectorImage = (android.widget.ImageView) bindings[4];
        this.langSelectorImage.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first pass runs both the
        // visibility step and the full-refresh step.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setShowSplash(java.lang.Boolean ShowSplash) {
        this.showSplash = ShowSplash;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showSplash);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps a concurrent setter's bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSplash = this.showSplash;
        int showSplashViewIsVisibleViewGONE = 0;
        boolean showSplashLangCodeEquals = false;

        // safeUnbox maps null to false, so a null showSplash hides both animations. Example:
        // setShowSplash(true) makes the flags 0x1, 0x1 & 0x3 is non-zero, and both animations
        // become VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean showSplashUnboxed = ViewDataBinding.safeUnbox(showSplash);
            if((dirtyFlags & 0x3L) != 0) {
                if(showSplashUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                showSplashViewIsVisibleViewGONE = (showSplashUnboxed ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // The splash image follows the current app language.
                showSplashLangCodeEquals = SessionHelper.getLanguageCode(getRoot().getContext()).equals("en");
            // Only the exact code "en" picks the English image; any other code falls through to
            // the Arabic image.
            if (showSplashLangCodeEquals) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstAnimation.setVisibility(showSplashViewIsVisibleViewGONE);
            this.secondAnimation.setVisibility(showSplashViewIsVisibleViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both animations are given the full screen height on each full refresh.
            ViewStyler.setViewHeight(this.firstAnimation, DeviceHelper.getScreenHeight());
            ViewStyler.setViewHeight(this.secondAnimation, DeviceHelper.getScreenHeight());
            // showSplashLangCodeEquals is valid here because this block has the same 0x2 guard as
            // the block that computed it; after a showSplash-only change neither block runs.
            ImageLoader.loadImage(this.splashImage, null, getDrawableFromResource(this.splashImage, showSplashLangCodeEquals ? com.lorvilia.mobikul.R.drawable.splash_screen_en : com.lorvilia.mobikul.R.drawable.splash_screen_ar), null);
            ImageLoader.loadImage(this.langSelectorImage, null, getDrawableFromResource(this.langSelectorImage, com.lorvilia.mobikul.R.drawable.lang_selector_splash_screen), null);
        }
    }

    // No observable fields are registered in this layout.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Each bit marks a variable or expression whose bound views need refreshing.
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // showSplash is the only accepted id. A non-Boolean value throws ClassCastException, while
        // null is stored and later treated as false.
        if (com.lorvilia.mobikul.BR.showSplash == variableId) {
            setShowSplash((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
