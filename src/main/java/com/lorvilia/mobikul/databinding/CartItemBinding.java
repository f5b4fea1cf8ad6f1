/*
 * Binds one cart row. A cart Item supplies the name, image, prices, subtotal, quantity and
 * option-table visibility, while the showQtyControls flag together with the item's threshold
 * decides whether the remaining-stock line shows, and six click targets send open-product, edit,
 * wishlist, delete and quantity actions through a CartItemHandler. Setters OR a bit into
 * dirtyFlags (0x1 showQtyControls, 0x2 handler, 0x4 item, 0x8 position, 0x10 full refresh) and
 * request a rebind; executeBindings takes the bits under the lock and redraws only the views whose
 * mask matches. Typed quantity flows the other way: a text watcher on qtyEdit copies each edit
 * into item.qty.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.handler.CartItemHandler;
import com.lorvilia.mobikul.handler.RemoveItemConfirmListener;
import com.lorvilia.mobikul.handler.WishlistMoveSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.cart.CartOptionItem;
import com.lorvilia.mobikul.model.cart.Item;
import com.lorvilia.mobikul.model.cart.Message;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CartItemBinding extends AbstractCartItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 17 to 19 are filled by id lookup; mapBindings is asked for 20 slots in total, indexes
     * 0 to 19.
     */
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootView;
    private final ImageView productImage5;
    private final TextView priceView;
    private final TextView subtotalView;
    private final TextView nameView;
    private final TextView priceLabelView;
    private final TextView stockView;
    private final TextView wishlistButton;
    private final TextView quantityView;
    private final TextView subtotalLabelView;
    private final View.OnClickListener deleteListener;
    private final View.OnClickListener editListener;
    private final View.OnClickListener decrementListener;
    private final View.OnClickListener wishlistListener;
    private final View.OnClickListener incrementListener;
    private final View.OnClickListener productListener;
    private InverseBindingListener qtyWatcher;
    /**
     * All bits set at first; invalidateAll in the constructor narrows this to 0x10.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.lorvilia.mobikul.R2.Id.product_iv, 17);
        viewsWithIds.put(com.lorvilia.mobikul.R2.Id.item_name_container, 18);
        viewsWithIds.put(com.lorvilia.mobikul.R2.Id.divider_view_1, 19);
    }

    private CartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes decide which view becomes which base-class field, e.g. slot 14 is
        // qtyEdit and slot 6 the options table; they must agree with viewsWithIds and the layout.
        super(bindingComponent, root, (ImageView) bindings[13], (Button) bindings[11], (View) bindings[19], (ImageView) bindings[2], (ImageView) bindings[15], (TextView) bindings[10], (LinearLayout) bindings[18], (TableLayout) bindings[6], (ShimmerFrameLayout) bindings[17], (TextInputEditText) bindings[14]);
        // Runs when qtyEdit's text changes: the current text is written into item.qty, so the
        // model follows what the user typed without a rebind. With no item set, the text is
        // dropped.
        this.qtyWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String beforeChange = TextViewBindingAdapter.getTextString(CartItemBinding.this.qtyEdit);

                Item itemPage = CartItemBinding.this.item;

                // If the item is not null, copy the entered text into its qty
                boolean itemPageNotNull = itemPage != null;
                if (itemPageNotNull) {
                    itemPage.setQty(beforeChange);
                }
            }
        };
        this.productImage.setTag(null);
        this.decrementButton.setTag(null);
        this.editButton.setTag(null);
        this.editImage.setTag(null);
        this.itemFreq.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.productImage5 = (ImageView) bindings[1];
        this.productImage5.setTag(null);
        this.priceView = (TextView) bindings[12];
        this.priceView.setTag(null);
        this.subtotalView = (TextView) bindings[16];
        this.subtotalView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.priceLabelView = (TextView) bindings[4];
        this.priceLabelView.setTag(null);
        this.stockView = (TextView) bindings[5];
        this.stockView.setTag(null);
        this.wishlistButton = (TextView) bindings[7];
        this.wishlistButton.setTag(null);
        this.quantityView = (TextView) bindings[8];
        this.quantityView.setTag(null);
        this.subtotalLabelView = (TextView) bindings[9];
        this.subtotalLabelView.setTag(null);
        this.table.setTag(null);
        this.qtyEdit.setTag(null);
        setRootTag(root);
        // Each number is the sourceId handled in onItemClick: 1 open product, 2 edit, 3 move to
        // wishlist, 4 delete, 5 quantity minus one, 6 quantity plus one.
        this.deleteListener = new ClickListener(this, 4);
        this.editListener = new ClickListener(this, 2);
        this.decrementListener = new ClickListener(this, 5);
        this.wishlistListener = new ClickListener(this, 3);
        this.incrementListener = new ClickListener(this, 6);
        this.productListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public CartItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 20-entry array from root before the private constructor casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits; 0x10 alone satisfies the 0x10, 0x14 and 0x15 masks, so
            // listeners, item views and the stock line are all redone.
            dirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field ever reports a change here.
        return false;
    }

    @Override
    public void setShowQtyControls(boolean showQtyControls) {
        this.showQtyControls = showQtyControls;
        synchronized (this) {
            // 0x1 falls only in the 0x15 mask, so toggling the controls redraws just the stock
            // line's visibility.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.showQtyControls);
        super.requestRebind();
    }

    @Override
    public void setItem(Item item) {
        this.item = item;
        synchronized (this) {
            // 0x4 hits both the 0x14 and 0x15 masks, so item texts, image, table, wishlist button
            // and stock line are all recomputed.
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setHandler(CartItemHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // 0x2 matches no mask in executeBindings; the handler is read only by click handling.
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // 0x8 also matches no mask; position is read only when delete or wishlist is clicked.
            dirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copied and reset under the lock, so a setter called during binding is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showQtyControls = this.showQtyControls;
        com.lorvilia.mobikul.model.cart.Item item = this.item;
        String stringPriceResourcesGetStringRStringXStoc = null;
        String stringSubTotalResourcesGetStringRStringXStoc = null;
        String stringQtyResourcesGetStringRStringTotalQty = null;
        String itemSubTotal = null;
        int itemRemainingQty = 0;
        Message itemMessages = null;
        String itemQty = null;
        String itemName = null;
        String itemImage = null;
        String itemPrice = null;
        String stringRemainingQtyOnlyXLeft = null;
        boolean showQtyControlsItemShowThreshold = false;
        boolean showQtyControlsAndItemShowThreshold = false;
        boolean itemOptionItemsSizeLong0 = false;
        java.lang.Object itemMessagesTextJavaLangObjectNull = null;
        boolean itemMessagesTextJavaLangObjectNull1 = false;
        int windowVisibilityView80 = 0;
        int messagesVisibility = 0;
        int tableVisibility = 0;
        String itemDominantColor = null;
        List<CartOptionItem> itemOptionItemsJavaLangObjectNull2 = null;
        boolean itemIsCanMoveToWishlist = false;
        int shimmerLayoutItemOptionItemsSize = 0;
        boolean optionItemsJavaLangObjectNull = false;
        boolean optionItemsJavaLangObjectNull1 = false;


        // Stock-line visibility depends on both showQtyControls and the item, so this runs for
        // 0x1, 0x4 or 0x10.
        if ((dirtyFlags & 0x15L) != 0) {
            boolean nullableItemShowThreshold = false;
            // Local bits record the branch: 0x400 when controls are shown and 0x200 when hidden;
            // only 0x400 lets the item's threshold be read.
            if ((dirtyFlags & 0x15L) != 0) {
                if (showQtyControls) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // the threshold is only read while the quantity controls are shown
            if ((dirtyFlags & 0x400L) != 0 && item != null) {
                // read item.showThreshold
                nullableItemShowThreshold = item.isShowThreshold();
            }


            // Stays false when controls are hidden or the item is null. Example: controls shown
            // and threshold true give 0 (VISIBLE); either one false gives 4 (INVISIBLE).
            showQtyControlsItemShowThreshold = nullableItemShowThreshold;
            // read showQtyControls && item.showThreshold
            showQtyControlsAndItemShowThreshold = showQtyControls && showQtyControlsItemShowThreshold;
            if ((dirtyFlags & 0x15L) != 0) {
                if (showQtyControlsAndItemShowThreshold) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // read showQtyControls && item.showThreshold ? View.VISIBLE : View.INVISIBLE
            windowVisibilityView80 = showQtyControlsAndItemShowThreshold ? 0 : 4;
        }

        // All item-only reads happen here; with a null item every string stays null, remainingQty
        // stays 0 and the wishlist flag stays false, so the button is hidden.
        if ((dirtyFlags & 0x14L) != 0) {

            if (item != null) {
                itemIsCanMoveToWishlist = item.isCanMoveToWishlist();
                // read item.messages
                itemMessages = item.getMessages();
                // read item.subTotal
                itemSubTotal = item.getSubTotal();
                // read item.qty
                itemQty = item.getQty();
                // read item.image
                itemImage = item.getImage();
                // read item.dominantColor
                itemDominantColor = item.getDominantColor();
                // read item.optionItems
                itemOptionItemsJavaLangObjectNull2 = item.getOptionItems();
                // read item.name
                itemName = item.getName();
                // remainingQty is an int and is formatted into the only-X-left text even when the
                // stock line is hidden.
                itemRemainingQty = item.getRemainingQty();
                // read item.price
                itemPrice = item.getPrice();
            }
            // Local bits 0x40 and 0x20 record the wishlist branch.
            // shimmerLayoutItemOptionItemsSize then holds the wishlist button's visibility: 0 when
            // the item can move to the wishlist, 8 (GONE) when not.
            if ((dirtyFlags & 0x14L) != 0) {
                if (itemIsCanMoveToWishlist) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read item.isCanMoveToWishlist() ? View.VISIBLE : View.GONE
            shimmerLayoutItemOptionItemsSize = itemIsCanMoveToWishlist ? 0 : 8;
            // read @{@string/order_review_product_subtotal_is_X(item.subTotal)}
            stringSubTotalResourcesGetStringRStringXStoc = subtotalLabelView.getResources().getString(R2.Strings.order_review_product_subtotal_is_X, itemSubTotal);
            // read @{@string/total_quantity(item.qty)}
            stringQtyResourcesGetStringRStringTotalQty = quantityView.getResources().getString(R2.Strings.total_quantity, itemQty);
            // True when the item has no option list; local bits 0x4000 and 0x2000 then decide
            // whether the size check runs.
            optionItemsJavaLangObjectNull = (itemOptionItemsJavaLangObjectNull2) == (null);
            // read @{@string/only_X_left(item.remainingQty)}
            stringRemainingQtyOnlyXLeft = stockView.getResources().getString(R2.Strings.only_X_left, itemRemainingQty);
            // read @{@string/order_review_product_price_is_X(item.price)}
            stringPriceResourcesGetStringRStringXStoc = priceLabelView.getResources().getString(R2.Strings.order_review_product_price_is_X, itemPrice);
            if ((dirtyFlags & 0x14L) != 0) {
                if (optionItemsJavaLangObjectNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // A null messages object leaves the text null, which hides itemFreq below.
            if (itemMessages != null) {
                // read item.messages.getText()
                itemMessagesTextJavaLangObjectNull = itemMessages.getText();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (itemMessagesTextJavaLangObjectNull != null) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // Example: message text present gives 0 (VISIBLE) for itemFreq, and absent text gives
            // 4 (INVISIBLE), which keeps the row's layout space.
            itemMessagesTextJavaLangObjectNull1 = itemMessagesTextJavaLangObjectNull != null;
            // read item.messages.getText() != null ? View.VISIBLE : View.INVISIBLE
            messagesVisibility = itemMessagesTextJavaLangObjectNull1 ? 0 : 4;
        }

        // Reached only when the option list is non-null (bit 0x2000), so size() runs on a real
        // list.
        if ((dirtyFlags & 0x2000L) != 0) {

            // read item.optionItems.size()
            itemOptionItemsSizeLong0 = (itemOptionItemsJavaLangObjectNull2 != null ? itemOptionItemsJavaLangObjectNull2.size() : 0) == 0;

        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Hides the table when options are null or empty: null gives 4, [] gives 4, one entry
            // gives 0.
            optionItemsJavaLangObjectNull1 = optionItemsJavaLangObjectNull ? true : itemOptionItemsSizeLong0;
            if ((dirtyFlags & 0x14L) != 0) {
                if (optionItemsJavaLangObjectNull1) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }


            // read options missing or empty ? View.INVISIBLE : View.VISIBLE
            tableVisibility = optionItemsJavaLangObjectNull1 ? 4 : 0;
        }

        // Listeners and the quantity text watcher are wired once per full refresh. Pairings:
        // productImage gets source 5, decrementButton 4, editButton 2, editImage 6, the row 1 and
        // wishlistButton 3.
        if ((dirtyFlags & 0x10l) != 0) {

            this.productImage.setOnClickListener(decrementListener);
            this.decrementButton.setOnClickListener(deleteListener);
            this.editButton.setOnClickListener(editListener);
            this.editImage.setOnClickListener(incrementListener);
            this.rootView.setOnClickListener(productListener);
            this.wishlistButton.setOnClickListener(wishlistListener);
            // The watcher is passed as the text-attribute listener, so each text change calls
            // qtyWatcher.onChange.
            TextViewBindingAdapter.setTextWatcher(this.qtyEdit, null, null, null, qtyWatcher);
        }
        if ((dirtyFlags & 0x14l) != 0) {

            this.itemFreq.setVisibility(messagesVisibility);
            ImageLoader.loadImage(this.productImage5, itemImage, null, itemDominantColor);
            TextViewBindingAdapter.setText(this.priceView, itemPrice);
            TextViewBindingAdapter.setText(this.subtotalView, itemSubTotal);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            TextViewBindingAdapter.setText(this.priceLabelView, stringPriceResourcesGetStringRStringXStoc);
            TextViewBindingAdapter.setText(this.stockView, stringRemainingQtyOnlyXLeft);
            this.wishlistButton.setVisibility(shimmerLayoutItemOptionItemsSize);
            TextViewBindingAdapter.setText(this.quantityView, stringQtyResourcesGetStringRStringTotalQty);
            TextViewBindingAdapter.setText(this.subtotalLabelView, stringSubTotalResourcesGetStringRStringXStoc);
            this.table.setVisibility(tableVisibility);
            // Writing item.qty into qtyEdit can fire the watcher, which then writes the same text
            // back into item.qty.
            TextViewBindingAdapter.setText(this.qtyEdit, itemQty);
        }
        // Stock-line visibility is applied under its own mask, so a showQtyControls change touches
        // only this view.
        if ((dirtyFlags & 0x15l) != 0) {

            this.stockView.setVisibility(windowVisibilityView80);
        }
    }

    @Override
    public void onItemClick(int sourceId, View v) {
        // sourceId comes from the ClickListener numbers in the constructor; any other id does
        // nothing.
        switch (sourceId) {
            case 4: {
                com.lorvilia.mobikul.handler.CartItemHandler handler = this.handler;
                java.lang.Integer position = this.position;
                com.lorvilia.mobikul.model.cart.Item item = this.item;

                boolean handlerJavaLangObjectNull = false;
                boolean itemJavaLangObjectNull = false;
                int positionInt = 0;

                handlerJavaLangObjectNull = (handler) != (null);
                itemJavaLangObjectNull = (item) != (null);
                // Delete needs both handler and item; position is unboxed below, so it must also
                // be set or the click throws NullPointerException.
                if (handlerJavaLangObjectNull && itemJavaLangObjectNull) {

                    int itemId = item.getId();
                    String itemName = item.getName();
                    positionInt = position;
                    // Id, name and position are stored on the shared handler before the dialog
                    // opens, and the confirm listener is built from that same handler.
                    handler.itemId = itemId;
                    handler.productName = itemName;
                    handler.itemPosition = positionInt;
                    AlertHelper.showConfirmAlert(handler.context,
                            3,
                            handler.context.getString(R2.Strings.warning_are_you_sure),
                            handler.context.getString(R2.Strings.question_want_to_delete_this_product),
                            handler.context.getString(R2.Strings.message_yes_delete_it),
                            handler.context.getString(R2.Strings.no),
                            new RemoveItemConfirmListener(handler),
                            null
                    );
                }
                break;
            }
            case 1: {
                com.lorvilia.mobikul.handler.CartItemHandler handler = this.handler;
                com.lorvilia.mobikul.model.cart.Item item = this.item;

                boolean handlerJavaLangObjectNull = false;
                boolean itemJavaLangObjectNull = false;
                int itemProductId = 0;
                String itemName = null;
                String itemImage = null;
                int itemGroupedProductId = 0;

                handlerJavaLangObjectNull = (handler) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (handlerJavaLangObjectNull && itemJavaLangObjectNull) {


                    // read item.productId
                    itemProductId = item.getProductId();
                    // read item.name
                    itemName = item.getName();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.groupedProductId
                    itemGroupedProductId = item.getGroupedProductId();
                    Intent intent = new Intent(handler.context, NewProductActivity.class);
                    // Grouped products open by their group id: groupedProductId 0 with productId
                    // 42 sends 42, while groupedProductId 7 sends 7.
                    if (itemGroupedProductId == 0) {
                        intent.putExtra("productId", itemProductId);
                    } else {
                        intent.putExtra("productId", itemGroupedProductId);
                    }
                    intent.putExtra("productName", itemName);
                    intent.putExtra("productImage", itemImage);
                    handler.context.startActivity(intent);
                }
                break;
            }
            case 5: {
                com.lorvilia.mobikul.handler.CartItemHandler handler = this.handler;

                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    try {
                        // The row position comes from the clicked view's tag, not the position
                        // field, and the current number from the handler's own binding qtyEdit.
                        // Example: text "3" becomes "2". Non-numeric text or a missing tag throws
                        // before the quantity is set and is only logged.
                        int pos = (int) v.getTag();
                        handler.adapter.getItem(pos).setQtyByArrowBtn(String.valueOf(Integer.parseInt(handler.binding.qtyEdit.getText().toString()) - 1));
                        // The refresher is asked to refresh only after the quantity has been set.
                        handler.adapter.cartRefresher.refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                com.lorvilia.mobikul.handler.CartItemHandler handler = this.handler;
                com.lorvilia.mobikul.model.cart.Item item = this.item;

                boolean handlerJavaLangObjectNull = false;
                boolean itemJavaLangObjectNull = false;
                int itemProductId = 0;
                String itemName = null;
                int itemId = 0;
                String itemImage = null;

                handlerJavaLangObjectNull = (handler) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (handlerJavaLangObjectNull && itemJavaLangObjectNull) {


                    // read item.productId
                    itemProductId = item.getProductId();
                    // read item.name
                    itemName = item.getName();
                    // read item.id
                    itemId = item.getId();
                    // read item.image
                    itemImage = item.getImage();
                    // Editing opens the same product screen with the cart line's itemId and
                    // editProduct set to true, and always passes productId rather than the grouped
                    // id.
                    Intent intent = new Intent(handler.context, NewProductActivity.class);
                    intent.putExtra("productId", itemProductId);
                    intent.putExtra("productName", itemName);
                    intent.putExtra("productImage", itemImage);
                    intent.putExtra("itemId", itemId);
                    intent.putExtra("editProduct", true);
                    handler.context.startActivity(intent);
                }
                break;
            }
            case 6: {
                com.lorvilia.mobikul.handler.CartItemHandler handler = this.handler;

                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    try {
                        int pos = (int) v.getTag();
                        // Same path as source 5, but adds one: text "3" becomes "4".
                        handler.adapter.getItem(pos).setQtyByArrowBtn(String.valueOf(Integer.parseInt(handler.binding.qtyEdit.getText().toString()) + 1));
                        handler.adapter.cartRefresher.refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                com.lorvilia.mobikul.handler.CartItemHandler handler = this.handler;
                java.lang.Integer position = this.position;
                com.lorvilia.mobikul.model.cart.Item item = this.item;

                boolean handlerJavaLangObjectNull = false;
                boolean itemJavaLangObjectNull = false;
                int positionInt = 0;

                handlerJavaLangObjectNull = (handler) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (handlerJavaLangObjectNull && itemJavaLangObjectNull) {


                    // read item.id
                    int itemId = item.getId();
                    // read item.name
                    String itemName = item.getName();
                    positionInt = position;

                    //first check whether the user is logged in or not
                    if (SessionHelper.isLoggedIn(handler.context)) {
                        handler.itemId = itemId;
                        handler.productName = itemName;
                        handler.itemPosition = positionInt;
                        AlertHelper.showProgress(handler.context);
                        // Customer id and token come from the clicked view's context, while the
                        // progress dialog and the toast use handler.context.
                        int customerId = SessionHelper.getCustomerId(v.getContext());
                        String accessToken = SessionHelper.getCustomerToken(v.getContext());
                        // The request runs on the io scheduler, and its result is delivered on the
                        // main thread to a WishlistMoveSubscriber built from the handler whose id,
                        // name and position were just set.
                        ApiClient.getClient()
                                .create(ApiInterface.class)
                                .moveToWishlist(0, 0, customerId, accessToken, itemId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new WishlistMoveSubscriber(handler, handler.context));
                    } else {
                        ToastUtils.showToast(handler.context, handler.context.getString(R2.Strings.login_first), Toast.LENGTH_SHORT);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding doesn't declare. A null showQtyControls is unboxed
        // here and throws, while a null position is stored and fails only later, when a delete or
        // wishlist click unboxes it.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.showQtyControls == variableId) {
            setShowQtyControls((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((Item) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((CartItemHandler) variable);
        } else if (com.lorvilia.mobikul.BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
