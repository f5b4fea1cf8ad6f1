/*
 * Binds a balance details screen from a BalanceDetailsResponse and a ContextHolder3 used for
 * navigation: a count line, a scrolling area, a progress bar and two clickable views. Setters mark
 * dirty bits and request a rebind. executeBindings() then snapshots the bits, derives the item
 * count and the visibilities, and writes them. Clicks arrive through two ClickListener instances
 * whose source ids select a case in onItemClick; that case reads the handler at click time and
 * starts an activity. While the item list is empty or absent, the progress bar shows and the
 * scroll view is hidden.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.BalanceChangeActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.handler.ContextHolder3;
import com.lorvilia.mobikul.model.balance.BalanceDetailsResponse;
import com.lorvilia.mobikul.model.balance.Item;

import java.util.List;

public final class BalanceBinding extends BalanceDetailsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final TextView balanceCountText;
    /**
     * Dirty bits: 1 = response or its address property, 2 = handler, 4 = listener setup. 0x8–0x40
     * are branch markers set only in executeBindings()'s local copy.
     */
    private long mDirtyFlags = -1L;

    private final View.OnClickListener secondListener;
    private final View.OnClickListener firstListener;

    private final FrameLayout rootLayout;

    static {
        // These views have layout ids but no binding expressions. mapBindings stores them at slots
        // 6–8 for the base class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.id.products_rv, 6);
        sViewsWithIds.put(R2.id.floating_footer_container, 7);
        sViewsWithIds.put(R2.id.btn_add_to_cart, 8);
    }

    public BalanceBinding(DataBindingComponent dataBindingComponent, View root) {
        // 9 is the total number of view slots: 0–5 are found by binding tag and 6–8 through the id
        // table above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BalanceBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor. Slots 0 and 2 stay in this class as
        // rootLayout and balanceCountText.
        super(dataBindingComponent, root, (LinearLayout) bindings[3], (ProgressBar) bindings[5], (TextView) bindings[8], (LinearLayout) bindings[7], (Button) bindings[4], (RecyclerView) bindings[6], (NestedScrollView) bindings[1]);
        this.containerLayout.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceCountText = (TextView) bindings[2];
        this.balanceCountText.setTag(null);
        this.actionButton.setTag(null);
        this.scrollView.setTag(null);
        this.setRootTag(root);
        // Source ids 1 (containerLayout) and 2 (actionButton) must match the cases in
        // onItemClick.
        this.secondListener = new ClickListener(this, 2);
        this.firstListener = new ClickListener(this, 1);
        // Narrows the initial -1 flags to the setup bit and schedules the first bind.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but it lies inside the 0x5 masks, so a full invalidate rereads
            // the details and also reattaches the click listeners.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setBalanceHandler(ContextHolder3 handler) {
        this.balanceHandler = handler;
        synchronized (this) {
            // No branch in executeBindings() tests bit 2. Both click cases read balanceHandler when the click
            // happens.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setBalanceDetails(BalanceDetailsResponse item) {
        // Registers the response as observable slot 0, so its property changes come back through
        // onFieldChange.
        this.updateRegistration(0, item);
        this.balanceDetails = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.updateFieldFlag(fieldId);
        }
        return false;
    }

    private boolean updateFieldFlag(int fieldId) {
        switch (fieldId) {
            // Only the address property id of the response marks it dirty; every other property id
            // returns false and causes no rebind.
            case BR.address: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared under the lock, so a concurrent setter's bit survives
            // to the next pass.
            this.mDirtyFlags = 0;
        }
        BalanceDetailsResponse balanceDetails = this.balanceDetails;
        boolean isItemsNotEmpty = false;
        int balanceLayoutVisiblity = 0;
        int progressBarVisiblity = 0;
        String balanceStringSuffix = null;
        int balanceItemsCount = 0;

        List<Item> balanceList = null;

        if ((dirtyFlags & 0x5L) != 0) {

            if (balanceDetails != null) {
                // read balanceDetails.getItems()
                balanceList = balanceDetails.getItems();
            }

            // A null response or a null list leaves the count at 0 and is handled exactly like an
            // empty list.
            if (balanceList != null) {
                // read balanceList.size()
                balanceItemsCount = balanceList.size();
            }

            // Example: 3 items make isItemsNotEmpty true, so the scroll view shows and the
            // progress bar hides. 0 items do the opposite, and the count text is formatted with 0.
            isItemsNotEmpty = balanceItemsCount != 0;

            // read @string/balance_items
            balanceStringSuffix = this.balanceCountText.getResources().getString(R2.Strings.balance_items, balanceItemsCount);

            if ((dirtyFlags & 0x5L) != 0) {
                if (isItemsNotEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            balanceLayoutVisiblity = isItemsNotEmpty ? View.VISIBLE : View.GONE;
            progressBarVisiblity = isItemsNotEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are set only on a pass that carries bit 4, which only invalidateAll()
            // sets.
            this.containerLayout.setOnClickListener(firstListener);
            this.actionButton.setOnClickListener(secondListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressBar.setVisibility(progressBarVisiblity);
            TextViewBindingAdapter.setText(this.balanceCountText, balanceStringSuffix);
            this.scrollView.setVisibility(balanceLayoutVisiblity);
        }
    }



    // Listeners
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Case 1 opens a store URL with an ACTION_VIEW intent, and case 2 starts
        // BalanceChangeActivity. Either case does nothing while no handler is set.
        switch (sourceId) {
            case 1: {
                // balanceHandler
                ContextHolder3 balanceHandler1 = balanceHandler;
                // balanceHandler != null
                boolean balanceHandlerJavaLangObjectNull = (balanceHandler1) != (null);

                if (balanceHandlerJavaLangObjectNull) {

                    // The path passes through ApiClient.storeUrl before parsing, so the final
                    // address depends on that helper.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.storeUrl("https://shop.example/subscription/customer/payment")));
                    balanceHandler1.context.startActivity(intent);
                }
                break;
            }
            case 2: {
                // balanceHandler
                ContextHolder3 balanceHandler = this.balanceHandler;
                // balanceHandler != null
                boolean balanceHandlerJavaLangObjectNull = (balanceHandler) != (null);
                if (balanceHandlerJavaLangObjectNull) {
                    // An explicit intent built from the handler's context, with no extras
                    // attached.
                    Intent intent = new Intent(balanceHandler.context, BalanceChangeActivity.class);
                    balanceHandler.context.startActivity(intent);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps the handler id to setBalanceHandler and the item id to setBalanceDetails; any other
        // id returns false.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setBalanceHandler((ContextHolder3) variable);
        } else if (com.lorvilia.mobikul.BR.item == variableId) {
            setBalanceDetails((BalanceDetailsResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
