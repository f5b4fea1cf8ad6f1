/*
 * Binds a layout with one button to a ContextHolderAlt handler. A click checks that the
 * com.whatsapp package is installed, then opens a chat link built from a fixed number, or else
 * shows a toast. The constructor builds one click listener with id 1, invalidateAll marks a full
 * bind, and executeBindings attaches that listener to the button. The handler is read only at
 * click time and supplies the context for the package check, the intent and the toast.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingComponent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.ContextHolderAlt;

public final class WhatsappBinding extends ActionButtonBaseBinding implements ClickListener.ClickCallback {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout rootLayout;
  @SuppressWarnings("unused")
  private final View.OnClickListener mCallback26;
  
  /**
   * Bit 0x1 marks a new handler and 0x2 a full bind; the constructor's invalidateAll replaces this
   * all-set start value with 0x2.
   */
  private long mDirtyFlags = -1L;

  private WhatsappBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.button.setTag(null);
    setRootTag(root);
    // listeners
    mCallback26 = new ClickListener(this, 1);
    invalidateAll();
  }
  public WhatsappBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2;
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
  public final void setHandler(ContextHolderAlt Handler) {
    // executeBindings only acts on 0x2, and onItemClick reads this.handler on each click, so a new
    // handler takes effect without any view update.
    this.handler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no field change ever causes a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field/variable declarations
    if ((dirtyFlags & 0x2L) != 0) {
        // api target 1

        this.button.setOnClickListener(mCallback26);
    }
  }
  @Override
  public final void onItemClick(int sourceId, View callbackView) {

    ContextHolderAlt handler = this.handler;


    boolean handlerJavaLangObjectnull = false;




    handlerJavaLangObjectnull = (handler) != (null);
    // A null handler makes the click do nothing.
    if (handlerJavaLangObjectnull) {
      // open a WhatsApp chat, or tell the user that WhatsApp is missing
      String whatsappUrl = "https://api.whatsapp.com/send?phone=".concat(String.valueOf("+15550100000"));
      try {
        // getPackageInfo throws NameNotFoundException when com.whatsapp is not installed, sending
        // control to the toast; otherwise the view intent opens the https chat link.
        handler.context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(whatsappUrl));
        handler.context.startActivity(intent);
        return;
      } catch (PackageManager.NameNotFoundException e) {
        Toast.makeText(handler.context, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        e.printStackTrace();
        return;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ContextHolderAlt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
