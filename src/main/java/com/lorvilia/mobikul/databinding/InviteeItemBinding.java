/*
 * Binds one invitee card from an InviteeItem and a CustomerProfileHandler: editable name and email
 * fields and a remove button. Setters mark dirty bits and request a rebind. executeBindings()
 * writes the name and email, and it hides the remove button for the item at position 0. Two
 * inverse listeners copy typed text back into the current item. The remove click deletes the entry
 * at the item's position from the profile's invitee list and refreshes the adapter.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.CustomerProfileHandler;
import com.lorvilia.mobikul.model.product.InviteeItem;

public final class InviteeItemBinding extends InviteeBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final EditText emailField;
    private final ImageView removeButton;
    private final EditText nameField;
    /**
     * Dirty bits: 1 = handler, 2 = item, 4 = listener setup. Starting at -1 marks everything
     * pending, and the constructor's invalidateAll() call narrows it to 4.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener callback;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private InviteeItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card and goes to the base class as mCard; slots 1–3 are the two fields and
        // the remove button.
        super(dataBindingComponent, root, (CardView) bindings[0]);
        this.nameField = (EditText) bindings[1];
        this.nameField.setTag(null);
        this.emailField = (EditText) bindings[2];
        this.emailField.setTag(null);
        this.removeButton = (ImageView) bindings[3];
        this.removeButton.setTag(null);
        this.mCard.setTag(null);
        this.setRootTag(root);
        // This is the only click source, so onItemClick never looks at sourceId.
        this.callback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    public InviteeItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // 4 tagged view slots, with no includes and no id-only views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the setup bit. The 6 masks include bit 4, so the texts, the
            // visibility and the listeners all update on the next pass.
            this.mDirtyFlags = 4;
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
    public final void setHandler(CustomerProfileHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // No branch in executeBindings() tests bit 1. The click callback reads mHandler when the click
            // happens.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setInvitee(InviteeItem item) {
        // The item is not registered as observable, so edits made to it elsewhere show only after
        // another setInvitee or invalidateAll.
        this.mInvitee = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter's bit set during this
            // pass stays pending for the next pass.
            this.mDirtyFlags = 0;
        }
        InviteeItem inviteeItem = this.mInvitee;
        int positionInt;
        String inviteeName;
        String inviteeEmail;
        if ((dirtyFlags & 6) != 0) {
            if (inviteeItem != null) {
                inviteeName = inviteeItem.getName();
                positionInt = inviteeItem.getPosition();
                inviteeEmail = inviteeItem.getEmail();
            } else {
                positionInt = 0;
                inviteeName = null;
                inviteeEmail = null;
            }
            // Example: position 0 gives GONE and position 2 gives VISIBLE. With no item, the
            // position defaults to 0, so the button hides.
            boolean inviteBoolean = positionInt == 0;
            if ((dirtyFlags & 6) != 0) {
                if (inviteBoolean) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // the first invitee cannot be removed
            positionInt = inviteBoolean ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never written out, because the view updates below test the same
            // mask.
            positionInt = 0;
            inviteeName = null;
            inviteeEmail = null;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.nameField, inviteeName);
            TextViewBindingAdapter.setText(this.emailField, inviteeEmail);
            this.removeButton.setVisibility(positionInt);
        }
        // Listeners are attached only on a pass after invalidateAll(), because setters never set bit 4.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, this.nameListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailListener);
            this.removeButton.setOnClickListener(this.callback);
        }
    }

    /**
     * On each edit the name field's text is stored in the current item; while no item is bound,
     * the edit is dropped.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameFieldValue = TextViewBindingAdapter.getTextString(InviteeItemBinding.this.nameField);
            InviteeItem inviteeItem = InviteeItemBinding.this.mInvitee;
            boolean inviteeItemJavaLangObjectNull = (inviteeItem) != (null);
            if (inviteeItemJavaLangObjectNull) {
                inviteeItem.setName(nameFieldValue);
            }
        }
    };
    /**
     * Works like the name listener, but for the email field and setEmail.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailFieldValue = TextViewBindingAdapter.getTextString(InviteeItemBinding.this.emailField);
            InviteeItem inviteeItem = InviteeItemBinding.this.mInvitee;
            boolean inviteeItemJavaLangObjectNull = (inviteeItem) != (null);
            if (inviteeItemJavaLangObjectNull) {
                inviteeItem.setEmail(emailFieldValue);
            }
        }
    };

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Handler and item are read at click time, so the latest setter values apply.
        CustomerProfileHandler handler = mHandler;
        InviteeItem item = mInvitee;

        boolean handlerJavaLangObjectNull = (handler) != (null);
        boolean itemJavaLangObjectNull = (item) != (null);

        if (handlerJavaLangObjectNull && itemJavaLangObjectNull) {
            // The item's stored position is used as the index removed from the invitee list, so it
            // has to match the item's place in that list.
            int position = item.getPosition();
            handler.profile.emailData.getInviteeItemsList().remove(position);
            // The whole adapter is refreshed rather than a single removed row.
            handler.profile.inviteeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no property change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the handler id to setHandler and the item id to setInvitee; any other id returns
        // false.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((CustomerProfileHandler) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setInvitee((InviteeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
