/*
 * Binds one balance row: the item name, image, renew-date text and options-table visibility come
 * from a balance Item, and three click targets route to a ScheduleHandler. Each setter stores a
 * variable, ORs a bit into dirtyFlags (0x2 handler, 0x4 item, 0x10 full refresh) and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose mask matches. Clicks arrive through ClickListener objects numbered 1 to 3, and
 * onItemClick reads the current handler and item at click time, so both must be set before a click
 * has any effect.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.balance.BalanceOptionItem;

import java.util.List;

public final class BalanceItemBinding2 extends BalanceItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 7 to 11 of the bindings array, for views found by id; mapBindings is
     * asked for 12 slots, indexes 0 to 11.
     */
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootView;
    private final ImageView itemImage;
    private final TextView itemName;
    private final TextView renewDate;
    private final View.OnClickListener onActionClickListener;
    private final View.OnClickListener onItemClickListener;
    private final View.OnClickListener onAccountClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10, so
     * the first executeBindings sets listeners and item views.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.lorvilia.mobikul.R2.Id.product_iv, 7);
        viewsWithIds.put(com.lorvilia.mobikul.R2.Id.edit_iv, 8);
        viewsWithIds.put(com.lorvilia.mobikul.R2.Id.item_name_container, 9);
        viewsWithIds.put(com.lorvilia.mobikul.R2.Id.item_freq_container, 10);
        viewsWithIds.put(com.lorvilia.mobikul.R2.Id.divider_view_1, 11);
    }

    public BalanceItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 12-entry array with the located views before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private BalanceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes decide which view becomes which base-class field and must agree with
        // viewsWithIds and the layout; a mismatch shows up as a ClassCastException.
        super(bindingComponent, root, (View) bindings[11], (ImageView) bindings[8], (LinearLayout) bindings[10], (LinearLayout) bindings[9], (TableLayout) bindings[3], (ShimmerFrameLayout) bindings[7], (Button) bindings[6], (Button) bindings[5]);
        this.rootView = (RelativeLayout) bindings[0];
        // Tags on bound views are cleared once the views are captured; setRootTag then links root
        // back to this binding.
        this.rootView.setTag(null);
        this.itemImage = (ImageView) bindings[1];
        this.itemImage.setTag(null);
        this.itemName = (TextView) bindings[2];
        this.itemName.setTag(null);
        this.renewDate = (TextView) bindings[4];
        this.renewDate.setTag(null);
        this.table.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that onItemClick switches on: 1 for the row itself,
        // 2 for the account button and 3 for the action button, matching the setOnClickListener
        // calls in executeBindings.
        this.onActionClickListener = new ClickListener(this, 3);
        this.onItemClickListener = new ClickListener(this, 1);
        this.onAccountClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, dropping any pending variable bits; 0x10 alone still
            // passes the 0x10 and 0x14 masks in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.loading = loading;
    }

    @Override
    public void setHandler(com.lorvilia.mobikul.handler.ScheduleHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 is outside every mask in executeBindings, so a new handler changes no view;
            // it is read only when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setItem(com.lorvilia.mobikul.model.balance.Item item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x4 falls in the 0x14 mask, so the next executeBindings rereads every item field
            // and redraws the name, image, renew text and table.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a setter running meanwhile sets fresh bits for the
            // next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvilia.mobikul.model.balance.Item item = this.item;

        String boletoItemItemImage = null;
        String boletoItemItemDominantColor = null;
        String boletoItemItemName = null;
        String boletoItemItemRenew = null;
        List<BalanceOptionItem> boletoItemItemOptionItems = null;
        String boletoItemRenewDateResourcesGetStringRString = null;
        boolean optionItemsJavaLangObjectNull = false;
        boolean optionItemsJavaLangObjectNull1 = false;
        boolean optionItemsSizeLong0 = false;
        int boletoItemItemOptionItemsSize = 0;

        // Item-driven work runs for a new item (0x4) or a full refresh (0x10). A null item leaves
        // every read at null, so the texts are cleared and the table is hidden.
        if ((dirtyFlags & 0x14L) != 0) {

            if (item != null) {
                // read item.renew
                boletoItemItemRenew = item.getRenew();
                // read item.image
                boletoItemItemImage = item.getImage();
                // read item.dominantColor
                boletoItemItemDominantColor = item.getDominantColor();
                // read item.optionItems
                boletoItemItemOptionItems = item.getOptionItems();
                // read item.name
                boletoItemItemName = item.getName();
            }


            // read @{@string/renew_date(item.renew)}
            boletoItemRenewDateResourcesGetStringRString = renewDate.getResources().getString(R2.Strings.renew_date, boletoItemItemRenew);
            // Local bits record the branch: 0x40 when options are null and 0x20 otherwise; only
            // 0x20 lets the size check below run.
            optionItemsJavaLangObjectNull = (boletoItemItemOptionItems) == (null);
            if ((dirtyFlags & 0x14L) != 0) {
                if (optionItemsJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // read item.optionItems.size()
            optionItemsSizeLong0 = (boletoItemItemOptionItems != null ? boletoItemItemOptionItems.size() : 0) == 0;

        }
        if ((dirtyFlags & 0x14L) != 0) {

            // True when options are null or empty, e.g. null gives true, [] gives true, [a] gives
            // false. The resulting 4 is View.INVISIBLE, so the table keeps its space but is
            // hidden.
            optionItemsJavaLangObjectNull1 = optionItemsJavaLangObjectNull || optionItemsSizeLong0;
            if ((dirtyFlags & 0x14L) != 0) {
                if (optionItemsJavaLangObjectNull1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read options missing or empty ? View.INVISIBLE : View.VISIBLE
            boletoItemItemOptionItemsSize = optionItemsJavaLangObjectNull1 ? 4 : 0;
        }

        // Listeners are attached only on a full refresh, since they never change after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootView.setOnClickListener(onItemClickListener);
            this.primaryButton.setOnClickListener(onActionClickListener);
            this.secondaryButton.setOnClickListener(onAccountClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // ImageLoader receives the dominant color alongside the image URL; null values from a
            // missing item are passed straight through.
            ImageLoader.loadImage(this.itemImage, boletoItemItemImage, null, boletoItemItemDominantColor);
            TextViewBindingAdapter.setText(this.itemName, boletoItemItemName);
            TextViewBindingAdapter.setText(this.renewDate, boletoItemRenewDateResourcesGetStringRString);
            this.table.setVisibility(boletoItemItemOptionItemsSize);
        }
    }

    @Override
    public void onItemClick(int sourceId, View v) {
        // sourceId is the number given to each ClickListener in the constructor; any other id
        // falls through and does nothing.
        switch (sourceId) {
            case 1: {
                // Handler and item are read at click time, so a click before both are set is
                // ignored.
                com.lorvilia.mobikul.handler.ScheduleHandler handler = this.handler;
                com.lorvilia.mobikul.model.balance.Item item = this.item;

                boolean handlerJavaLangObjectNull = false;
                boolean boletoItemJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                boletoItemJavaLangObjectNull = (item) != (null);
                if (handlerJavaLangObjectNull && boletoItemJavaLangObjectNull) {

                    // The row click and the action button (case 3) both open the schedule for the
                    // item's id.
                    handler.openSchedule(item.getId());
                }
                break;
            }
            case 2: {
                com.lorvilia.mobikul.handler.ScheduleHandler handler = this.handler;

                if ((handler) != (null)) {
                    // The account button opens a fixed store account address, built by
                    // ApiClient.storeUrl, in whatever app handles ACTION_VIEW; no item is needed,
                    // only a handler for its context.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(ApiClient.storeUrl("https://shop.example/customer/account/")));
                    handler.context.startActivity(intent);
                }
                break;
            }
            case 3: {
                com.lorvilia.mobikul.handler.ScheduleHandler handler = this.handler;
                com.lorvilia.mobikul.model.balance.Item item = this.item;

                boolean handlerJavaLangObjectNull = false;
                boolean boletoItemJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                boletoItemJavaLangObjectNull = (item) != (null);
                if (handlerJavaLangObjectNull && boletoItemJavaLangObjectNull) {

                    handler.openSchedule(item.getId());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding doesn't declare, so the caller can tell the variable
        // was not taken. A value of the wrong type throws ClassCastException, and a null value for
        // loading throws on unboxing.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((com.lorvilia.mobikul.handler.ScheduleHandler) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setItem((com.lorvilia.mobikul.model.balance.Item) variable);
        } else if (com.lorvilia.mobikul.BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
