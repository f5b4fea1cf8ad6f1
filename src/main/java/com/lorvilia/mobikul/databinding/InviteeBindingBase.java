/*
 * Abstract binding for an invitee card: it exposes the card view fixed at construction and keeps a
 * profile handler and an invitee item that a subclass sets and binds; the 0 passed to super
 * registers no observable fields.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;

import com.lorvilia.mobikul.handler.CustomerProfileHandler;
import com.lorvilia.mobikul.model.product.InviteeItem;

public abstract class InviteeBindingBase extends ViewDataBinding {
    public final CardView mCard;
    protected CustomerProfileHandler mHandler;
    protected InviteeItem mInvitee;

    protected InviteeBindingBase(DataBindingComponent bindingComponent, View root, CardView mCard) {
        super(bindingComponent, root, 0);
        this.mCard = mCard;
    }

    public abstract void setHandler(CustomerProfileHandler handler);

    public abstract void setInvitee(InviteeItem invitee);
}
