/*
 * Base binding for a profile row with a label, a subtitle and a circular avatar. Its presenter and
 * chat user are kept in protected fields that are set only through the abstract setters, with no
 * getters.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model.chat.ChatUser;
import com.lorvilia.mobikulmp.seller.ChatPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemProfileBinding extends ViewDataBinding {
  public final TextView label;

  public final CircleImageView avatar;

  public final TextView subtitle;

  protected ChatPresenter viewModel;

  protected ChatUser profile;

  protected ItemProfileBinding(DataBindingComponent _bindingComponent, View _root,
      TextView label, CircleImageView avatar, TextView subtitle) {
    // No observable slots are reserved, so neither variable is watched for changes.
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.avatar = avatar;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(ChatPresenter viewModel);

  public abstract void setProfile(ChatUser profile);
}
