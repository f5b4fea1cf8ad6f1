/*
 * Shows a product's name and a formatted sales count on a card, and opens the product page when
 * the card is tapped, but only if the product is marked openable. setProduct() sets bit 0x2 and
 * invalidateAll() sets 0x4; both fall in the 0x6 mask that drives executeBindings(). The click
 * arrives through a PositionClickListener and is handled in onItemClick(), which reads the product
 * and presenter at that moment.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.DownloadableItem;
import com.lorvilia.mobikulmp.seller.ProductClickHandler;
import com.youclub.app.R;

public final class ProductCardBinding3 extends ProductCardBaseBinding implements PositionClickListener.PositionClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final android.support.v7.widget.CardView mboundView0;

  private final android.widget.TextView mboundView1;

  private final android.widget.TextView mboundView2;

  private final View.OnClickListener mcallback2;

  private long dirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ProductCardBinding3(
      android.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings places the three views by their binding tags, since no ids are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProductCardBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Every bit is set until invalidateAll() replaces them with 0x4.
    this.dirtyFlags = -1;
    this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
    // setTag(null) clears the binding marker mapBindings read; the same holds for each view below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Source id 1. onItemClick handles a single source and ignores the id.
    this.mcallback2 = new PositionClickListener(this, 1);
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
      // 0x4 lies in the 0x6 mask, so the first pass sets both texts and the card's click listener.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void setPresenter(ProductClickHandler Presenter) {
    this.presenter = Presenter;
    synchronized (this) {
      // The presenter is read only at click time, and executeBindings() masks this bit out, so this bit alone
      // rebinds nothing.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void setProduct(DownloadableItem Product2) {
    this.product = Product2;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is handled.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock; a setter running during this pass marks its bit for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String productName = null;
    java.lang.String productSales = null;
    boolean productActive = false;
    java.lang.String productMboundView1AndroidStringXSalesProductSales = null;
    com.lorvilia.mobikulmp.model2.DownloadableItem product = this.product;

    // A null product leaves productActive false, so the card gets its listener but is set not
    // clickable, and the sales string is formatted with a null count.
    if ((dirtyFlags & 0x6L) != 0) {

        if (product != null) {
          // read product.name
          productName = product.name;
          // read product.qty
          productSales = product.qty;
          // read product.openable
          productActive = product.openable;
        }


        // getString formats X_sales with product.qty as its argument, read through mboundView1's
        // resources.
        productMboundView1AndroidStringXSalesProductSales = mboundView1.getResources().getString(R.string.X_sales, productSales);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // setOnClick attaches mcallback2 and sets the card's clickable flag from product.openable,
        // so with openable false a tap does not reach onItemClick.
        ViewBindingAdapter.setOnClick(this.mboundView0, this.mcallback2, productActive);
        TextViewBindingAdapter.setText(this.mboundView1, productMboundView1AndroidStringXSalesProductSales);
        TextViewBindingAdapter.setText(this.mboundView2, productName);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg) {
    // presenter
    ProductClickHandler presenter = this.presenter;
    // product
    DownloadableItem product = this.product;
    // Both the presenter and the product must be set for the click to act, though only product
    // fields go into the intent.
    if (presenter != null && product != null) {
      int productId = product.id;
      java.lang.String productName = product.name;
      // opens the product page for the clicked item
      Intent callProductActivityIntent = new Intent(callbackArg.getContext(), NewProductActivity.class);
      // The activity is started from the clicked view's context, with the int id and the name as
      // extras.
      callProductActivityIntent.putExtra("productId", productId);
      callProductActivityIntent.putExtra("productName", productName);
      callProductActivityIntent.putExtra("productImage", "");

      callbackArg.getContext().startActivity(callProductActivityIntent);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (com.lorvilia.mobikul.BR.presenter == variableId) {
            setPresenter((ProductClickHandler) variable);
        } else if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((DownloadableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
