/*
 * Binds seller dashboard figures to a stats screen and routes taps on two cards to fragments. The
 * constructor collects eleven views through mapBindings and wires two PositionClickListeners that
 * call back into onItemClick with positions 1 and 2. It then calls invalidateAll to schedule the
 * first pass. Setters and observable change callbacks only OR bits into dirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits, then writes
 * texts, visibilities, click listeners and the pager height according to which bits were set.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikulmp.activity.SellerDashboardActivity;
import com.lorvilia.mobikulmp.model2.DownloadableItem;
import com.lorvilia.mobikulmp.model2.SellerDashboardData;
import com.lorvilia.mobikulmp.seller.ContextModelPair;
import com.youclub.app.R;

import java.util.ArrayList;

public final class SellerStatsBinding extends DashboardTabsBinding implements com.lorvilia.mobikulmp.clicks.PositionClickListener.PositionClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places the two views looked up by id at slots 9 and 10 of the 11-slot array that mapBindings
     * fills; slots 0 to 8 are filled without this map.
     */
    private static final SparseIntArray viewIds;

    /**
     * Built once in the constructor and attached to a card only on a full rebind (bit 4). Its
     * position 1 selects the recent-orders branch of onItemClick.
     */
    private final View.OnClickListener salesClickListener;
    /**
     * Same arrangement, with position 2 selecting the reviews branch.
     */
    private final View.OnClickListener ordersClickListener;
    private final TextView salesTotalView;
    private final TextView ordersTotalView;
    private final TextView pendingView;
    private final TextView earningsView;
    private final CardView salesCard;
    private final CardView ordersCard;
    /**
     * Bit values: 1 means dashboardData changed, 2 means dashboardViewModel changed, 4 means full
     * rebind. The field starts with every bit set until the constructor's invalidateAll() call overwrites it.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.stats_tabs, 9);
        viewIds.put(R.id.imageView, 10);
    }

    public SellerStatsBinding(DataBindingComponent bindingComponent, View root_) {
        // mapBindings runs before the private constructor so the view array exists when super is
        // called; the size 11 is one more than the highest index used, 10.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 11, includes, viewIds));
    }

    private SellerStatsBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The indices must match the layout: 9 and 10 come from viewIds, the rest from
        // mapBindings' other slots. A mismatched cast throws ClassCastException during
        // construction.
        super(bindingComponent, root_, (ImageView) bindings[10], (CoordinatorLayout) bindings[0], (TabLayout) bindings[9], (ViewPager) bindings[1],
          (RecyclerView) bindings[6]);
        // Tags are cleared on each view taken from slots 0 to 8; tabLayout and logoImage, found by
        // id, keep theirs.
        this.rootLayout.setTag(null);
        this.salesTotalView = (TextView) bindings[2];
        this.salesTotalView.setTag(null);
        this.ordersTotalView = (TextView) bindings[3];
        this.ordersTotalView.setTag(null);
        this.pendingView = (TextView) bindings[4];
        this.pendingView.setTag(null);
        this.earningsView = (TextView) bindings[5];
        this.earningsView.setTag(null);
        this.salesCard = (CardView) bindings[7];
        this.salesCard.setTag(null);
        this.ordersCard = (CardView) bindings[8];
        this.ordersCard.setTag(null);
        this.viewPager.setTag(null);
        this.contentList.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root_);
        // Passing this as the callback makes taps arrive at onItemClick with the position given
        // here.
        this.salesClickListener = new com.lorvilia.mobikulmp.clicks.PositionClickListener(this, 1);
        this.ordersClickListener = new com.lorvilia.mobikulmp.clicks.PositionClickListener(this, 2);
        // Called last, after every field is assigned, because executeBindings reads those fields
        // when it serves the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any earlier bits are dropped. The value 4 alone passes both
            // the 0x5 and 0x4 tests in executeBindings(), so every view is rebound.
            this.dirtyFlags = 4;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings() to apply it.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setDashboardViewModel(ContextModelPair dashboardViewModel) {
        // A plain field write outside the lock; onItemClick reads the latest value.
        this.dashboardViewModel = dashboardViewModel;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings(). onItemClick reads dashboardViewModel at tap time, so
            // setting it changes no view.
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDashboardData(SellerDashboardData dashboardData) {
        // Registers the new object in observable slot 0 in place of any earlier one, so its change
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, dashboardData);
        this.dashboardData = dashboardData;
        synchronized (this) {
            // Bit 1 alone passes the 0x5 test but not the 0x4 test. New data therefore refreshes
            // texts and visibilities without reattaching listeners or resizing the pager.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeData(fieldId);
        }
        return false;
    }

    private boolean onChangeData(int fieldId) {
        // Only fieldId 0 marks the data dirty; a notification with any other property id returns
        // false, so it refreshes no view.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under the lock, so bits set by a setter while this pass runs
        // land in the cleared field and drive the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one object even if setDashboardData runs
        // meanwhile.
        SellerDashboardData dashboardData = this.dashboardData;
        String salesTotalViewAndroidStringDashboardData1 = null;
        ArrayList<DownloadableItem> dashboardDataTopSellingProducts = null;
        String salesTotalViewAndroidStringDashboardData5 = null;
        String salesTotalViewAndroidStringDashboardData7 = null;
        boolean dashboardDataTopSellingProductsJavaLangObjectNullBoolean = false;
        int salesTotalViewAndroidStringDashboardData2 = 0;
        int salesTotalViewAndroidStringDashboardData6 = 0;
        int dashboardDataTopSellingProductsJavaLangObjectNullBooleanInt1 = 0;

        // 0x5 tests bit 1 or bit 4. Flags 1 after setDashboardData give 1 & 5 = 1, and flags 4
        // after invalidateAll give 4; both enter. Flags 2 alone (a view-model change) give 0 and
        // skip.
        if ((dirtyFlags & 0x5L) != 0) {


                // With null data all four locals keep their defaults, so the texts become null and
                // the count is 0. A list of 3 products gives 3 > 0 and visibility 0 (VISIBLE); an
                // empty or null list gives 8 (GONE).
                if (dashboardData != null) {
                    // read dashboard.lifetimeSale
                    salesTotalViewAndroidStringDashboardData1 = dashboardData.lifetimeSale;
                    // read dashboard.totalPayout
                    salesTotalViewAndroidStringDashboardData5 = dashboardData.totalPayout;
                    // read dashboard.remainingAmount
                    salesTotalViewAndroidStringDashboardData7 = dashboardData.remainingAmount;
                    // read dashboard.topSellingProducts
                    dashboardDataTopSellingProducts = dashboardData.topSellingProducts;
                }


                // read dashboard.topSellingProducts.size()
                dashboardDataTopSellingProductsJavaLangObjectNullBooleanInt1 = (dashboardDataTopSellingProducts) != null ? dashboardDataTopSellingProducts.size() : 0;
                // read dashboard.topSellingProducts.size() > 0
                dashboardDataTopSellingProductsJavaLangObjectNullBoolean = (dashboardDataTopSellingProductsJavaLangObjectNullBooleanInt1) > (0);

            if((dirtyFlags & 0x5L) != 0) {
                if(dashboardDataTopSellingProductsJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read dashboard.topSellingProducts.size() > 0 ? View.VISIBLE : View.GONE
                salesTotalViewAndroidStringDashboardData2 = ((dashboardDataTopSellingProductsJavaLangObjectNullBoolean) ? (0) : (8));
                // read dashboard.topSellingProducts.size() > 0 ? View.VISIBLE : View.GONE
                salesTotalViewAndroidStringDashboardData6 = ((dashboardDataTopSellingProductsJavaLangObjectNullBoolean) ? (0) : (8));
        }

        // salesTotalView shows lifetimeSale, ordersTotalView shows remainingAmount and pendingView
        // shows totalPayout. earningsView and contentList share the same top-selling visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.salesTotalView, salesTotalViewAndroidStringDashboardData1);
            TextViewBindingAdapter.setText(this.ordersTotalView, salesTotalViewAndroidStringDashboardData7);
            TextViewBindingAdapter.setText(this.pendingView, salesTotalViewAndroidStringDashboardData5);
            this.earningsView.setVisibility(salesTotalViewAndroidStringDashboardData6);
            this.contentList.setVisibility(salesTotalViewAndroidStringDashboardData2);
        }
        // Only a full rebind (bit 4) reaches this block, so listeners and pager height are set on
        // the first pass and after any later invalidateAll, but not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.salesCard.setOnClickListener(this.salesClickListener);
            this.ordersCard.setOnClickListener(this.ordersClickListener);
            // The height is 140 plus half the screen width, using integer division: a width of
            // 1080 gives 140 + 540 = 680, and a width of 1081 gives the same.
            ViewStyler.setViewHeight(this.viewPager, 140 + DeviceHelper.getScreenWidth() / 2);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Positions come from the two PositionClickListeners; any other position matches no case
        // and does nothing.
        switch (position) {
            case 1: {
                boolean dashboardViewModelJavaLangObjectNull = false;
                // Read at tap time, so the most recently set pair is used; if none is set, the tap
                // is ignored.
                com.lorvilia.mobikulmp.seller.ContextModelPair dashboardViewModel = this.dashboardViewModel;

                dashboardViewModelJavaLangObjectNull = (dashboardViewModel) != (null);
                // The pair's context must be a SellerDashboardActivity or the cast throws. The
                // model's recent-order list goes to a new fragment added over main_container with
                // enter, exit, pop-enter and pop-exit animations. The back-stack entry, named from
                // the fragment class plus "backstack", lets popping the stack undo the add.
                if (dashboardViewModelJavaLangObjectNull) {


                    ((SellerDashboardActivity) (((com.lorvilia.mobikulmp.seller.ContextModelPair) (dashboardViewModel)).context)).getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).add(R.id.main_container,
                      com.lorvilia.mobikulmp.form.SellerRecentOrdersFragment.newInstance(((com.lorvilia.mobikulmp.seller.ContextModelPair) (dashboardViewModel)).model.recentOrderList)).addToBackStack(com.lorvilia.mobikulmp.form.SellerRecentOrdersFragment.class.getSimpleName()
                      + "backstack").commit();
                }
                break;
            }
            case 2: {
                boolean dashboardViewModelJavaLangObjectNull1 = false;
                com.lorvilia.mobikulmp.seller.ContextModelPair dashboardViewModel1 = this.dashboardViewModel;

                dashboardViewModelJavaLangObjectNull1 = (dashboardViewModel1) != (null);
                // Same flow as position 1, but passes the model's review list to the reviews
                // fragment.
                if (dashboardViewModelJavaLangObjectNull1) {


                    ((SellerDashboardActivity) (((com.lorvilia.mobikulmp.seller.ContextModelPair) (dashboardViewModel1)).context)).getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).add(R.id.main_container,
                      com.lorvilia.mobikulmp.form.SellerRecentReviewsFragment.newInstance(((com.lorvilia.mobikulmp.seller.ContextModelPair) (dashboardViewModel1)).model.reviewList)).addToBackStack(com.lorvilia.mobikulmp.form.SellerRecentReviewsFragment.class.getSimpleName()
                      + "backstack").commit();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.dashboardViewModel == variableId) {
            // The cast is unchecked, so a value of another type throws ClassCastException.
            setDashboardViewModel((ContextModelPair) variable);
        } else if (com.lorvilia.mobikul.BR.dashboardData == variableId) {
            setDashboardData((SellerDashboardData) variable);
        } else {
            // An id matching neither variable returns false, telling the caller this binding has
            // no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
