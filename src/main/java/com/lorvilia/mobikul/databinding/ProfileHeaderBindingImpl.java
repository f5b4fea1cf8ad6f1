/*
 * Binds the profile header: the email string becomes the text of emailText, and the login flag
 * sets that view's highlight through ViewStyler. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings then updates only the views whose bit, or the full-rebind
 * bit 0x8, is set. The container's single click listener calls onItemClick, which stores the email
 * value as the currency code, closes the home drawer and starts the splash screen. No object is
 * observed, so a new value reaches the views only through another setter call.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ViewStyler;

public final class ProfileHeaderBindingImpl extends ProfileHeaderBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both slots of the two-entry mapped array come from tagged
        // views.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout logoutContainer;
    // listeners
    private final android.view.View.OnClickListener logoutClickListener;

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.logoutContainer = (android.widget.LinearLayout) bindings[0];
        this.logoutContainer.setTag(null);
        this.emailText.setTag(null);
        setRootTag(root);
        // listeners
        this.logoutClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This sets only the full-rebind bit. The masks 0xa and 0xc both include it, so
                // the text and the highlight refresh along with the listener.
                mDirtyFlags = 0x8L;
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
    public final void setProfileHandler(com.lorvilia.mobikul.handler.PlaceholderHandler ProfileHandler) {
        this.profileHandler = ProfileHandler;
        synchronized(this) {
            // The handler updates no view. Bit 0x1 appears in no mask in executeBindings, so it
            // only triggers an empty rebind pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public final void setEmail(java.lang.String Email) {
        this.email = Email;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public final void setLoggedIn(java.lang.Boolean LoggedIn) {
        this.loggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loggedIn);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loggedInUnboxed = false;
        java.lang.String email = this.email;
        java.lang.Boolean loggedIn = this.loggedIn;

        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null flag into false, so an unset loggedIn is bound as false.
            loggedInUnboxed = safeUnbox(loggedIn);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.logoutContainer.setOnClickListener(logoutClickListener);
        }
        // Mask 0xa means the email changed or a full rebind is pending. For example, setEmail
        // alone leaves 0x2, which refreshes the text but not the highlight.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.emailText, email);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewStyler.setHighlighted(this.emailText, loggedInUnboxed);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View clickView) {
        // localize variables for thread safety
        com.lorvilia.mobikul.handler.PlaceholderHandler profileHandler = this.profileHandler;
        java.lang.String item = email;

        // The handler must be set but is otherwise unused. Tapping the currency that is already
        // stored does nothing.
        if((profileHandler != null) && !SessionHelper.getCurrencyCode(clickView.getContext()).equals(item)) {
            SessionHelper.setCurrencyCode(clickView.getContext(), item);
            ((HomeActivity) clickView.getContext()).binding.drawerLayout.closeDrawers();
            Intent intent = new Intent(clickView.getContext(), SplashScreenActivity.class);
            clickView.getContext().startActivity(intent);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation, so there is never a field change to handle.
        return false;
    }
    // dirty flags: 0x1 handler, 0x2 item, 0x4 loggedIn, 0x8 all views
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than the three declared variables, which leaves every
        // field unchanged.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.profileHandler == variableId) {
            setProfileHandler((com.lorvilia.mobikul.handler.PlaceholderHandler) variable);
        } else if (com.lorvilia.mobikul.BR.email == variableId) {
            setEmail((java.lang.String) variable);
        } else if (com.lorvilia.mobikul.BR.loggedIn == variableId) {
            setLoggedIn((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
