/*
 * Binds the product list screen. The product response decides whether the list or the empty text
 * shows, the enabled flag toggles a progress bar, and a tap on the floating button opens the
 * product filter screen. Each setter stores its value, sets a bit in mDirtyFlags (0x1 response,
 * 0x2 list holder, 0x4 enabled) and schedules executeBindings. That method reads and clears the
 * bits and updates only the views they cover; 0x8 stands for a full rebind. The response is also
 * observed in slot 0, so its own change notifications mark it dirty through onFieldChange.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;
import com.lorvilia.mobikulmp.dialog.ProductFilterDialogFragment;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.SellerProductListResponse;
import com.lorvilia.mobikulmp.seller.ProductsListHolder;
import com.youclub.app.R;

public final class ProductListBindingImpl extends ProductListBinding implements PositionClickListener.PositionClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViews;
  static {
    sIncludes = null;
    sViews = null;
  }
  // views
  private final TextView emptyText;
  private final ProgressBar progressBar;
  // listeners
  private final View.OnClickListener sellerClick;

  public ProductListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // sViews is null, so each of the five views is located through its binding tag rather than by
    // id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViews));
  }
  private ProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (FloatingActionButton) bindings[4]
      , (RelativeLayout) bindings[0]
      , (RecyclerView) bindings[2]
      );
    this.fab.setTag(null);
    this.emptyLayout.setTag(null);
    this.emptyText = (TextView) bindings[1];
    this.emptyText.setTag(null);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    this.productList.setTag(null);
    setRootTag(root);
    // Id 1 is handed back to onItemClick as the position, identifying the floating button.
    sellerClick = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough: the 0x9 and 0xc masks both contain it, so one full pass refreshes
        // every view and attaches the click listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setEnabled(Boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setSeller(SellerProductListResponse seller) {
    // Registers the seller in slot 0 so its change notifications reach onFieldChange. Setting a new object
    // replaces the previous registration.
    updateRegistration(0, seller);
    this.mSeller = seller;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  @Override
  public void setProductsViewModel(ProductsListHolder productsViewModel) {
    // The list holder triggers a rebind, but no view reads it in executeBindings; it is used only
    // when the floating button is tapped.
    this.mProductsViewModel = productsViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeSeller(fieldId);
  }
  private boolean onChangeSeller(int fieldId) {
    // Field id 0 means the whole object changed, which marks the response dirty; notifications for
    // single properties return false and are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SellerProductListResponse seller = mSeller;
    Boolean enabled1 = mEnabled;
    int enabledBooleanProgressBarVISIBLEProgressBarGONE = 0;
    int productListEmptyProductListVISIBLEEmptyTextGONE;
    int productListProductListVISIBLEEmptyTextGONE;

    if ((dirtyFlags & 0x9L) != 0) {
      // A null response counts as zero items. With totalCount 0 the empty text shows and the list
      // hides; with 12 the list shows and the empty text hides. Bits 0x40 to 0x200 are local
      // markers that are never read.
      boolean sellerTotalCountZero = (seller != null ? seller.totalCount : 0) == 0;
      if (sellerTotalCountZero) {
        dirtyFlags |= 0x80L;
        dirtyFlags |= 0x200L;
      }
      else {
        dirtyFlags |= 0x40L;
        dirtyFlags |= 0x100L;
      }
      productListEmptyProductListVISIBLEEmptyTextGONE = sellerTotalCountZero ? View.VISIBLE : View.GONE;
      productListProductListVISIBLEEmptyTextGONE = sellerTotalCountZero ? View.GONE : View.VISIBLE;
    } else {
      productListProductListVISIBLEEmptyTextGONE = 0;
      productListEmptyProductListVISIBLEEmptyTextGONE = 0;
    }

    if ((dirtyFlags & 0xcL) != 0) {
      // safeUnbox turns a null Boolean into false, so an unset flag hides the progress bar; true
      // leaves the default 0, View.VISIBLE.
      boolean enabled = ViewDataBinding.safeUnbox(enabled1);
      if (enabled) {
        dirtyFlags |= 0x20L;
      }
      else {
        dirtyFlags |= 0x10L;
      }
      if (!enabled) {
        enabledBooleanProgressBarVISIBLEProgressBarGONE = View.GONE;
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The listener never changes, so it is attached only on a full rebind.
      this.fab.setOnClickListener(sellerClick);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.emptyText.setVisibility(productListEmptyProductListVISIBLEEmptyTextGONE);
      this.productList.setVisibility(productListProductListVISIBLEEmptyTextGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.progressBar.setVisibility(enabledBooleanProgressBarVISIBLEProgressBarGONE);
    }
  }

  @Override
  public void onItemClick(int position, View view) {
    // Taps are ignored until setProductsViewModel has supplied a list holder.
    ProductsListHolder productsViewModel = mProductsViewModel;
    if (productsViewModel != null) {
      // slide the floating button down while the filter screen opens
      productsViewModel.activity.binding.fab.animate().alpha(1.0f).translationY(200f).setInterpolator(new AccelerateInterpolator(1.4f));

      // The view's context must be a SellerProductsListActivity, otherwise the cast throws
      // ClassCastException.
      final FragmentManager fragmentManager = ((SellerProductsListActivity) view.getContext()).getSupportFragmentManager();
      final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      // The first pair of animations runs when the fragment is added; the second pair runs when
      // the back stack pops it.
      fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);

      final ProductFilterDialogFragment fragment = new ProductFilterDialogFragment();

      fragmentTransaction.add(R.id.main_container, fragment, ProductFilterDialogFragment.class.getSimpleName());
      // Adding to the back stack lets Back remove the filter fragment with the pop animations; the
      // fragment's tag is the class simple name.
      fragmentTransaction.addToBackStack(ProductFilterDialogFragment.class.getSimpleName() + "backstack");
      fragmentTransaction.commit();
    }
  }
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.seller == variableId) {
            setSeller((SellerProductListResponse) variable);
        } else if (com.lorvilia.mobikul.BR.productsViewModel == variableId) {
            setProductsViewModel((ProductsListHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
