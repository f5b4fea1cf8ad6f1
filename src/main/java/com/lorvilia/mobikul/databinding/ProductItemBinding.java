/*
 * Binds one product list item. A ProductData and a ProductCartHandler arrive through setProduct,
 * setHandler or setVariable; each setter marks bits in dirtyFlags and asks for a rebind, and
 * executeBindings later copies the product's prices, availability, rating, texts and image into
 * the views. Quantity binds both ways: edits in qtyInput are written back with setQty, and a qty
 * change reported by the product rebinds only qtyInput. Eight click and long-click listeners, each
 * built with this binding and an id, come back through onItemClick and onItemLongClick. Those act
 * through the handler to add to cart, step or repeat the quantity, or manage the wishlist.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.ProductCartHandler$2;
import com.lorvilia.mobikul.handler.ProductCartHandler$5;
import com.lorvilia.mobikul.handler.ProductCartHandler$8;
import com.lorvilia.mobikul.handler.ProductCartHandler$7;
import com.lorvilia.mobikul.handler.ProductCartHandler$3;

/**
 * Implementing both callbacks lets every listener below route back into this one object, with the
 * id given at construction as the selector.
 */
public final class ProductItemBinding extends ProductBinding implements com.lorvilia.mobikul.click.ClickListener.ClickCallback, com.lorvilia.mobikul.click.LongClickListener.LongClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // price_ll is located by its id rather than by a binding tag, and it fills slot 21, the
        // last of the 22 slots that mapBindings is asked for.
        sViewsWithIds.put(R.id.price_ll, 21);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView outOfStockLabel;
    private final android.widget.LinearLayout priceLayout;
    private final android.support.design.widget.TextInputEditText qtyInput;
    private final android.widget.LinearLayout addToCartLayout;
    // listeners
    private final android.view.View.OnClickListener addToCartListener;
    private final android.view.View.OnLongClickListener qtyDecreaseLongListener;
    private final android.view.View.OnClickListener wishlistListener;
    private final android.view.View.OnClickListener detailClickListener;
    private final android.view.View.OnClickListener imageClickListener;
    private final android.view.View.OnLongClickListener qtyIncreaseLongListener;
    private final android.view.View.OnClickListener qtyIncreaseListener;
    private final android.view.View.OnClickListener qtyDecreaseListener;
    /**
     * Inverse half of the qty binding: each text change in qtyInput reads the current text and
     * stores it in the bound product. If no product is set, the edit is dropped.
     */
    private android.databinding.InverseBindingListener qtyChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String qtyInputDataBinding = android.databinding.adapters.TextViewBindingAdapter.getTextString(qtyInput);
            // item shouldn't be null to set data
            com.lorvilia.mobikul.model.catalog.ProductData eventFiredCallerType = com.lorvilia.mobikul.databinding.ProductItemBinding.this.product;
            if (eventFiredCallerType != null) {
                eventFiredCallerType.setQty(qtyInputDataBinding);
            }
        }
    };

    // fields
    // 0x1: item, 0x2: handler, 0x4: item.qty, 0x8: listeners; higher bits select branch values
    private long dirtyFlags = -1;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 21 hold the layout's views in binding order; the cast at each slot must match the
     * view type at that position or construction throws ClassCastException.
     */
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.Button) bindings[20]
                , (android.widget.ImageView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RatingBar) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
        );
        // Clearing the tags that mapBindings used to locate each view leaves them free, and
        // setRootTag then records this binding on the root.
        this.addToCartButton.setTag(null);
        this.productImage.setTag(null);
        this.loadingAnimation.setTag(null);
        this.wishlistIcon.setTag(null);
        this.shareIcon.setTag(null);
        // The views kept only in this class sit at slots 0, 15, 16, 18 and 7; the rest are handed
        // to the ProductBinding constructor.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outOfStockLabel = (android.widget.TextView) bindings[15];
        this.outOfStockLabel.setTag(null);
        this.addToCartLayout = (android.widget.LinearLayout) bindings[16];
        this.addToCartLayout.setTag(null);
        this.qtyInput = (android.support.design.widget.TextInputEditText) bindings[18];
        this.qtyInput.setTag(null);
        this.priceLayout = (android.widget.LinearLayout) bindings[7];
        this.priceLayout.setTag(null);
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        this.priceText.setTag(null);
        this.specialPriceText.setTag(null);
        this.discountText.setTag(null);
        this.stockText.setTag(null);
        this.reviewCountText.setTag(null);
        this.descriptionText.setTag(null);
        this.shortDescriptionText.setTag(null);
        this.ratingBar.setTag(null);
        this.optionsContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.addToCartListener = new com.lorvilia.mobikul.click.ClickListener(this, 3);
        this.qtyDecreaseLongListener = new com.lorvilia.mobikul.click.LongClickListener(this, 7);
        this.wishlistListener = new com.lorvilia.mobikul.click.ClickListener(this, 2);
        this.detailClickListener = new com.lorvilia.mobikul.click.ClickListener(this, 8);
        this.imageClickListener = new com.lorvilia.mobikul.click.ClickListener(this, 1);
        this.qtyIncreaseLongListener = new com.lorvilia.mobikul.click.LongClickListener(this, 5);
        this.qtyIncreaseListener = new com.lorvilia.mobikul.click.ClickListener(this, 6);
        this.qtyDecreaseListener = new com.lorvilia.mobikul.click.ClickListener(this, 4);
        // Invalidating here makes the first executeBindings bind every view and attach every
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, and it replaces the -1 the field started with. Both masks tested in
            // executeBindings, 0x9 and 0xd, contain 0x8, so a full invalidate refreshes every view
            // and reattaches the listeners.
            dirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings for a later pass instead of binding at once, so
        // several setter calls in a row end in one pass.
        requestRebind();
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
    public final void setHandler(com.lorvilia.mobikul.handler.ProductCartHandler Handler) {
        // The click cases read this field when a click happens, so a new handler is used from the
        // next click on.
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setProduct(com.lorvilia.mobikul.model.catalog.ProductData Product) {
        // Registers the product as observable local field 0, which is the case that onFieldChange() routes to
        // onChangeProduct. This must run before the field is assigned so that change events from
        // the new item are tracked.
        updateRegistration(0, Product);
        this.product = Product;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.lorvilia.mobikul.BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the product, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeProduct(fieldId);
        }
        return false;
    }

    private boolean onChangeProduct(int fieldId) {
        // BR._all means the product reported every property as changed, so bit 0x1 rebinds the
        // whole item. BR.qty sets 0x4, which only the 0xd mask covers, so just qtyInput is
        // refreshed. Any other property id returns false, and no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.qty) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass marks
        // its bits for the next pass instead of losing them.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals keep their defaults when product is null. The visibility values are still
        // computed from false booleans, so a null product leaves priceLayout, addToCartLayout and
        // optionsContainer gone, outOfStockLabel visible, texts null and rating 0.
        int itemIsAvailableViewVisibleViewGone = 0;
        int itemIsAvailableGroupedPriceProductTypeViewVisibleViewGone = 0;
        android.graphics.drawable.Drawable itemHasSpecialPriceTextViewAndroidDrawableBgStrikethrough = null;
        float itemRating = 0;
        java.lang.String itemQty = null;
        java.lang.String itemName = null;
        int itemHasSpecialPriceTextViewAndroidTextColorColorGrey400TextViewAndroidTextColorColorTextColorPrimary = 0;
        java.lang.String itemGroupedPrice = null;
        java.lang.String itemShortDescription = null;
        int itemHasSpecialPriceViewVisibleViewGone = 0;
        java.lang.String stringItemFormatedMinPrice = null;
        java.lang.String itemDominantColor = null;
        java.lang.String stringItemFormatedMaxPrice = null;
        int itemHasMinPriceProductTypeViewVisibleViewGone = 0;
        java.lang.String stringItemFormatedPrice = null;
        java.lang.String itemThumbNail = null;
        int itemHasPriceViewVisibleViewGone = 0;
        java.lang.String stringItemFormatedFinalPrice = null;
        int itemIsAvailableViewGoneViewVisible = 0;
        boolean itemHasSpecialPrice = false;

        // The field is read once, so every view in this pass comes from the same product object.
        com.lorvilia.mobikul.model.catalog.ProductData product = this.product;

        // 0xd is 0x1 | 0x4 | 0x8: a new product, a qty change or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 is a new product or a full invalidate; a qty-only change skips all of these
            // reads.
            if ((dirtyFlags & 0x9L) != 0) {
                    boolean itemHasPrice = false;
                    boolean itemIsAvailable = false;
                    boolean itemHasMinPrice = false;
                    boolean itemHasGroupedPrice = false;

                    if (product != null) {
                        // read item.formatedMaxPrice
                        stringItemFormatedMaxPrice = product.getFormatedMaxPrice();
                        // read item.hasPrice
                        itemHasPrice = product.hasPrice();
                        // read item.isAvailable
                        itemIsAvailable = product.getIsAvailable();
                        // read item.thumbNail
                        itemThumbNail = product.getThumbNail();
                        // read item.formatedMinPrice
                        stringItemFormatedMinPrice = product.getFormatedMinPrice();
                        // read item.rating
                        itemRating = product.getRating();
                        // read item.hasMinPrice
                        itemHasMinPrice = product.hasMinPrice();
                        // read item.groupedPrice
                        itemGroupedPrice = product.getGroupedPrice();
                        // read item.shortDescription
                        itemShortDescription = product.getShortDescription();
                        // read item.dominantColor
                        itemDominantColor = product.getDominantColor();
                        // read item.hasGroupedPrice
                        itemHasGroupedPrice = product.hasGroupedPrice();
                        // read item.hasSpecialPrice
                        itemHasSpecialPrice = product.hasSpecialPrice();
                        // read item.name
                        itemName = product.getName();
                        // read item.formatedFinalPrice
                        stringItemFormatedFinalPrice = product.getFormatedFinalPrice();
                    }


                        // Branch bits from 0x10 up are ORed into the local copy only and never
                        // stored back; they steer checks later in this same pass.
                        if ((dirtyFlags & 0x9L) != 0) {
                            if (itemHasPrice) {
                                dirtyFlags |= 0x20L;
                            } else {
                                dirtyFlags |= 0x10L;
                            }
                        }
                        if ((dirtyFlags & 0x9L) != 0) {
                            if (itemIsAvailable) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200000L;
                            } else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100000L;
                            }
                        }
                        if ((dirtyFlags & 0x9L) != 0) {
                            if (itemHasMinPrice) {
                                dirtyFlags |= 0x20000L;
                            } else {
                                dirtyFlags |= 0x10000L;
                            }
                        }
                        if ((dirtyFlags & 0x9L) != 0) {
                            if (itemHasGroupedPrice) {
                                dirtyFlags |= 0x8000L;
                            } else {
                                dirtyFlags |= 0x4000L;
                            }
                        }
                        if ((dirtyFlags & 0x9L) != 0) {
                            // Of these bits, 0x800 is the one tested below: it makes formatedPrice
                            // be read only for items with a special price.
                            if (itemHasSpecialPrice) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                            } else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                            }
                        }

                        // read item.hasPrice ? View.VISIBLE : View.GONE
                        itemHasPriceViewVisibleViewGone = itemHasPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read item.isAvailable ? View.GONE : View.VISIBLE
                        itemIsAvailableViewGoneViewVisible = itemIsAvailable ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read item.isAvailable ? View.VISIBLE : View.GONE
                        itemIsAvailableViewVisibleViewGone = itemIsAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read item.hasMinPrice ? View.VISIBLE : View.GONE
                        itemHasMinPriceProductTypeViewVisibleViewGone = itemHasMinPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read item.hasGroupedPrice ? View.VISIBLE : View.GONE
                        itemIsAvailableGroupedPriceProductTypeViewVisibleViewGone = itemHasGroupedPrice ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read item.hasSpecialPrice ? @drawable/bg_strikethrough : null
                        itemHasSpecialPriceTextViewAndroidDrawableBgStrikethrough = itemHasSpecialPrice ? getDrawableFromResource(this.reviewCountText, R.drawable.bg_strikethrough) : null;
                        // read item.hasSpecialPrice ? @color/grey_400 : @color/text_color_primary
                        itemHasSpecialPriceTextViewAndroidTextColorColorGrey400TextViewAndroidTextColorColorTextColorPrimary = itemHasSpecialPrice ? getColorFromResource(this.reviewCountText, R.color.grey_400) : getColorFromResource(this.reviewCountText, R.color.text_color_primary);
                        // read item.hasSpecialPrice ? View.VISIBLE : View.GONE
                        itemHasSpecialPriceViewVisibleViewGone = itemHasSpecialPrice ? android.view.View.VISIBLE : android.view.View.GONE;
            }
                // Read for every 0xd pass, including one caused only by a qty change, so qtyInput
                // follows the product's current qty.
                if (product != null) {
                    // read item.qty
                    itemQty = product.getQty();
                }
        }
        // 0x800 can only have been set in the 0x9 block above when hasSpecialPrice is true, so a
        // qty-only pass never reads formatedPrice.
        if ((dirtyFlags & 0x800L) != 0) {

                if (product != null) {
                    // read item.formatedPrice
                    stringItemFormatedPrice = product.getFormatedPrice();
                }
        }

        java.lang.String itemHasSpecialPriceTextViewStringItemFormatedFinalPriceItemFormatedPrice = null;
        // Example: with hasSpecialPrice true, formatedPrice "$20" and formatedFinalPrice "$15",
        // reviewCountText shows "$20" struck through in grey, and shortDescriptionText turns
        // visible with "$15". With no special price, reviewCountText shows "$15" and
        // shortDescriptionText is gone.
        if ((dirtyFlags & 0x9L) != 0) {

                // read item.hasSpecialPrice ? item.formatedPrice : item.formatedFinalPrice
                itemHasSpecialPriceTextViewStringItemFormatedFinalPriceItemFormatedPrice = itemHasSpecialPrice ? stringItemFormatedPrice : stringItemFormatedFinalPrice;
        }

        // Only a full invalidate sets 0x8, so a new product does not reattach listeners. The
        // wiring is: addToCartButton to id 8, productImage to id 3, loadingAnimation to id 2,
        // wishlistIcon to ids 4 and 5 (long), shareIcon to ids 6 and 7 (long), and rootLayout to
        // id 1.
        if ((dirtyFlags & 0x8L) != 0) {
            this.addToCartButton.setOnClickListener(detailClickListener);
            this.productImage.setOnClickListener(addToCartListener);
            this.loadingAnimation.setOnClickListener(wishlistListener);
            this.wishlistIcon.setOnClickListener(qtyDecreaseListener);
            this.wishlistIcon.setOnLongClickListener(qtyIncreaseLongListener);
            this.shareIcon.setOnClickListener(qtyIncreaseListener);
            this.shareIcon.setOnLongClickListener(qtyDecreaseLongListener);
            this.rootLayout.setOnClickListener(imageClickListener);
            // Only the last watcher slot is given, so qtyChangeListener runs on each text change
            // and the before and on-change callbacks are unused.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.qtyInput, null, null, null, qtyChangeListener);
        }
        // The texts and visibilities land on these views: nameText shows groupedPrice; priceText,
        // specialPriceText and discountText share the hasMinPrice visibility, with max and min
        // prices; stockText shows the name. addToCartLayout and optionsContainer show only when
        // the item is available, and outOfStockLabel shows only when it is not.
        if ((dirtyFlags & 0x9L) != 0) {
            this.outOfStockLabel.setVisibility(itemIsAvailableViewGoneViewVisible);
            this.addToCartLayout.setVisibility(itemIsAvailableViewVisibleViewGone);
            this.priceLayout.setVisibility(itemHasPriceViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemGroupedPrice);
            this.nameText.setVisibility(itemIsAvailableGroupedPriceProductTypeViewVisibleViewGone);
            // The thumbnail URL and dominant color both go to ImageLoader for badgeImage; the null
            // third argument is passed as is.
            com.lorvilia.mobikul.helper.ImageLoader.loadImage(this.badgeImage, itemThumbNail, null, itemDominantColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringItemFormatedMaxPrice);
            this.priceText.setVisibility(itemHasMinPriceProductTypeViewVisibleViewGone);
            this.specialPriceText.setVisibility(itemHasMinPriceProductTypeViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, stringItemFormatedMinPrice);
            this.discountText.setVisibility(itemHasMinPriceProductTypeViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, itemName);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.reviewCountText, itemHasSpecialPriceTextViewAndroidDrawableBgStrikethrough);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountText, itemHasSpecialPriceTextViewStringItemFormatedFinalPriceItemFormatedPrice);
            this.reviewCountText.setTextColor(itemHasSpecialPriceTextViewAndroidTextColorColorGrey400TextViewAndroidTextColorColorTextColorPrimary);
            this.reviewCountText.setVisibility(itemHasPriceViewVisibleViewGone);
            com.lorvilia.mobikul.helper.ViewStyler.setFormattedText(this.descriptionText, itemShortDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shortDescriptionText, stringItemFormatedFinalPrice);
            this.shortDescriptionText.setVisibility(itemHasSpecialPriceViewVisibleViewGone);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, itemRating);
            this.optionsContainer.setVisibility(itemIsAvailableViewVisibleViewGone);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so a
        // qty the user just typed, and that came back through setQty, is not reapplied.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qtyInput, itemQty);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 8, the addToCartButton click, calls addToCart with the product's entity id, name
            // and position, passing false as the fourth argument.
            case 8: {
                // handler
                com.lorvilia.mobikul.handler.ProductCartHandler handler1 = handler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData product1 = product;
                // handler != null
                boolean handler1JavaLangObjectNull = false;
                // product != null
                boolean product1JavaLangObjectNull = false;



                handler1JavaLangObjectNull = (handler1) != (null);
                product1JavaLangObjectNull = (product1) != (null);
                if (handler1JavaLangObjectNull) {
                    if (product1JavaLangObjectNull) {
                    handler1.addToCart(callbackArg_0, product1.getEntityId(), product1.getName(), false, product1.getProductPosition());
                }
                }
                break;
            }

            // Id 1, the rootLayout click, makes the same addToCart call as id 8 but passes true.
            case 1: {
                // handler
                com.lorvilia.mobikul.handler.ProductCartHandler handler1 = handler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData product1 = product;
                // handler != null
                boolean handler1JavaLangObjectNull = false;
                // product != null
                boolean product1JavaLangObjectNull = false;



                handler1JavaLangObjectNull = (handler1) != (null);
                product1JavaLangObjectNull = (product1) != (null);
                if (handler1JavaLangObjectNull) {
                    if (product1JavaLangObjectNull) {
                    handler1.addToCart(callbackArg_0, product1.getEntityId(), product1.getName(), true, product1.getProductPosition());
                }
                }
                break;
            }

            // Id 4, the click on wishlistIcon: the quantity goes down by one, to no less than 1. A
            // qty that is not a whole number, such as an emptied field, is left as it is.
            case 4: {
                // handler
                com.lorvilia.mobikul.handler.ProductCartHandler handler1 = handler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData product1 = product;
                // handler != null
                boolean handler1JavaLangObjectNull = false;
                // product != null
                boolean product1JavaLangObjectNull = false;



                handler1JavaLangObjectNull = (handler1) != (null);
                product1JavaLangObjectNull = (product1) != (null);
                if (handler1JavaLangObjectNull) {
                    if (product1JavaLangObjectNull) {
                    try {
                        // The qty is read from the bound product, but the new value is written to
                        // the handler fragment's productData. Example: "3" becomes "2", and "1"
                        // stays "1". A null qty also throws NumberFormatException and is ignored.
                        handler1.fragment.productData.setQty(String.valueOf(Math.max(1, Integer.parseInt(product1.getQty()) - 1)));
                    } catch (NumberFormatException ignored) {
                    }
                }
                }
                break;
            }

            // Id 6, the shareIcon click: the quantity goes up by one, for example "3" to "4".
            // There is no upper bound, so "2147483647" wraps to "-2147483648". As with id 4, the
            // result is written to the fragment's productData.
            case 6: {
                // handler
                com.lorvilia.mobikul.handler.ProductCartHandler handler1 = handler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData product1 = product;
                // handler != null
                boolean handler1JavaLangObjectNull = false;
                // product != null
                boolean product1JavaLangObjectNull = false;



                handler1JavaLangObjectNull = (handler1) != (null);
                product1JavaLangObjectNull = (product1) != (null);
                if (handler1JavaLangObjectNull) {
                    if (product1JavaLangObjectNull) {
                    try {
                        handler1.fragment.productData.setQty(String.valueOf(Integer.parseInt(product1.getQty()) + 1));
                    } catch (NumberFormatException ignored) {
                    }
                }
                }
                break;
            }
            // Id 2, the loadingAnimation click, does nothing while handler.inProgress is true. A
            // logged-out user gets a login_first toast. Otherwise productId and productName are
            // stored on the handler before the wishlist membership of the fragment's productData
            // picks a popup or a direct add.
            case 2: {
                // handler
                com.lorvilia.mobikul.handler.ProductCartHandler handler1 = handler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData product1 = product;
                // handler != null
                boolean handler1JavaLangObjectNull = false;
                // product != null
                boolean product1JavaLangObjectNull = false;



                handler1JavaLangObjectNull = (handler1) != (null);
                product1JavaLangObjectNull = (product1) != (null);
                if (handler1JavaLangObjectNull) {
                    if (product1JavaLangObjectNull) {
                        int entityId = product1.getEntityId();
                        String name = product1.getName();
                        product1.getProductPosition();
                        int wishlistItemId = product1.getWishlistItemId();
                        if (!handler1.inProgress) {
                            if (com.lorvilia.mobikul.helper.SessionHelper.isLoggedIn(handler1.fragment.getContext())) {
                                handler1.productId = entityId;
                                handler1.productName = name;
                                if (handler1.fragment.productData.isInWishlist()) {
                                    // already in the wishlist: offer adding another one or removing it
                                    View popupView = handler1.fragment.getActivity().getLayoutInflater()
                                            .inflate(R.layout.popup_menu, null);
                                    // Passing 0 for both specs means UNSPECIFIED with size 0,
                                    // which measures the popup at its natural size.
                                    popupView.measure(0, 0);
                                    // -2 is WRAP_CONTENT for width and height, and true makes the
                                    // window focusable so it takes input while shown.
                                    PopupWindow window = new PopupWindow(popupView, -2, -2, true);
                                    window.setOutsideTouchable(true);
                                    // A color of 0 is fully transparent, so only the inflated
                                    // layout's own drawing is visible.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                    ((TextView) popupView.findViewById(R.id.add_another))
                                            .setOnClickListener(new ProductCartHandler$2(handler1, window, callbackArg_0));
                                    ((TextView) popupView.findViewById(R.id.remove_from_wishlist))
                                            .setOnClickListener(new ProductCartHandler$3(handler1, window, callbackArg_0, wishlistItemId));
                                    // The popup drops below the clicked view, shifted 5 pixels
                                    // right and down.
                                    window.showAsDropDown(callbackArg_0, 5, 5);
                                } else {
                                    handler1.addToWishlist(callbackArg_0);
                                }
                            } else {
                                com.lorvilia.mobikul.helper.ToastUtils.showToast(handler1.fragment.getContext(),
                                        handler1.fragment.getString(R.string.login_first), 0);
                            }
                        }
                    }
                }
                break;
            }
            // Id 3, the productImage click: a progress indicator appears first, then one unit of
            // the product is sent to addToCart2 with the store id, quote id and customer token
            // from SessionHelper. subscribeOn(Schedulers.io()) runs the request off the main
            // thread.
            case 3: {
                // handler
                com.lorvilia.mobikul.handler.ProductCartHandler handler1 = handler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData product1 = product;
                // handler != null
                boolean handler1JavaLangObjectNull = false;
                // product != null
                boolean product1JavaLangObjectNull = false;



                handler1JavaLangObjectNull = (handler1) != (null);
                product1JavaLangObjectNull = (product1) != (null);
                if (handler1JavaLangObjectNull) {
                    if (product1JavaLangObjectNull) {
                        int entityId = product1.getEntityId();
                        String name = product1.getName();
                        product1.getProductPosition();
                        com.lorvilia.mobikul.helper.AlertHelper.showProgress(handler1.fragment.getContext());
                        handler1.productId = entityId;
                        handler1.productName = name;
                        // The response is observed on the main thread, so ProductCartHandler$5 can
                        // update the UI.
                        com.lorvilia.mobikul.connection.ApiRequests.addToCart2(com.lorvilia.mobikul.helper.SessionHelper.getStoreId(handler1.fragment.getContext()),
                                handler1.productId, 1, null, null, com.lorvilia.mobikul.helper.SessionHelper.getQuoteId(callbackArg_0.getContext()), com.lorvilia.mobikul.helper.SessionHelper.getCustomerToken(callbackArg_0.getContext()), null)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ProductCartHandler$5(handler1, handler1.fragment.getContext()));
                    }
                }
                break;
            }
        }
    }

    /**
     * Returns true only when a repeating count was started. It returns false when handler or
     * product is null, when qty does not parse, or when the id has no case.
     */
    @Override
    public final boolean onItemLongClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 5, the long click on wishlistIcon: starts a repeating count from the current qty,
            // with a touch listener from ProductCartHandler$7.
            case 5: {
                // handler
                com.lorvilia.mobikul.handler.ProductCartHandler handler1 = handler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData product1 = product;
                // handler != null
                boolean handler1JavaLangObjectNull = false;
                // product != null
                boolean product1JavaLangObjectNull = false;



                handler1JavaLangObjectNull = (handler1) != (null);
                product1JavaLangObjectNull = (product1) != (null);
                if (handler1JavaLangObjectNull) {
                    if (product1JavaLangObjectNull) {
                        // A qty that is not a whole number starts no repeat.
                        try {
                            // Seeds the handler's counter from the current text, for example "3"
                            // to 3, so repeats continue from what the field shows.
                            handler1.qtyCounter = Integer.parseInt(product1.getQty());
                        } catch (NumberFormatException e) {
                            return false;
                        }
                        // The touch listener goes on the pressed view before the first run is
                        // queued. A delay of 0 queues repeatRunnable to run as soon as the handler
                        // reaches it.
                        callbackArg_0.setOnTouchListener(new ProductCartHandler$7(handler1));
                        handler1.handler.postDelayed(handler1.repeatRunnable, 0);
                        return true;
                    }
                }
                return false;
            }
            // Id 7, the long click on shareIcon: the same as id 5, but with a
            // ProductCartHandler$8, and it also sets the handler's increasing flag to true.
            case 7: {
                // handler
                com.lorvilia.mobikul.handler.ProductCartHandler handler2 = handler;
                // product
                com.lorvilia.mobikul.model.catalog.ProductData product2 = product;
                // handler != null
                boolean handler2JavaLangObjectNull = false;
                // product != null
                boolean product2JavaLangObjectNull = false;


                handler2JavaLangObjectNull = (handler2) != (null);
                product2JavaLangObjectNull = (product2) != (null);
                if (handler2JavaLangObjectNull) {
                    if (product2JavaLangObjectNull) {
                        try {
                            handler2.qtyCounter = Integer.parseInt(product2.getQty());
                        } catch (NumberFormatException e) {
                            return false;
                        }
                        // Case 5 never assigns this flag, so there it keeps whatever value the
                        // handler last held.
                        handler2.increasing = true;
                        callbackArg_0.setOnTouchListener(new ProductCartHandler$8(handler2));
                        handler2.handler.postDelayed(handler2.repeatRunnable, 0);
                        return true;
                    }
                }
                return false;

                }
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((com.lorvilia.mobikul.handler.ProductCartHandler) variable);
        } else if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((com.lorvilia.mobikul.model.catalog.ProductData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
