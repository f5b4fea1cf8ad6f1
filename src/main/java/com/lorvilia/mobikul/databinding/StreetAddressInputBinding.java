/*
 * Two-way binds one street address line: the address's street value fills an edit text, its hint
 * and validation state drive the surrounding layout's hint and error, and edits flow back through
 * an inverse listener. The address is registered as observable slot 0. Its property changes set
 * bit 0x1 for BR.address or 0x4 for BR.streetHint, setAddress sets 0x1, and invalidateAll sets
 * 0x8. executeBindings clears the flags under the lock, then updates the text, the hint and error,
 * and the text watcher, each under its own mask.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.RoundedBorderedTextInputLayout;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

public final class StreetAddressInputBinding extends StreetAddressBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout containerLayout;
    private final TextInputEditText streetInput;

    /**
     * All ones until the constructor's invalidateAll sets the value to 0x8.
     */
    private long mDirtyFlags = -1;
    public StreetAddressInputBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private StreetAddressInputBinding(DataBindingComponent component, View view, Object[] data) {
        super(component, view, (RoundedBorderedTextInputLayout) data[1]
        );
        this.streetLayout.setTag(null);
        this.containerLayout = (LinearLayout) data[0];
        this.containerLayout.setTag(null);
        this.streetInput = (TextInputEditText) data[2];
        this.streetInput.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setAddress(StreetAddressData Address) {
        // Registers the new address in slot 0 so that its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, Address);
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public final void setIndex(Integer Index) {
        this.index = Index;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress(fieldId);
        }
        return false;
    }

    private boolean onChangeAddress(int fieldId) {
        // BR.address marks the whole address (0x1), which also rewrites the text; BR.streetHint
        // sets 0x4, which updates only the hint and error. Any other property returns false.
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.streetHint) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String addressStreetValue = null;
        StreetAddressData address = this.address;

        String streetLayoutResourcesGetStringNewAddressStreetAddressXXIsReqStreetHint = null;
        String addressStreetHint = null;
        boolean addressIsStreetValidated = false;

        // 0xd is 0x1 | 0x4 | 0x8 and 0x9 is 0x1 | 0x8. A streetHint change leaves the flags at
        // 0x4, which passes this mask but not 0x9.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if(address != null) {
                    addressStreetValue = address.getStreetValue();
                }
            }

            if (address != null) {
                addressStreetHint = address.getStreetHint();
                addressIsStreetValidated = address.isStreetValidated();
            }
            // The hint is the format argument of the required-street message, so with a null
            // address the message is formatted with a null argument.
            streetLayoutResourcesGetStringNewAddressStreetAddressXXIsReqStreetHint = streetLayout.getResources().getString(R.string.new_address_street_address_X_is_req, addressStreetHint);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The text is refreshed only for 0x1 or 0x8, not for a streetHint-only
            // change.
            TextViewBindingAdapter.setText(this.streetInput, addressStreetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.streetLayout.setHint(addressStreetHint);
            // The last argument is true whenever the street is not validated, including for a null
            // address, where the flag stays false.
            ViewStyler.setFieldError(this.streetLayout, streetLayoutResourcesGetStringNewAddressStreetAddressXXIsReqStreetHint, !addressIsStreetValidated);
        }
        // Only a full invalidation installs the watcher, so it is attached by invalidateAll rather
        // than on every address change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, streetInputandroidTextAttrChanged);
        }
    }

    // writes the edited text back into address.streetValue
    private InverseBindingListener streetInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text and stores it on the bound address; with no address bound,
            // the edit is dropped.
            String addressStreetValue = TextViewBindingAdapter.getTextString(streetInput);
            StreetAddressData address = StreetAddressInputBinding.this.address;

            if (address != null) {
                address.setStreetValue(addressStreetValue);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Address and index ids are accepted and others return false; a value of the wrong type
        // throws ClassCastException at its cast.
        if (com.lorvilia.mobikul.BR.address == variableId) {
            setAddress((StreetAddressData) variable);
        } else if (com.lorvilia.mobikul.BR.index == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
