/*
 * Binds a review-list card to a ReviewListResponse, a SellerItemHolder and a Boolean. The
 * response's totalCount drives the count text and decides whether the list or an empty message
 * shows. The Boolean drives the progress bar, and a floating button opens the review-writing
 * fragment. Setters store a value and OR a dirty bit; executeBindings takes the bits under the
 * lock and refreshes only the views tied to them. The response is observed in slot 0, so its own
 * notifications also mark it dirty. Clicks come back through PositionClickListener into
 * onItemClick, which reads the handler at click time.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.form.SellerMakeReviewFragment;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.ReviewListResponse;
import com.lorvilia.mobikulmp.seller.SellerItemHolder;
import com.youclub.app.R;

public final class ReviewSummaryBinding extends ProductCardBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    private final TextView reviewCount;

    @NonNull
    private final FloatingActionButton reviewFab;

    private final View.OnClickListener clickListener;

    @NonNull
    private final TextView emptyView;

    @NonNull
    private final ProgressBar progressBar;

    /**
     * Bits are 0x1 for product, 0x2 for handler, 0x4 for selected and 0x8 for a full refresh; bits
     * from 0x10 up are set only on the local copy during binding.
     */
    private long dirtyFlags = -1;

    public ReviewSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are resolved by index: 0 is the root layout, 1 the card, 2 the count text, 3
        // the list, 4 the progress bar, 5 the button and 6 the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReviewSummaryBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, ((CardView) bindings[1]),
                ((RecyclerView) bindings[3]));
        this.root = ((RelativeLayout) bindings[0]);
        this.root.setTag(null);
        this.reviewCount = ((TextView) bindings[2]);
        this.reviewCount.setTag(null);
        this.progressBar = ((ProgressBar) bindings[4]);
        this.progressBar.setTag(null);
        this.reviewFab = ((FloatingActionButton) bindings[5]);
        this.reviewFab.setTag(null);
        this.emptyView = ((TextView) bindings[6]);
        this.emptyView.setTag(null);
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Created once here; it is attached to the button only in a pass that carries the
        // full-refresh bit 0x8.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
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
    public final void setHandler(@Nullable
    SellerItemHolder handler) {
        this.handler = handler;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, so a new handler changes nothing on screen;
            // it matters only when the button is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setProduct(@Nullable
    ReviewListResponse product) {
        // Observing the new product in slot 0 lets its change notifications reach onFieldChange.
        updateRegistration(0, product);
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void setSelected(@Nullable
    Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the product; only its field id 0 marks it dirty, and any other id
                // returns false.
                return onChangeField(fieldId);
        }
        return false;
    }

    private boolean onChangeField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ReviewListResponse localProduct = product;
        final Boolean localSelected = selected;
        int progressVisibility = 0;
        String resultsText;
        int emptyViewVisibility;
        int listVisibility;
        // Runs on a product change or full refresh, and a null product counts as 0. For example,
        // totalCount 12 gives the x_results_found text formatted with 12, emptyView GONE and the
        // card and list VISIBLE; totalCount 0 shows emptyView and hides both.
        if ((dirtyFlags & 0x9L) != 0) {
            int totalCount;
            if (localProduct != null) {
                totalCount = localProduct.totalCount;
            } else {
                totalCount = 0;
            }
            Resources resources = reviewCount.getResources();
            resultsText = resources.getString(
                    R.string.x_results_found, totalCount);
            boolean noResults = totalCount == 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (noResults) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            emptyViewVisibility = ((noResults) ?
                    0 : 8);
            listVisibility = ((noResults) ?
                    8 : 0);
        } else {
            // These are placeholders only; the view updates that would use them are skipped
            // whenever 0x9 is clear.
            resultsText = null;
            emptyViewVisibility = 0;
            listVisibility = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The progress bar is VISIBLE when selected is true, and GONE when it is false or
            // null.
            boolean selectedValue = ViewDataBinding.safeUnbox(localSelected);
            if ((dirtyFlags & 0xcL) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (!selectedValue) {
                progressVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(reviewCount, resultsText);
            emptyView.setVisibility(emptyViewVisibility);
            cardView.setVisibility(listVisibility);
            recyclerView.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.reviewFab.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // With no handler, the click does nothing.
        SellerItemHolder handlerInstance = this.handler;
        boolean handlerJavaLangObjectNull = (handlerInstance) != (null);
        if (handlerJavaLangObjectNull) {
            // Writing a review needs a logged-in session; otherwise a short toast appears and no
            // fragment is opened.
            if (!SessionHelper.isLoggedIn(handlerInstance.context)) {
                Toast.makeText(handlerInstance.context, R.string.please_login_to_write_reviews, Toast.LENGTH_SHORT).show();
                return;
            }
            // Precondition: the handler's context must be an AppCompatActivity, or this cast
            // throws.
            FragmentTransaction fragmentTransaction = ((AppCompatActivity) handlerInstance.context)
                    .getSupportFragmentManager().beginTransaction();
            // The fragment is laid over the activity's content view and tagged with its simple
            // class name, which WriteReviewBinding uses to find it again; the back-stack entry
            // lets Back remove it.
            fragmentTransaction.add(android.R.id.content, SellerMakeReviewFragment.newInstance(handlerInstance.itemIndex, handlerInstance.itemTitle),
                    SellerMakeReviewFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(SellerMakeReviewFragment.class.getSimpleName() +
                    "backstack");
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing can be set by id; callers use setHandler, setProduct and setSelected.
        boolean variableSet = false;
        return variableSet;
    }
}
