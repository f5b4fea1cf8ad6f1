/*
 * Base binding for a chat header row with an avatar, a title and two LinearLayouts. The message
 * item it shows is set only through the abstract setItem, which ItemHeaderBindingImpl implements.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model.chat.MessageItem;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final LinearLayout headerLayout;

  public final TextView title;

  public final LinearLayout msgContainer;

  protected MessageItem mItem;

  protected ItemHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView avatar, LinearLayout headerLayout, TextView title, LinearLayout msgContainer) {
    // Zero observable slots: the bound item is read on each rebind, never watched for changes.
    super(_bindingComponent, _root, 0);
    this.avatar = avatar;
    this.headerLayout = headerLayout;
    this.title = title;
    this.msgContainer = msgContainer;
  }

  public abstract void setItem(MessageItem item);
}
