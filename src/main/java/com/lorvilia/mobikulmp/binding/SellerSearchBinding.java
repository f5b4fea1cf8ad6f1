/*
 * Switches a seller search screen between showing the result list and showing the result layout,
 * driven only by the searchEnabled flag. setSearchEnabled() sets bit 0x2 and invalidateAll() sets
 * 0x4, and either one triggers the visibility update in executeBindings(). setSeller() only stores
 * its value. The search card and search view are found by id rather than by binding tag, and are
 * handed to the superclass as public fields.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikulmp.model.chat.SellerData;
import com.youclub.app.R;

public final class SellerSearchBinding extends SellerSearchBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;

  private final LinearLayout searchResultLayout;

  private final LinearLayout searchFormLayout;


  static {
    sIncludes = null;
    // Maps the two view ids to array slots 3 and 4 so mapBindings places those views there; the
    // other views are placed by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seller_search_cardview, 3);
    sViewsWithIds.put(R.id.seller_search_view, 4);
  }

  public SellerSearchBinding(
      android.databinding.DataBindingComponent bindingComponent, View root) {
    // The array has five slots, three filled by tag and two by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SellerSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.support.v7.widget.RecyclerView) bindings[2], (android.support.v7.widget.CardView) bindings[3]
      , (android.widget.SearchView) bindings[4]);
    this.dirtyFlags = -1;
    this.searchResultLayout = (LinearLayout) bindings[1];
    this.searchResultLayout.setTag(null);
    this.searchFormLayout = (LinearLayout) bindings[0];
    this.searchFormLayout.setTag(null);
    // Only views that carried a binding tag are cleared; the two id-mapped views are left as they
    // are.
    this.sellerList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setSeller(SellerData seller) {
    // Stores the seller without a dirty bit or a rebind request, so no view changes as a result.
    this.seller = seller;
  }

  @Override
  public final void setSearchEnabled(Boolean SearchEnabled) {
    this.searchEnabled = SearchEnabled;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(133);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only one the superclass declares; any other id is reported as
    // unhandled.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchEnabled(fieldId);
    }
    return false;
  }
  private boolean onChangeSearchEnabled(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Bit 0x1 is outside the 0x6 mask in executeBindings(), so this bit alone changes
                // no visibility.
                dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a flag set during this pass gets its own pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean searchEnabled = this.searchEnabled;
    boolean searchEnabledNot = false;
    boolean searchEnabledJavaLangObjectNull = false;
    int searchEnabledSellerListANDROIDVISIBILITYGONESellerListANDROIDVISIBILITYVISIBLE = 0;
    int searchEnabledVISIBILITYVISIBILITYGONE = 0;


    // safeUnbox turns a null flag into false. Worked cases: null or false leave sellerList VISIBLE
    // and searchResultLayout GONE, while true hides the list and shows searchResultLayout.
    if ((dirtyFlags & 0x6L) != 0) {

        // read ViewDataBinding.safeUnbox(searchEnabled)
        searchEnabledJavaLangObjectNull = ViewDataBinding.safeUnbox(searchEnabled);


        if((dirtyFlags & 0x6L) != 0) {
          if(searchEnabledJavaLangObjectNull) {
                // Bits 0x8 to 0x40 mark branches in the local copy only and are not read later.
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }

        // read !(ViewDataBinding.safeUnbox(searchEnabled))
        searchEnabledNot = !(searchEnabledJavaLangObjectNull);
      if((dirtyFlags & 0x6L) != 0) {
        if(searchEnabledNot) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }


        // read !(ViewDataBinding.safeUnbox(searchEnabled)) ? View.VISIBLE : View.GONE
        searchEnabledSellerListANDROIDVISIBILITYGONESellerListANDROIDVISIBILITYVISIBLE = ((searchEnabledNot) ? (this.sellerList.VISIBLE) : (this.sellerList.GONE));
        // read !(ViewDataBinding.safeUnbox(searchEnabled)) ? View.GONE : View.VISIBLE
        searchEnabledVISIBILITYVISIBILITYGONE = ((searchEnabledNot) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The two views always take opposite visibilities.
        this.searchResultLayout.setVisibility(searchEnabledVISIBILITYVISIBILITYGONE);
        this.sellerList.setVisibility(searchEnabledSellerListANDROIDVISIBILITYGONESellerListANDROIDVISIBILITYVISIBLE);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (com.lorvilia.mobikul.BR.seller == variableId) {
            setSeller((SellerData) variable);
        } else if (com.lorvilia.mobikul.BR.searchEnabled == variableId) {
            setSearchEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
