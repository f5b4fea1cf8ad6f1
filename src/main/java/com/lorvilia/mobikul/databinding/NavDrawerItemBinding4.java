/*
 * Binds one navigation-drawer extras entry, an icon and a title, to its row and dispatches taps on
 * that row by item type. The setters store the handler or item, set a dirty bit and request a
 * rebind. executeBindings later consumes those bits, pushes the item's icon and title into the
 * views, and adds the language-dependent side arrow on a full rebind. Taps reach onItemClick
 * through a ClickListener with source id 1, which uses the handler's context to start activities,
 * show a toast or toggle the home screen's expandable list.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.activity.ContactUsActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.OrdersAndReturnsActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.handler.ContextCarrier;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.catalog.NavDrawerStartExtrasItem;

public final class NavDrawerItemBinding4 extends NavDrawerItemBinding3 implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the divider is looked up by id, into slot 4; slots 0 to 3 hold the root, row, icon
        // and title views read in the constructor.
        sViewsWithIds.put(R.id.horizontal_line, 4);
    }
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout itemLayout;
    private final android.view.View.OnClickListener clickListener;
    // variables
    private long mDirtyFlags = -1L;

    public NavDrawerItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private NavDrawerItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,  (View)bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]

        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 is what onItemClick receives when the row is tapped; the listener itself is
        // attached in executeBindings.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means rebind everything, 0x1 marks a handler change and 0x2 an item change.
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
    public final void setHandler(ContextCarrier handler) {
        this.handler = handler;
        synchronized (this) {
            // The handler is read only at click time, so this bit alone makes executeBindings
            // update no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public final void setExtrasItem(NavDrawerStartExtrasItem extrasItem) {
        this.extrasItem = extrasItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running during this pass sets its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavDrawerStartExtrasItem extrasItem = this.extrasItem;
        Drawable drawable = null;
        String titleViewTitle;
        Drawable iconViewIconId;

        // Icon and title are read when the item changed or on a full rebind; with a null item both
        // stay null, so the row is blanked below.
        if ((dirtyFlags & 0x6) != 0 && extrasItem != null) {
            // read extrasItem.title
            titleViewTitle = extrasItem.getTitle();
            // read extrasItem.iconId
            iconViewIconId = extrasItem.getIconId();
        } else {
            iconViewIconId = null;
            titleViewTitle = null;
        }

        long rebindAllFlag = dirtyFlags & 0x4;
        if (rebindAllFlag != 0 && rebindAllFlag != 0) {
            if (SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")) {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            } else {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L;
            }
        }

        // The listener and arrows depend only on the language code, so they are applied on a full
        // rebind and not on variable changes. With Arabic the left drawable is the Arabic arrow
        // and the right is null; otherwise the left is null and the right is the plain arrow.
        if ((0x4L & dirtyFlags) != 0) {
            // api target 1

            this.itemLayout.setOnClickListener(clickListener);
            // side arrow on the left for Arabic, on the right otherwise
            TextViewBindingAdapter.setDrawableLeft(this.titleView,
                    SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")
                    ? getDrawableFromResource(this.titleView, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
            TextViewBindingAdapter.setDrawableRight(this.titleView,
                    !SessionHelper.getLanguageCode(getRoot().getContext()).equals("ar")
                    ? getDrawableFromResource(this.titleView, R.drawable.ic_vector_side_arrow_wrapper) : drawable);
        }
        // Example: after setExtrasItem the flags are 0x2, and 0x2 & 0x6 is nonzero, so the icon
        // and title are rewritten; after setHandler alone, 0x1 & 0x6 is zero and this block is
        // skipped.
        if ((dirtyFlags & 0x6) != 0) {
            // api target 1

            this.iconView.setImageDrawable(iconViewIconId);
            TextViewBindingAdapter.setText(this.titleView, titleViewTitle);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        ContextCarrier handler = this.handler;
        // Copying both fields to locals keeps the checks and the dispatch on the same objects even
        // if a setter runs meanwhile.
        NavDrawerStartExtrasItem extrasItem = this.extrasItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        // A tap does nothing until both the handler and the item are set.
        if ((handlerJavaLangObjectNull) && (extrasItem != null)) {
            // read extrasItem.itemType
            int extrasItemItemType = extrasItem.getItemType();
            // Each branch handles one item type. Every type except 106 then falls through to
            // closing the drawer, which requires handler.context to be a HomeActivity, or the cast
            // throws.
            if (extrasItemItemType == 105) {
                handler.context.startActivity(new Intent(handler.context, CompareProductsActivity.class));
            } else if (extrasItemItemType == 200) {
                // The login screen class comes from the application object, so the application
                // context must be a MobikulApplication.
                handler.context.startActivity(new Intent(handler.context,
                        ((MobikulApplication) handler.context.getApplicationContext()).getLoginActivityClass()));
            } else if (extrasItemItemType == 110) {
                handler.context.startActivity(new Intent(handler.context, ContactUsActivity.class));
            } else if (extrasItemItemType == 113) {
                // Builds the account page address through ApiClient.storeUrl and opens it with
                // ACTION_VIEW, letting the system choose the app.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(ApiClient.storeUrl("https://shop.example/customer/account/")));
                handler.context.startActivity(intent);
            } else if (extrasItemItemType == 111) {
                // Logged-in users get a toast with the error string instead of the
                // orders-and-returns screen; guests are sent to that screen.
                if (SessionHelper.isLoggedIn(handler.context)) {
                    ToastUtils.showToast(handler.context,
                            handler.context.getString(R.string.order_and_retures_error_msg), 1);
                } else {
                    handler.context.startActivity(new Intent(handler.context, OrdersAndReturnsActivity.class));
                }
            } else if (extrasItemItemType == 106) {
                // toggle the expandable menu and switch its arrow
                HomeActivity homeActivity = (HomeActivity) handler.context;
                // Every branch of type 106 returns early, so the drawer stays open while the list
                // toggles. Collapsing restores the side arrow and expanding shows the down arrow;
                // Arabic puts the arrow on the left, other languages on the right.
                if (homeActivity.binding.hotDealsList.getVisibility() == View.VISIBLE) {
                    homeActivity.binding.hotDealsList.setVisibility(View.GONE);
                    if (SessionHelper.getLanguageCode(handler.context).equals("ar")) {
                        homeActivity.binding.headerView.titleView
                                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_side_arrow_arabic_wrapper,
                                0, 0, 0);
                        return;
                    }
                    homeActivity.binding.headerView.titleView
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_vector_side_arrow_wrapper, 0);
                    return;
                }
                homeActivity.binding.hotDealsList.setVisibility(View.VISIBLE);
                if (SessionHelper.getLanguageCode(handler.context).equals("ar")) {
                    homeActivity.binding.headerView.titleView
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_down_arrow_wrapper,
                            0, 0, 0);
                    return;
                }
                homeActivity.binding.headerView.titleView
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_vector_down_arrow_wrapper, 0);
                return;
            }
            ((HomeActivity) handler.context).binding.drawerLayout.closeDrawers();
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the handler and extrasItem ids are accepted; any other id returns false, so the
        // caller knows the variable does not belong to this binding.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ContextCarrier) variable);
        } else if (com.lorvilia.mobikul.BR.extrasItem == variableId) {
            setExtrasItem((NavDrawerStartExtrasItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
