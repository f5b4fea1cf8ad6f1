/*
 * Binds one saved address row. It shows a subheading numbered from the row's position, the
 * formatted address text, and delete and edit controls. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings() later takes and clears the bits under the lock and
 * updates only the views whose masks those bits hit. Both controls share one ClickListener
 * callback, told apart by the ids 1 and 2 given at construction. Each click reads the handler and
 * address held at that moment.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2.Strings;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.DeleteAddressHandler;
import com.lorvilia.mobikul.handler.DeleteAddressHandler$1;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

public final class AdditionalAddressItemBinding extends AddressItemBinding implements com.lorvilia.mobikul.click.ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView subheadingView;
    private final TextView addressView;
    /**
     * Routes clicks to onItemClick() with type 1. It is created once in the constructor and
     * attached only on a full rebind.
     */
    private final View.OnClickListener deleteClickListener;
    /**
     * Routes clicks to onItemClick() with type 2, the edit case.
     */
    private final View.OnClickListener editClickListener;
    private final LinearLayout container;
    /**
     * Starts with every bit set so hasPendingBindings() reports pending work. The constructor's invalidateAll() then narrows it
     * to the full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1;

    public AdditionalAddressItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps five views, which the private constructor reads by index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdditionalAddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 becomes deleteIcon and index 4 becomes editButton in the superclass.
        super(bindingComponent, root, (ImageView) bindings[2], (Button) bindings[4]);
        deleteIcon.setTag(null);
        editButton.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        subheadingView = (TextView) bindings[1];
        subheadingView.setTag(null);
        addressView = (TextView) bindings[3];
        addressView.setTag(null);
        setRootTag(root);
        // Both listeners exist before invalidateAll(), so the first full rebind can attach them.
        deleteClickListener = new ClickListener(this, 1);
        editClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone triggers every step in executeBindings(), because each mask there (0xa, 0xc, 0x8)
            // includes it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step keeps a bit set by a setter during this
        // pass for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.model.customer.address.BillingShippingAddress address = this.address;
        String addressAddress = null;
        java.lang.Integer addressPosition = this.addressPosition;
        int addressPositionInt1 = 0;
        String subheadingViewResourcesGetStringSubheadingAdditionalAddressXIntegerAddre = null;

        // Mask 0xa is the address bit 0x2 or the full-rebind bit 0x8. With a null address the text
        // passed on stays null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (address != null) {
                addressAddress = address.getValue();
            }
        }
        // Mask 0xc is the position bit 0x4 or full rebind. The subheading counts from one:
        // position 2 is formatted as 3. A null position unboxes to 0 and shows 1.
        if ((dirtyFlags & 0xcL) != 0) {
            addressPositionInt1 = ViewDataBinding.safeUnbox(addressPosition);
            addressPositionInt1 = addressPositionInt1 + 1;
            subheadingViewResourcesGetStringSubheadingAdditionalAddressXIntegerAddre = subheadingView.getResources().getString(com.lorvilia.mobikul.R2.Strings.subheading_additional_address_X, addressPositionInt1);
        }
        // Only a full rebind attaches the listeners, since they never change after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            deleteIcon.setOnClickListener(deleteClickListener);
            editButton.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(subheadingView, subheadingViewResourcesGetStringSubheadingAdditionalAddressXIntegerAddre);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.lorvilia.mobikul.helper.ViewStyler.setFormattedText(addressView, addressAddress);
        }
    }

    @Override
    public void setAddressHandler(com.lorvilia.mobikul.handler.DeleteAddressHandler addressHandler) {
        // The handler bit 0x1 is in none of the masks in executeBindings(), because the handler is
        // read only when a control is clicked.
        this.addressHandler = addressHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setAddress(com.lorvilia.mobikul.model.customer.address.BillingShippingAddress address) {
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setAddressPosition(java.lang.Integer addressPosition) {
        this.addressPosition = addressPosition;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.addressPosition);
        super.requestRebind();
    }

    @Override
    public void onItemClick(int type, View view) {
        // The type is the id given to ClickListener in the constructor: 1 for delete and 2 for
        // edit. Any other value does nothing.
        switch (type) {
            case 1: {
                DeleteAddressHandler handler = this.addressHandler;
                BillingShippingAddress item = this.address;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                boolean itemJavaLangObjectNull = (item) != (null);
                // The click is ignored unless both handler and address are set. This row's id is
                // written into the handler's addressId before the confirm alert opens, replacing
                // any id set there earlier.
                if ((handlerJavaLangObjectNull) && (itemJavaLangObjectNull)) {
                    handler.addressId = item.getId();
                    AlertHelper.showConfirmAlert(handler.context
                            , 3
                            , handler.context.getString(Strings.warning_are_you_sure)
                            , handler.context.getString(Strings.question_want_to_delete_this_address)
                            , handler.context.getString(Strings.message_yes_delete_it)
                            , handler.context.getString(Strings.no)
                            , new DeleteAddressHandler$1(handler)
                            , null
                    );
                }
                break;
            }
            case 2: {
                DeleteAddressHandler handler = this.addressHandler;
                BillingShippingAddress item = this.address;
                boolean handlerJavaLangObjectNull = (handler) != (null);
                boolean itemJavaLangObjectNull = (item) != (null);
                // Opens NewAddressActivity for this row. It passes the address id as
                // billingAddressId and the additional-address title as activityTitle.
                if ((handlerJavaLangObjectNull) && (itemJavaLangObjectNull)) {
                    int addressId = item.getId();
                    Intent intent = new Intent(handler.context, NewAddressActivity.class);
                    intent.putExtra("billingAddressId",addressId);
                    intent.putExtra("activityTitle", handler.context.getString(Strings.title_activity_additional_address));
                    handler.context.startActivity(intent);
                }
                break;
            }
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so nothing outside the setters marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id it does not recognise. Each known id goes through its setter, so
        // the dirty bit and the rebind request happen too.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.addressHandler == variableId) {
            setAddressHandler((com.lorvilia.mobikul.handler.DeleteAddressHandler) variable);
        } else if (com.lorvilia.mobikul.BR.address == variableId) {
            setAddress((com.lorvilia.mobikul.model.customer.address.BillingShippingAddress) variable);
        } else if (com.lorvilia.mobikul.BR.addressPosition == variableId) {
            setAddressPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
