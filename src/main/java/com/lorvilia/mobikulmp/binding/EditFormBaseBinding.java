/*
 * Declares a form binding that exposes six views as public final fields and keeps a StoreSettings
 * profile and a CreateAttributeHandler presenter for a subclass to bind. The subclass must
 * implement both setters.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvilia.mobikulmp.model2.StoreSettings;
import com.lorvilia.mobikulmp.seller.CreateAttributeHandler;

public abstract class EditFormBaseBinding extends ViewDataBinding {

  public final EditText replyInput;

  public final TextView replyLabel;

  public final RecyclerView messageList;

  public final NestedScrollView scrollContainer;

  public final EditText searchInput;

  public final TextView searchLabel;

  protected StoreSettings profile;

  protected CreateAttributeHandler presenter;

  protected EditFormBaseBinding(DataBindingComponent bindingComponent, View root
    , EditText searchInput, TextView searchLabel, EditText replyInput
    , TextView replyLabel, RecyclerView messageList, NestedScrollView scrollContainer) {
    // Zero observable fields are tracked, so profile and presenter reach the views only through
    // the subclass's setters; the six views are stored exactly as passed in.
    super(bindingComponent, root, 0);
    this.searchInput = searchInput;
    this.searchLabel = searchLabel;
    this.replyInput = replyInput;
    this.replyLabel = replyLabel;
    this.messageList = messageList;
    this.scrollContainer = scrollContainer;
  }

  public abstract void setProfile(StoreSettings Profile);
  public abstract void setPresenter(CreateAttributeHandler Presenter);

}
