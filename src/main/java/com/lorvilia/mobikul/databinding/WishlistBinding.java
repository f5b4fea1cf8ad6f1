/*
 * Binds the wishlist screen. Each setter stores its variable, sets a dirty bit (0x1 wishlist, 0x2
 * handler, 0x4 empty) and requests a rebind; invalidateAll sets 0x8. The wishlist is also
 * registered as observable field 0, so its property notifications reach onFieldChange and can mark
 * it dirty again. executeBindings uses the item list to switch between the recycler and the
 * content layout, uses the empty flag for the progress bar, and on a full refresh attaches the
 * clear-button listener, whose taps go to onItemClick.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.NoOpHandler;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import java.util.List;

public final class WishlistBinding extends com.lorvilia.mobikul.databinding.WishlistBaseBinding implements ClickListener.ClickCallback{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.support.design.widget.CoordinatorLayout coordinator;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.Button clearButton;
    private final android.widget.ProgressBar progressBar;
    private final android.view.View.OnClickListener mCallback14;

    public WishlistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: coordinator 0, content layout 1, clear button 2, recycler 3, progress bar 4.
        // None is mapped by id, and each has its tag cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WishlistBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.clearButton = (android.widget.Button) bindings[2];
        this.clearButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.wishlistRecycler.setTag(null);
        setRootTag(root);
        // The listener reports position 1, but onItemClick acts the same for any position.
        mCallback14 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting flags with 0x8, which falls inside every mask
                // in executeBindings, so the first pass sets all views.
                mDirtyFlags = 0x8L;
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
    public final void setWishlist(WishListResponseData Wishlist) {
        // Registers the wishlist as observable local field 0, the single slot reserved by the base
        // constructor, so its property notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Wishlist);
        this.wishlist = Wishlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public final void setHandler(NoOpHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // 0x2 is outside every mask in executeBindings; the handler is read only when the
            // clear button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public final void setEmpty(java.lang.Boolean Empty) {
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    // Only local field 0, the registered wishlist, is observed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return wishlistChanged(fieldId);
    }
    private boolean wishlistChanged(int fieldId) {
        // Only a notification for BR.address marks the wishlist dirty (0x1) and returns true,
        // which asks the framework to rebind; any other field id is ignored and returns false.
        if (fieldId == BR.address) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps a concurrent setter's bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        WishListResponseData wishlist = this.wishlist;
        List<WishlistItemData> wishlistWishlistItemData = null;
        java.lang.Boolean empty = this.empty;
        int wishlistWishlistItemDataIsEmptyViewRecyclerVisibleViewGONE = 0;
        int wishlistWishlistItemDataIsEmptyViewContentLayoutVisibleViewGONE = 0;
        boolean wishlistWishlistItemDataIsEmpty = false;
        int emptyViewVisibleViewGONE = 0;

        // 0x9 means the wishlist bit or a full refresh. Example: 0 items gives a GONE recycler and
        // a VISIBLE content layout, while 3 items gives the reverse. A null wishlist or null item
        // list leaves the empty test false, so it is shown like a non-empty list.
        if ((dirtyFlags & 0x9L) != 0) {
                if (wishlist != null) {
                        wishlistWishlistItemData = wishlist.getWishlistItemData();
                }


                if (wishlistWishlistItemData != null) {
                        wishlistWishlistItemDataIsEmpty = wishlistWishlistItemData.isEmpty();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(wishlistWishlistItemDataIsEmpty) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }

                wishlistWishlistItemDataIsEmptyViewRecyclerVisibleViewGONE = ((wishlistWishlistItemDataIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                wishlistWishlistItemDataIsEmptyViewContentLayoutVisibleViewGONE = ((wishlistWishlistItemDataIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc means the empty bit or a full refresh. safeUnbox maps null to false, so the progress
        // bar is VISIBLE only when empty is true.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean emptyUnboxed = ViewDataBinding.safeUnbox(empty);
            if((dirtyFlags & 0xcL) != 0) {
                if(emptyUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            emptyViewVisibleViewGONE = ((emptyUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.contentLayout.setVisibility(wishlistWishlistItemDataIsEmptyViewContentLayoutVisibleViewGONE);
            this.wishlistRecycler.setVisibility(wishlistWishlistItemDataIsEmptyViewRecyclerVisibleViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh, which the constructor triggers through
            // invalidateAll.
            this.clearButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressBar.setVisibility(emptyViewVisibleViewGONE);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // The click does nothing until a handler has been set.
        if (this.handler != null) {
            // The application context must be a MobikulApplication, or the cast throws
            // ClassCastException.
            Intent homeActivityIntent = new Intent(view.getContext(),
                    ((MobikulApplication) view.getContext().getApplicationContext()).getHomeActivityClass());
            // NEW_TASK with CLEAR_TASK clears the current task before the home screen starts, so
            // Back does not return to the wishlist.
            homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            view.getContext().startActivity(homeActivityIntent);
        }
    }
    // Each bit marks a variable or expression whose bound views need refreshing.
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id is routed to its setter. An object of the wrong type throws ClassCastException,
        // and unknown ids return false.
        if (com.lorvilia.mobikul.BR.wishlist == variableId) {
            setWishlist((WishListResponseData) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((NoOpHandler) variable);
        } else if (com.lorvilia.mobikul.BR.empty == variableId) {
            setEmpty((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
