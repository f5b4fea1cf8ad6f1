/*
 * Binds the product filter screen. The divider view acts as a back control, and the apply button
 * collects the selected values from the owner's filterItems, hands them to the product form
 * fragment and closes the screen. setProduct stores the FragmentHolder and marks bit 0x1.
 * invalidateAll, called from the constructor, sets 0x2, which is the only bit executeBindings
 * checks, so listeners are attached on the first pass and product changes never reattach them.
 * Both click listeners feed onItemClick, which chooses the action by the listener's id and reads
 * this.product at click time.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.form.AddProductFormFragment;
import com.lorvilia.mobikulmp.seller.FragmentHolder;
import com.youclub.app.R;

import org.json.JSONArray;

public final class ProductFilterBinding extends ProductOptionsBinding  implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the options container is found by view id, into slot 3. The other three views are found
     * by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final LinearLayout container;

    private final View divider;

    private final AppCompatButton applyButton;
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_options_container, 3);
    }
    public ProductFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots are: 0 root container, 1 divider, 2 apply button, and 3 the options
        // container, which is passed up to ProductOptionsBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[3]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.applyButton = (AppCompatButton) bindings[2];
        this.applyButton.setTag(null);
        setRootTag(root);
        // In onItemClick, id 2 is the apply action and id 1 is the back action. The field numbers
        // run the other way.
        mCallback6 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void setProduct(FragmentHolder Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate sets 0x2, so setting a product (0x1) leaves the listeners as they
        // are. The click handlers pick up the current product when they run.
        if ((dirtyFlags & 0x2L) != 0) {
            this.divider.setOnClickListener(mCallback5);
            this.applyButton.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position is the id given to each PositionClickListener, not a list position. Ids other
        // than 1 and 2 fall through and do nothing.
        switch (position) {
        case 1: {
            FragmentHolder product = this.product;
            boolean productJavaLangObjectNull = false;

            productJavaLangObjectNull = (product) != (null);

            // The owner's context must be a BaseActivity, or the cast in the next statement
            // throws.
            if (productJavaLangObjectNull) {
                ((BaseActivity)product.owner.getContext()).onBackPressed();
            }
            break;
        }
        case 2: {
            FragmentHolder product = this.product;
            boolean productJavaLangObjectNull = false;

            productJavaLangObjectNull = (product) != (null);

            if (productJavaLangObjectNull) {
                // selected option values and their parent ids, sent back to the product form
                JSONArray labelArray = new JSONArray();
                JSONArray optArray = new JSONArray();
                JSONArray parentidArray = new JSONArray();
                // Only options with a non-empty value are sent. A textRange option sends
                // "from-to", for example selectedValue 10 and defaultValue 50 give "10-50". Other options send
                // their value alone. optArray and parentidArray gain one entry each per option, so
                // they stay index-aligned.
                for (int i = 0; i < product.owner.filterItems.size(); i++) {
                    if (product.owner.filterItems.get(i).selectedValue != null && !product.owner.filterItems.get(i).selectedValue.isEmpty()) {
                        // type is compared with equals, so every option that has a selected value
                        // needs a non-null type.
                        if (product.owner.filterItems.get(i).type.equals("textRange")) {
                            optArray.put(product.owner.filterItems.get(i).selectedValue + "-" + product.owner.filterItems.get(i).defaultValue);
                        } else {
                            optArray.put(product.owner.filterItems.get(i).selectedValue);
                        }
                        parentidArray.put(product.owner.filterItems.get(i).id);
                    }
                }
                // labelArray becomes [values, parentIds]. With nothing selected, both inner arrays
                // are empty and the filter is still marked applied. The statements that follow
                // look up the form fragment by its class simple name in the context's fragment
                // manager, so the context must be a SellerAddProductActivity with that fragment
                // already added under that tag. They set filterData, filterApplied and pageNumber
                // 0 before calling refresh, so the refresh starts from the first page with the new
                // filter, and then they close this screen.
                labelArray.put(optArray);
                labelArray.put(parentidArray);
                ((AddProductFormFragment) (((SellerAddProductActivity) product.owner.getContext()).getSupportFragmentManager()).findFragmentByTag(AddProductFormFragment.class.getSimpleName())).filterData = labelArray;
                ((AddProductFormFragment) (((SellerAddProductActivity) product.owner.getContext()).getSupportFragmentManager()).findFragmentByTag(AddProductFormFragment.class.getSimpleName())).filterApplied = true;
                ((AddProductFormFragment) (((SellerAddProductActivity) product.owner.getContext()).getSupportFragmentManager()).findFragmentByTag(AddProductFormFragment.class.getSimpleName())).pageNumber=0;

                ((AddProductFormFragment) (((SellerAddProductActivity) product.owner.getContext()).getSupportFragmentManager()).findFragmentByTag(AddProductFormFragment.class.getSimpleName())).refresh();
                ((BaseActivity) product.owner.getContext()).onBackPressed();
            }
            break;
        }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((FragmentHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
