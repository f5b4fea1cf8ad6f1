/*
 * Binds a seller card to an ItemList entry and a ViewContextHolder: the avatar loads the entry's
 * thumbnail with a placeholder, and two text views show its title and price. A nested RecyclerView
 * is mapped by id and passed to the parent. Two click listeners feed onItemClick: the card opens
 * the seller's profile, and the action button opens the seller's catalog, each through the
 * presenter's context with the entry's seller id and title as extras. Setters and invalidateAll
 * record dirty bits under the lock, and executeBindings applies only the views those bits cover.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.landing.ItemList;
import com.lorvilia.mobikulmp.seller.ViewContextHolder;
import com.youclub.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SellerProductsBinding extends RecyclerListBinding2 implements PositionClickListener.PositionClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no expression, so it lands in slot 6 and goes to the parent
        // constructor.
        sViewsWithIds.put(R.id.seller_product_rv, 6);
    }
    private final LinearLayout container;
    private final CardView card;
    private final CircleImageView avatar;
    private final TextView nameText;
    private final TextView priceText;
    private final Button actionButton;
    private final View.OnClickListener catalogClickListener;
    private final View.OnClickListener profileClickListener;

    public SellerProductsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 container, 1 card, 2 avatar, 3 name, 4 price, 5 action button, 6 the
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SellerProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((RecyclerView) bindings[6])
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        this.avatar = (CircleImageView) bindings[2];
        this.avatar.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Source ids select the branch in onItemClick: id 2 is attached to the action button for
        // the catalog, id 1 to the card for the profile.
        this.catalogClickListener = new PositionClickListener(this, 2);
        this.profileClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, but 0x4 is in both masks below, so a full refresh
                // binds texts, avatar and listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPresenter(ViewContextHolder Presenter) {
        this.listPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is tested by no branch of executeBindings; the presenter is read only in
            // onItemClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setItemList(ItemList ItemList) {
        this.itemList = ItemList;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask, refreshing avatar and texts but not the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemListPrice = null;
        java.lang.String ItemListTitle = null;
        com.lorvilia.mobikulmp.model.landing.ItemList ItemList = this.itemList;
        java.lang.String ItemListThumbnail = null;

        // Example: after setItemList only, dirtyFlags is 0x2; 0x2 & 0x6 is nonzero, so the three
        // values are read, while 0x2 & 0x4 is zero, so the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (ItemList != null) {
                ItemListPrice = ItemList.price;
                ItemListTitle = ItemList.title;
                ItemListThumbnail = ItemList.thumbnail;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(catalogClickListener);
            this.card.setOnClickListener(profileClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null entry, the thumbnail, title and price are all null; the loader still
            // receives the placeholder drawable.
            ImageLoader.loadImage(this.avatar, ItemListThumbnail, getDrawableFromResource(this.avatar, R.drawable.placeholder), null);
            TextViewBindingAdapter.setText(this.nameText, ItemListTitle);
            TextViewBindingAdapter.setText(this.priceText, ItemListPrice);
        }
    }

    // source 1 opens the seller profile, source 2 the seller's catalog
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ViewContextHolder presenter = this.listPresenter;
                com.lorvilia.mobikulmp.model.landing.ItemList item = this.itemList;
                // Both the presenter and the entry are needed; without either, the click is
                // ignored.
                if (presenter != null && item != null) {
                    int sellerId = item.sellerId;
                    String title = item.title;
                    Context context = presenter.context;
                    Intent intent = new Intent(context, SellerProfileActivity.class);
                    intent.putExtra("sellerId", sellerId);
                    intent.putExtra("sellerTitle", title);
                    // Extras sellerId and sellerTitle carry the seller's id and title to the
                    // profile screen.
                    presenter.context.startActivity(intent);
                }
                break;
            }
            case 2: {
                ViewContextHolder presenter = this.listPresenter;
                com.lorvilia.mobikulmp.model.landing.ItemList item = this.itemList;
                if (presenter != null && item != null) {
                    int sellerId = item.sellerId;
                    String title = item.title;
                    Context context = presenter.context;
                    presenter.context.getApplicationContext();
                    Intent intent = new Intent(context, CatalogProductExtendedActivity.class);
                    intent.putExtra("sellerId", sellerId);
                    // Here the entry's title travels as categoryName, alongside the same sellerId.
                    intent.putExtra("categoryName", title);
                    presenter.context.startActivity(intent);
                    return;
                }
                break;
            }
            // Any other source id is ignored.
            default:
                break;
        }
    }
    // dirty flags: 0x1L presenter, 0x2L item, 0x4L click listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Known ids go to their typed setters; other ids return false.
        if (com.lorvilia.mobikul.BR.presenter == variableId) {
            setPresenter((ViewContextHolder) variable);
        } else if (com.lorvilia.mobikul.BR.itemList == variableId) {
            setItemList((ItemList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
