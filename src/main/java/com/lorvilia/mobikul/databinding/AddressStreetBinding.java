/*
 * Binds one street-address row: a label, an editable street field and a required-field hint, all
 * fed from a StreetAddressData. Setters and observable property changes set dirty bits and request
 * a rebind. executeBindings() later snapshots and clears those bits, reads the model and writes
 * the views. Text typed into the field flows back to the model through an inverse binding
 * listener, which is attached on the first pass after invalidateAll(). The hint is hidden when the
 * model reports the street as validated.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

public final class AddressStreetBinding extends AddressStreetBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView streetLabel;
    private final EditText streetField;
    private final TextView requiredHintText;
    /**
     * Dirty bits: 1 = address or its address property, 4 = streetHint property, 8 = listener
     * setup. 0x10/0x20 are markers set only in executeBindings()'s local copy.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public AddressStreetBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings collects 4 views by binding tag, and the private constructor unpacks indices
        // 0–3, so the count must match the layout.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddressStreetBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's binding tag is cleared, and setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.streetLabel = (TextView) bindings[1];
        this.streetLabel.setTag(null);
        this.streetField = (EditText) bindings[2];
        this.streetField.setTag(null);
        this.requiredHintText = (TextView) bindings[3];
        this.requiredHintText.setTag(null);
        this.setRootTag(root);
        // Starts the first bind by setting only the setup bit, so the listener is attached and
        // every text is written.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them. Bit 8 is inside the 0xd masks in
            // executeBindings(), so a full invalidate also rereads the address and refreshes all
            // views.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setAddress(StreetAddressData address) {
        // Registers the address as observable slot 0 and replaces any earlier registration there,
        // so its property changes arrive in onFieldChange.
        this.updateRegistration(0, address);
        this.address = address;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void setStreetIndex(Integer streetIndex) {
        // Stored only. It sets no dirty bit, and executeBindings() never reads it.
        this.streetIndex = streetIndex;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the address) is registered, so any other local id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return this.updateFieldFlag(fieldId);
        }
        return false;
    }

    private boolean updateFieldFlag(int fieldId) {
        switch (fieldId) {
            case BR.address: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A streetHint change sets bit 4. That re-reads the validation state and the label
            // and hint text.
            case BR.streetHint: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Any other property id of the address is ignored and returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared together under the lock, so a bit set by a setter
            // during this pass stays pending for the next pass.
            this.mDirtyFlags = 0;
        }
        StreetAddressData address = this.address;
        int isStreetValidatedInt = 0;
        String streetValue = null;
        String requiredHintText = null;
        String streetLabel = null;
        // Mask 0xd means address (1), streetHint (4) or setup (8). The label and the hint's format
        // argument both come from getStreetHint(). With no address, the resource is formatted with null.
        if ((dirtyFlags & 0xdL) != 0) {
            // With no address bound, the value and the label stay null, so the label and the field
            // are cleared.
            if (address != null) {
                // read address.getStreetValue()
                streetValue = address.getStreetValue();
                // read address.getStreetHint()
                streetLabel = address.getStreetHint();
            }
            // read @string/new_address_street_address_X_is_req
            requiredHintText = this.requiredHintText.getResources().getString(R2.Strings.new_address_street_address_X_is_req, streetLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            boolean isStreetValidated = false;
            if (address != null) {
                // read address.isStreetValidated()
                isStreetValidated = address.isStreetValidated();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isStreetValidated) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: a validated street gives GONE and the hint hides. A null address leaves
            // isStreetValidated false, so the hint shows.
            isStreetValidatedInt = isStreetValidated ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.streetLabel, streetLabel);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding while the user types keeps the field as it is.
            TextViewBindingAdapter.setText(this.streetField, streetValue);
            TextViewBindingAdapter.setText(this.requiredHintText, requiredHintText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 8 is set only by invalidateAll(), so the watcher is installed once per full
            // invalidate and not on every model change.
            TextViewBindingAdapter.setTextWatcher(this.streetField, null, null, null, streetListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.requiredHintText.setVisibility(isStreetValidatedInt);
        }
    }

    /**
     * Inverse binding: on each text change it copies the field's text into the current address.
     * While no address is set, the edit is dropped.
     */
    private InverseBindingListener streetListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String streetFieldValue = TextViewBindingAdapter.getTextString(AddressStreetBinding.this.streetField);
            StreetAddressData address = AddressStreetBinding.this.address;
            boolean addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {
                address.setStreetValue(streetFieldValue);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable by its BR id to the matching setter, and returns false for any id this
        // binding does not handle.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.address == variableId) {
            setAddress((StreetAddressData) variable);
        } else if (com.lorvilia.mobikul.BR.streetIndex == variableId) {
            setStreetIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
