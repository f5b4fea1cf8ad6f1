/*
 * Binds a seller order list screen to an order list model, a loading flag and an order launcher.
 * The setters store values in the base-class fields and set bits 0x1 (model), 0x2 (handler) and
 * 0x4 (loading), with 0x8 for a full refresh. executeBindings clears the bits under the lock and
 * shows the list container when the order count is zero. It shows the progress bar only while
 * loading and attaches three click listeners on a full refresh, and onItemClick routes those
 * clicks through the current handler to order details or an order filter screen.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvilia.mobikulmp.activity.SellerOrderActivity;
import com.lorvilia.mobikulmp.dialog.OrderFilterDialogFragment;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.OrderListResponse;
import com.lorvilia.mobikulmp.seller.SellerOrderLauncher;
import com.youclub.app.R;

public final class SellerOrderBinding extends com.lorvilia.mobikulmp.binding.ListBindingBase implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the order recycler view is found by id, in slot 6 of the seven-slot array.
        sViewsWithIds.put(R.id.order_rv, 6);
    }

    @NonNull
    private final ProgressBar mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Starts at -1, so hasPendingBindings is true before the first bind; the constructor narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public SellerOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SellerOrderBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[5]
            );
        // The frame at slot 0 is the root, the list container is slot 1 and the search icon is
        // slot 5.
        this.listContainer.setTag(null);
        this.container.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which lies in all three masks in executeBindings, so one pass
                // refreshes every view and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setHandler(@Nullable SellerOrderLauncher Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x2; the handler is read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setModel(@Nullable OrderListResponse Model) {
        // Registers the model in slot 0 so its changes arrive through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // 0x4 falls under the 0xc mask, so this changes only the progress bar's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModel(fieldId);
    }

    private boolean onChangeModel(int fieldId) {
        // Only field id 0 marks the model dirty and returns true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderListResponse Model = mModel;
        Boolean loading = mLoading;
        // 0x9 selects a model change or a full refresh, and a null model counts as a total of
        // zero. Example: totalCount 0 shows the list container, while 5 hides it.
        long modelDirty = dirtyFlags & 0x9L;
        int loadingViewVISIBLEViewGONE = 0;
        int modelTotalCountInt0ViewVISIBLEViewGONE;
        if (modelDirty != 0L) {
            boolean modelTotalCountInt0;
            if ((Model != null ? Model.totalCount : 0) == 0) {
                modelTotalCountInt0 = true;
            } else {
                modelTotalCountInt0 = false;
            }
            if (modelDirty != 0L) {
                if (modelTotalCountInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the empty list view shows only when there are no orders
            if (!modelTotalCountInt0) {
                modelTotalCountInt0ViewVISIBLEViewGONE = View.GONE;
            } else {
                modelTotalCountInt0ViewVISIBLEViewGONE = View.VISIBLE;
            }
        } else {
            modelTotalCountInt0ViewVISIBLEViewGONE = 0;
        }
        // 0xc selects a loading change or a full refresh, and safeUnbox maps null to false.
        // Example: true keeps the initial 0, which is View.VISIBLE, while false or null gives
        // View.GONE.
        long loadingDirty = dirtyFlags & 0xcL;
        if (loadingDirty != 0L) {
            boolean androidDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                if (androidDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (!androidDatabindingViewDataBindingSafeUnboxLoading) {
                loadingViewVISIBLEViewGONE = View.GONE;
            }
        }

        // Each view is written only when its own inputs changed, so a loading change leaves the
        // list container as it is.
        if ((dirtyFlags & 0x9L) != 0L) {
            this.listContainer.setVisibility(modelTotalCountInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.mboundView2.setVisibility(loadingViewVISIBLEViewGONE);
        }
        // Listeners are set only on a full refresh, as they depend on no variable.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.searchIcon.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int position, View internalRecyclerViewDummyView) {
        // Each case reads mHandler at click time and does nothing when it is null; positions 1 and
        // 2 call showOrderDetail with 0 and 1.
        switch(position) {
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                SellerOrderLauncher handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showOrderDetail(0);
                    return;
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                SellerOrderLauncher handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showOrderDetail(1);
                    return;
                }
                break;
            }
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                SellerOrderLauncher handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // open the order filter screen with slide animations and keep it on the back stack
                    FragmentManager manager = ((SellerOrderActivity) handler.context).getSupportFragmentManager();
                    // The context must be a SellerOrderActivity, or the cast throws
                    // ClassCastException. The dialog is built from the activity's orderList as it
                    // stands at click time.
                    OrderFilterDialogFragment filterFragment = OrderFilterDialogFragment.newInstance(((SellerOrderActivity) handler.context).orderList);
                    FragmentTransaction transaction = manager.beginTransaction();
                    // The arguments are enter, exit, pop-enter and pop-exit, so going back plays
                    // the reverse slides.
                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    transaction.add(R.id.main_container, filterFragment, OrderFilterDialogFragment.class.getSimpleName());
                    // The back stack entry is named with the fragment's simple class name plus
                    // "backstack", which differs from the tag given to add.
                    transaction.addToBackStack(OrderFilterDialogFragment.class.getSimpleName() + "backstack");
                    // commit schedules the transaction, and calling it after the activity has
                    // saved its state throws IllegalStateException.
                    transaction.commit();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so the model, loading flag and handler must be set
        // through their setters.
        boolean variableSet = false;
        return variableSet;
    }
}
