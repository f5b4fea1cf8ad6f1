/*
 * Fills a seller's product card from a SellerProduct and sends taps on the card body, the edit
 * button and the delete button to one onItemClick() switch. The product is registered as an
 * observable in slot 0, so its property changes reach onFieldChange() and mark only the views that
 * depend on them as dirty. setProduct(), setActions() and invalidateAll() also set bits and
 * request a rebind. executeBindings() takes a copy of the bits and clears them under the lock,
 * computes the texts, visibilities and badge background, then writes only the groups whose masks
 * match. The ProductDeleter in actions supplies the context for starting screens and for the
 * delete dialog, and it is read only when a tap arrives.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.SellerProduct;
import com.lorvilia.mobikulmp.seller.ProductDeleter;
import com.lorvilia.mobikulmp.seller.DeleteConfirmListener;
import com.youclub.app.R;

public final class SellerProductItemBinding extends com.lorvilia.mobikulmp.binding.ProductCardBinding2 implements PositionClickListener.PositionClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all 14 slots are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout productLayout;
    private final TextView earnedText;
    private final RelativeLayout badgeLayout;
    private final TextView nameText;
    private final TextView priceText;
    private final TextView typeText;
    private final TextView statusText;
    private final TextView confirmedText;
    private final TextView pendingText;
    private final TextView soldText;

    private final android.view.View.OnClickListener editClickListener;

    private final android.view.View.OnClickListener productClickListener;

    private final android.view.View.OnClickListener deleteClickListener;
    /**
     * 0x1 is product, 0x2 is actions, 0x4 is property 67, 0x8 is property 164 and 0x10 is a full
     * rebind. Bits 0x20 to 0x400 only record branch results inside executeBindings().
     */
    private long dirtyFlags = -1;
    public SellerProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SellerProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 11, 12, 0 and 2 become the base class's deleteButton, editButton, cardView and
        // thumbnail. Their tags are cleared just below, after the super call has stored them.
        super(bindingComponent, root
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            );
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.cardView.setTag(null);
        this.productLayout = (android.widget.LinearLayout) bindings[1];
        this.productLayout.setTag(null);
        this.earnedText = (android.widget.TextView) bindings[10];
        this.earnedText.setTag(null);
        this.badgeLayout = (android.widget.RelativeLayout) bindings[13];
        this.badgeLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[5];
        this.typeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[6];
        this.statusText.setTag(null);
        this.confirmedText = (android.widget.TextView) bindings[7];
        this.confirmedText.setTag(null);
        this.pendingText = (android.widget.TextView) bindings[8];
        this.pendingText.setTag(null);
        this.soldText = (android.widget.TextView) bindings[9];
        this.soldText.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Each listener carries its own code (edit 3, product 1, delete 2), and these are the
        // values onItemClick() switches on. All three are built once and reused on every pass.
        this.editClickListener = new PositionClickListener(this, 3);
        this.productClickListener = new PositionClickListener(this, 1);
        this.deleteClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x10 is in every mask in executeBindings(), so all
                // views and listeners are rewritten.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setActions(ProductDeleter actions) {
        this.actions = actions;
        synchronized(this) {
            // No mask in executeBindings() contains 0x2. Changing actions redraws nothing, because actions is
            // read only when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setProduct(SellerProduct product) {
        // Moves observable slot 0 from the old product to the new one, so property changes on the
        // previous product stop reaching onFieldChange().
        updateRegistration(0, product);
        this.product = product;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the product, is observed, so any other slot returns false and causes no
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        return updateFlagsForField(fieldId);
    }
    
    // Marks the bindings that depend on the changed property of the product as dirty.
    private boolean updateFlagsForField(int field) {
        // Returning true tells the base class that a rebind is needed. Field 0 marks the whole
        // product dirty. Field 67 marks only the badge background group and field 164 only the
        // badge visibility group. Any other property returns false and redraws nothing.
        switch (field) {
            case 0:
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    return true;
                }
            case 67:
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                    return true;
                }
            case 164:
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvilia.mobikulmp.model2.SellerProduct product = this.product;
        boolean productIsEnabled = false;
        int badgeLayoutVisibility = 0;
        java.lang.String productName = null;
        int editButtonVisibility = 0;
        Drawable badgeLayoutBackground = null;
        java.lang.String productFormattedPrice = null;
        java.lang.String productImage = null;
        java.lang.String typeTextValue = null;
        java.lang.String earnedTextValue = null;
        java.lang.String confirmedTextValue = null;
        java.lang.String statusTextValue = null;
        java.lang.String soldTextValue = null;
        java.lang.String pendingTextValue = null;

        // 0x1d is the union of the three computing masks below: 0x11 for the texts and the edit
        // button, 0x19 for badge visibility and 0x15 for badge background. For example, a
        // property-164 change gives flags 0x8, which passes 0x1d and 0x19 but not 0x11 or 0x15.
        // Only product.expanded is reread, and only badgeLayout's visibility is set.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                    java.lang.String productType = null;
                    java.lang.String productEarnedPrice = null;
                    java.lang.String productQtyConfirmed = null;
                    java.lang.String productStatus = null;
                    java.lang.String productQtySold = null;
                    java.lang.String productQtyPending = null;
                    // A null product leaves every value null and openable false. Each label is
                    // then formatted with a null argument, and the card body is not clickable.
                    if (product != null) {
                        // read product.openable
                        productIsEnabled = product.openable;
                        // read product.productPrice
                        productFormattedPrice = product.productPrice;
                        // read product.productType
                        productType = product.productType;
                        // read product.earnedAmount
                        productEarnedPrice = product.earnedAmount;
                        // read product.image
                        productImage = product.image;
                        // read product.name
                        productName = product.name;
                        // read product.qtyConfirmed
                        productQtyConfirmed = product.qtyConfirmed;
                        // read product.status
                        productStatus = product.status;
                        // read product.qtySold
                        productQtySold = product.qtySold;
                        // read product.qtyPending
                        productQtyPending = product.qtyPending;
                    }
                    // Each label comes from a format string resource with the product value as its
                    // only argument, using the resources of the view the label goes into.
                    android.content.res.Resources typeTextResources = typeText.getResources();
                    // read @string/type_X
                    typeTextValue = typeTextResources.getString(R.string.type_X, productType);
                    android.content.res.Resources earnedTextResources = earnedText.getResources();
                    // read @string/earned_amount_x
                    earnedTextValue = earnedTextResources.getString(R.string.earned_amount_x, productEarnedPrice);
                    android.content.res.Resources confirmedTextResources = confirmedText.getResources();
                    // read @string/qty_confirmed_x
                    confirmedTextValue = confirmedTextResources.getString(R.string.qty_confirmed_x, productQtyConfirmed);
                    android.content.res.Resources statusTextResources = statusText.getResources();
                    // read @string/status_x
                    statusTextValue = statusTextResources.getString(R.string.status_x, productStatus);
                    android.content.res.Resources soldTextResources = soldText.getResources();
                    // read @string/qty_sold_x
                    soldTextValue = soldTextResources.getString(R.string.qty_sold_x, productQtySold);
                    android.content.res.Resources pendingTextResources = pendingText.getResources();
                    // read @string/qty_pending_x
                    pendingTextValue = pendingTextResources.getString(R.string.qty_pending_x, productQtyPending);

                    // read product.productType.equals("configurable")
                    boolean productTypeEqualsConfigurable = false;

                    // Only the exact, case-sensitive text configurable hides the edit button. Any
                    // other type, or a null type, leaves the button visible.
                    productTypeEqualsConfigurable = ((productType) != null) ? (productType.equals("configurable")) : (false);
                    if((dirtyFlags & 0x11L) != 0) {
                        if(productTypeEqualsConfigurable) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read product.productType.equals("configurable") ? View.GONE : View.VISIBLE
                    editButtonVisibility = ((productTypeEqualsConfigurable) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x19L) != 0) {
                    boolean productIsFake = false;

                    // product.expanded shows the badge here. In onItemClick() the same flag stops
                    // a tap on the card from opening the product page.
                    if (product != null) {
                        // read product.expanded
                        productIsFake = product.expanded;
                    }

                    if((dirtyFlags & 0x19L) != 0) {
                        if(productIsFake) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read product.expanded ? View.VISIBLE : View.GONE
                    badgeLayoutVisibility = ((productIsFake) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x15L) != 0) {
                    boolean productIsHighlighted = false;

                    // When processing is false the background is set to null, which removes any
                    // earlier background instead of keeping it.
                    if (product != null) {
                        // read product.processing
                        productIsHighlighted = product.processing;
                    }

                    if((dirtyFlags & 0x15L) != 0) {
                        if(productIsHighlighted) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read product.processing ? @drawable/shape_rectangular_transparent_white_bg_and_border_1_dp : null
                    badgeLayoutBackground = ((productIsHighlighted) ? (getDrawableFromResource(badgeLayout, R.drawable.shape_rectangular_transparent_white_bg_and_border_1_dp)) : null);
            }
        }

        // The delete and edit listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
                this.deleteButton.setOnClickListener(deleteClickListener);
                this.editButton.setOnClickListener(editClickListener);
        }

        if ((dirtyFlags & 0x11L) != 0) {
                this.editButton.setVisibility(editButtonVisibility);
                // Sets the card body's listener and makes the body clickable only when
                // product.openable is true.
                ViewBindingAdapter.setOnClick(this.productLayout, productClickListener, productIsEnabled);
                TextViewBindingAdapter.setText(this.earnedText, earnedTextValue);
                TextViewBindingAdapter.setText(this.nameText, productName);
                TextViewBindingAdapter.setText(this.priceText, productFormattedPrice);
                TextViewBindingAdapter.setText(this.typeText, typeTextValue);
                TextViewBindingAdapter.setText(this.statusText, statusTextValue);
                TextViewBindingAdapter.setText(this.confirmedText, confirmedTextValue);
                TextViewBindingAdapter.setText(this.pendingText, pendingTextValue);
                TextViewBindingAdapter.setText(this.soldText, soldTextValue);
                // The thumbnail loads from product.image, which is null when there is no product.
                ImageLoader.loadImage(this.thumbnail, productImage, null, null);
         }

        // Background and visibility are written in separate blocks, so a property-67 or
        // property-164 change touches only its own badge attribute.
        if ((dirtyFlags & 0x15L) != 0) {
             ViewBindingAdapter.setBackground(this.badgeLayout, badgeLayoutBackground);
        }

        if ((dirtyFlags & 0x19L) != 0) {
             this.badgeLayout.setVisibility(badgeLayoutVisibility);
        }
    }
    
    @Override
    public final void onItemClick(int position, View view) {
        // actions and product are read when the tap happens. If either is null, the tap does
        // nothing.
        switch(position) {
            case 1: {
                ProductDeleter productActions = actions;
                SellerProduct clickedProduct = product;
                if (productActions != null && clickedProduct != null) {
                    int productId = clickedProduct.productId;
                    String productName = clickedProduct.name;
                    if (!clickedProduct.expanded) {
                        // The product page receives the id as an int along with an empty image
                        // extra.
                        Intent intent = new Intent(productActions.context, NewProductActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("productName", productName);
                        intent.putExtra("productImage", "");
                        productActions.context.startActivity(intent);
                    }
                    return;
                }
                break;
            }
            case 2: {
                ProductDeleter productActions = actions;
                SellerProduct clickedProduct = product;
                if (productActions != null && clickedProduct != null) {
                    int productId = clickedProduct.productId;
                    // The product's list position is stored on actions before the dialog opens,
                    // and the id goes into the DeleteConfirmListener, so both values are available
                    // when the user confirms.
                    productActions.productPosition = clickedProduct.position;
                    AlertHelper.showConfirmAlert(productActions.context, 3,
                            productActions.context.getString(R.string.warning_are_you_sure),
                            productActions.context.getString(R.string.delete_product),
                            productActions.context.getString(R.string.message_deleted),
                            productActions.context.getString(R.string.dialog_cancel),
                            new DeleteConfirmListener(productActions, productId), null);
                }
                break;
            }
            case 3: {
                ProductDeleter productActions = actions;
                SellerProduct clickedProduct = product;
                if (productActions != null && clickedProduct != null) {
                    int productId = clickedProduct.productId;
                    Intent intent = new Intent(productActions.context, SellerAddProductActivity.class);
                    // This screen receives the id as text (for example, 42 becomes "42"), whereas
                    // the product page in case 1 receives the int itself.
                    intent.putExtra("productId", String.valueOf(productId));
                    productActions.context.startActivity(intent);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Actions is checked before product. Any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (com.lorvilia.mobikul.BR.actions == variableId) {
            setActions((ProductDeleter) variable);
        } else if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((SellerProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
