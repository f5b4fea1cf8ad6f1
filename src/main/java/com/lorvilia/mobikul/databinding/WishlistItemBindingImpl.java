/*
 * Binds one wishlist row. executeBindings copies the item's thumbnail, name, price, quantity,
 * description and rating into the views, and hides the options table when the item has no options.
 * Two inverse watchers copy edits of the description and quantity fields back into the item.
 * Setters and invalidateAll set dirty bits (0x1 handler, 0x2 item, 0x4 full rebind), which
 * executeBindings takes and clears under the lock. Six click listeners are built with this binding
 * and ids 1 to 6, each matching a case in onItemClick: open the product, confirm removal, decrease
 * or increase quantity, sync the wishlist, or add to cart through the API.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.WishlistHandler2$3;
import com.lorvilia.mobikul.handler.WishlistHandler2$1;
import com.lorvilia.mobikul.handler.WishlistHandler2;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class WishlistItemBindingImpl extends WishlistItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x4. Bits 0x8
     * to 0x40 are set only on executeBindings' local copy, to record the option checks.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.EditText descriptionInput;
    private final android.widget.Button addToCartButton;
    /**
     * Listener ids map as follows: 1 product, 2 remove, 3 decrease, 4 increase, 5 description, 6
     * add to cart. Each id selects the case with the same number in onItemClick.
     */
    private final android.view.View.OnClickListener mRemoveListener;
    private final android.view.View.OnClickListener mAddToCartListener;
    private final android.view.View.OnClickListener mQtyDecListener;
    private final android.view.View.OnClickListener mQtyIncListener;
    private final android.view.View.OnClickListener mProductListener;
    private final android.view.View.OnClickListener mDescriptionListener;
    /**
     * Runs after the description field's text changes and copies the new text into the current
     * item. Edits made while no item is bound are not stored anywhere.
     */
    private InverseBindingListener mDescriptionWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of Item.description
            String DescriptionItemGet = TextViewBindingAdapter.getTextString(WishlistItemBindingImpl.this.descriptionInput);
            com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData item = mItem;
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setDescription(DescriptionItemGet);
            }
        }
    };
    private final android.support.design.widget.TextInputEditText qtyInput;
    /**
     * Works the same way for the quantity field. The text is stored exactly as typed, so a value
     * such as "abc" is kept in the item and only fails when a click parses it; the quantity
     * buttons and add to cart then do nothing.
     */
    private InverseBindingListener mQtyWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of Item.qty
            String QtyItemGet = TextViewBindingAdapter.getTextString(WishlistItemBindingImpl.this.qtyInput);
            com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData item = mItem;
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setQty(QtyItemGet);
            }
        }
    };
    private final android.widget.ImageView productThumbnail;
    private final android.widget.TextView nameText;
    private final android.widget.TextView priceText;


    static {
        // The product image and the detail layout are found by resource id, into slots 13 and 14.
        // Every other view is found by its binding tag.
        sViewsWithIds.put(R.id.product_iv, 13);
        sViewsWithIds.put(R.id.detail, 14);
    }

    public WishlistItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots are requested; the casts below and in the super call fix which view each
        // index holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WishlistItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TableLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.Button) bindings[11]
            );
        // Clears the tags that mapBindings used to find views. The detail and shimmer layouts were
        // found by id, so their tags are left alone.
        this.quantityMinus.setTag(null);
        this.removeButton.setTag(null);
        this.quantityPlus.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productThumbnail = (android.widget.ImageView) bindings[1];
        this.productThumbnail.setTag(null);
        this.descriptionInput = (android.widget.EditText) bindings[10];
        this.descriptionInput.setTag(null);
        this.addToCartButton = (android.widget.Button) bindings[12];
        this.addToCartButton.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[6];
        this.priceText.setTag(null);
        this.qtyInput = (android.support.design.widget.TextInputEditText) bindings[8];
        this.qtyInput.setTag(null);
        this.optionsTable.setTag(null);
        this.ratingBar.setTag(null);
        this.descriptionButton.setTag(null);
        setRootTag(root);
        // Listeners are created after every view is assigned and before invalidateAll, so the
        // first binding pass can attach them.
        mRemoveListener = new ClickListener(this, 2);
        mAddToCartListener = new ClickListener(this, 6);
        mQtyDecListener = new ClickListener(this, 3);
        mQtyIncListener = new ClickListener(this, 4);
        mProductListener = new ClickListener(this, 1);
        mDescriptionListener = new ClickListener(this, 5);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Bit 0x4 alone makes the next pass attach every listener
                // and watcher and refresh every item-driven view, because each item mask (0x6)
                // also contains 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setWishlistHandler(com.lorvilia.mobikul.handler.WishlistHandler2 WishlistHandler) {
        this.mHandler = WishlistHandler;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings checks, so a new handler changes no view
            // and only affects later clicks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public final void setItem(com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass refreshes every item-driven view
            // from the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults apply when the item is null: rating 0, null strings, and a null option
        // list, which hides the options table.
        float itemRating = 0f;
        java.util.List<com.lorvilia.mobikul.model.cart.CartOptionItem> itemItemOption = null;
        java.lang.String itemDescription = null;
        java.lang.String itemPrice = null;
        int optionsTableAndroidVisibilityGONEOptionsTableAndroidVisibilityVISIBLE = 0;
        java.lang.String itemThumbNail = null;
        java.lang.String itemDominantColor = null;
        boolean booleanItemSizeJavaLangObjectNullItemOption = false;
        java.lang.String itemName = null;
        java.lang.String itemQty = null;
        com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData item = mItem;
        boolean booleanItemSizeJavaLangObjectNullItemOptionBooleanItemSizeJavaLangObjectNullItemOption = false;

        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.rating
                    itemRating = item.getRating();
                    // read item.itemOption
                    itemItemOption = item.getItemOption();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.thumbNail
                    itemThumbNail = item.getThumbNail();
                    // read item.dominantColor
                    itemDominantColor = item.getDominantColor();
                    // read item.name
                    itemName = item.getName();
                    // read item.qty
                    itemQty = item.getQty();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read item.itemOption == null
                booleanItemSizeJavaLangObjectNullItemOption = (itemItemOption) == (null);
            // On the local copy, 0x40 marks a null option list and 0x20 a non-null one. The size
            // check below runs only under 0x20, so size() is never called on null.
            if((dirtyFlags & 0x6L) != 0) {
                if(booleanItemSizeJavaLangObjectNullItemOption) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // read item.itemOption.size() == 0
        booleanItemSizeJavaLangObjectNullItemOptionBooleanItemSizeJavaLangObjectNullItemOption = (dirtyFlags & 0x20L) != 0 && (itemItemOption != null ? itemItemOption.size() : 0) == 0;
        // A null list and an empty list both count as having no options. For example, null sets
        // 0x40, the test is true and the table becomes GONE. An empty list sets 0x20, size 0 makes
        // the test true, and the table becomes GONE. Two options set 0x20, size 2 makes the test
        // false, and the table is VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read item.itemOption == null || item.itemOption.size() == 0
            if (booleanItemSizeJavaLangObjectNullItemOption) {
                booleanItemSizeJavaLangObjectNullItemOptionBooleanItemSizeJavaLangObjectNullItemOption = true;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (booleanItemSizeJavaLangObjectNullItemOptionBooleanItemSizeJavaLangObjectNullItemOption) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the options table is hidden when the item has no options
            optionsTableAndroidVisibilityGONEOptionsTableAndroidVisibilityVISIBLE = (booleanItemSizeJavaLangObjectNullItemOptionBooleanItemSizeJavaLangObjectNullItemOption) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Listeners and watchers are attached only under 0x4, so binding a new item keeps the same
        // listeners. Those listeners read mItem and mHandler when they fire.
        if ((dirtyFlags & 0x4L) != 0) {
            this.quantityMinus.setOnClickListener(mQtyDecListener);
            this.removeButton.setOnClickListener(mRemoveListener);
            this.quantityPlus.setOnClickListener(mQtyIncListener);
            this.rootLayout.setOnClickListener(mProductListener);
            // The watcher is registered with no before, on or after text listeners, only the
            // inverse-binding callback.
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, mDescriptionWatcher);
            this.addToCartButton.setOnClickListener(mAddToCartListener);
            TextViewBindingAdapter.setTextWatcher(this.qtyInput, null, null, null, mQtyWatcher);
            this.descriptionButton.setOnClickListener(mDescriptionListener);
        }
        // Thumbnail, texts, options visibility and rating are all refreshed together whenever the
        // item or a full rebind is pending.
        if ((dirtyFlags & 0x6L) != 0) {
                ImageLoader.loadImage(this.productThumbnail, itemThumbNail, null, itemDominantColor);
                TextViewBindingAdapter.setText(this.descriptionInput, itemDescription);
                TextViewBindingAdapter.setText(this.nameText, itemName);
                TextViewBindingAdapter.setText(this.priceText, itemPrice);
                TextViewBindingAdapter.setText(this.qtyInput, itemQty);
                this.optionsTable.setVisibility(optionsTableAndroidVisibilityGONEOptionsTableAndroidVisibilityVISIBLE);
                RatingBarBindingAdapter.setRating(this.ratingBar, itemRating);
        }
    }

    @Override
    public final void onItemClick(int _sourceId, View v) {
        // _sourceId is the id each ClickListener received in the constructor. An unknown id falls
        // to the default case and does nothing.
        switch(_sourceId) {
            case 1: {
                // localize variables for thread safety
                WishlistHandler2 handler = mHandler;
                WishlistItemData item = mItem;

                if (handler != null && item != null) {
                    // open the product page
                    int productId = item.getProductId();
                    String productName = item.getName();
                    // Starts the product page from the handler's context, not from the clicked
                    // view's context.
                    Intent intent = new Intent(handler.context, NewProductActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("productName", productName);
                    handler.context.startActivity(intent);
                    return;
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WishlistHandler2 handler = mHandler;
                WishlistItemData item = mItem;

                if (handler != null && item != null) {
                    // ask before removing the item from the wishlist
                    int wishlistItemId = item.getId();
                    // Stores the row position on the shared handler before the dialog is shown;
                    // the wishlist item id is given to WishlistHandler2$1 instead.
                    handler.selectedPosition = item.getPosition();
                    // Nothing is removed here; the confirm action is handed to
                    // WishlistHandler2$1.
                    AlertHelper.showConfirmAlert(handler.context, 3,
                            handler.context.getString(R.string.warning_are_you_sure),
                            handler.context.getString(R.string.question_want_to_remove_this_product_from_whislist),
                            handler.context.getString(R.string.message_yes_remove_it),
                            handler.context.getString(R.string.no), new WishlistHandler2$1(handler, wishlistItemId), null);
                    return;
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                WishlistHandler2 handler = mHandler;

                if (handler != null) {
                    // decrease the quantity of the tagged item
                    int position = (java.lang.Integer) v.getTag();
                    Integer currentQty = parseQty(handler.adapter.getItem(position).getQty());
                    if (currentQty == null) {
                        // A quantity that does not parse leaves both the item and the list
                        // unchanged, and skips the refresh.
                        return;
                    }
                    // Never lowers the quantity below 1: "3" becomes "2", while "1" stays "1" and
                    // the list is still refreshed.
                    if (currentQty > 1) {
                        handler.adapter.getItem(position).setQty(String.valueOf(currentQty - 1));
                    }
                    handler.adapter.notifyDataSetChanged();
                    return;
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                WishlistHandler2 handler = mHandler;

                if (handler != null) {
                    // increase the quantity of the tagged item
                    int position = (java.lang.Integer) v.getTag();
                    Integer currentQty = parseQty(handler.adapter.getItem(position).getQty());
                    if (currentQty == null) {
                        return;
                    }
                    // "2" becomes "3"; this path sets no upper limit.
                    handler.adapter.getItem(position).setQty(String.valueOf(currentQty + 1));
                    handler.adapter.notifyDataSetChanged();
                    return;
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                WishlistHandler2 handler = mHandler;
                WishlistItemData item = mItem;

                if (handler != null && item != null) {
                    item.getDescription();
                    // Passes the clicked view to the handler. Any typed description has already
                    // been copied into the item by mDescriptionWatcher.
                    handler.syncWishlist(v);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                WishlistHandler2 handler = mHandler;
                WishlistItemData item = mItem;

                if (handler != null && item != null) {
                    int wishlistId = item.getId();
                    int productId = item.getProductId();
                    String qty = item.getQty();
                    // An empty quantity is sent as 1. A null or non-numeric quantity ends the
                    // click before any progress alert or request.
                    Integer parsedQty = parseQty("".equals(qty) ? "1" : qty);
                    if (parsedQty == null) {
                        break;
                    }
                    item.getName();
                    // The progress alert goes up before the session token and store id are read
                    // and before the request is built.
                    AlertHelper.showProgress(handler.context);
                    String customerToken = SessionHelper.getCustomerToken(handler.context);
                    int storeId = SessionHelper.getStoreId(handler.context);
                    int quantity = parsedQty;
                    // The request runs on the io scheduler, and its result is delivered on the
                    // main thread to WishlistHandler2$3, built with the handler, its context and
                    // the product id.
                    ApiClient.getClient().create(ApiInterface.class)
                            .addToCartFromWishlist(0, 0, customerToken, storeId, productId, wishlistId, quantity)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WishlistHandler2$3(handler, handler.context, productId));
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns null instead of throwing for any text that Integer.parseInt rejects: "5" gives 5,
     * while "", " 5" and null each give null.
     */
    private static Integer parseQty(String qty) {
        try {
            return Integer.parseInt(qty);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the handler and item ids. A matching id paired with a value of
        // another type throws ClassCastException.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.wishlistHandler == variableId) {
            setWishlistHandler((com.lorvilia.mobikul.handler.WishlistHandler2) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
