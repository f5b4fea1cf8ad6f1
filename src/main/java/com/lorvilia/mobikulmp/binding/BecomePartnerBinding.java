/*
 * Binds a store URL input to a FilterState, using its title field as the URL, and to a
 * BecomeSellerHandler; the input, submit button and label views and the viewModel and product
 * fields come from ProductFormBinding. Setters OR bits into mDirtyFlags (0x1 handler, 0x2 product,
 * 0x4 full refresh), and executeBindings copies title into the input and attaches listeners on a
 * full refresh. Typed text goes straight back into product.title, and onItemClick checks the
 * trimmed title before enqueuing the become-partner request with the handler's callback.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.FilterState;
import com.lorvilia.mobikulmp.model.PendingFlagModel;
import com.lorvilia.mobikulmp.seller.BecomeSellerHandler;
import com.youclub.app.R;

import retrofit2.Call;

public final class BecomePartnerBinding extends ProductFormBinding implements PositionClickListener.PositionClickCallback {
    // views
    private final LinearLayout rootLayout;
    // listeners
    private InverseBindingListener storeUrlAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.title
            String url = TextViewBindingAdapter.getTextString(searchInput);
            // Set it to the model itself
            FilterState tempProduct = BecomePartnerBinding.this.product;
            // The title field is assigned directly, so no property change is announced; with a
            // null product the typed text is dropped.
            if (tempProduct != null) {
                tempProduct.title = url;
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickListener;


    // Static Region For Data Binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray   sViewsWithIds;

    static {
        // The store URL label has no binding tag, so it is found by id and placed in slot 3 of the
        // mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_url_label_tv, 3);
    }

    private BecomePartnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the submit button, slot 1 the input and slot 3 the id-mapped label, passed to
        // ProductFormBinding in that order.
        super(bindingComponent, root, (Button) bindings[2],
                (EditText) bindings[1],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // views
        this.submitButton.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first rebind can attach it; clicks reach
        // onItemClick.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public BecomePartnerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int category, Object object, int fieldId) {
        // No observable is registered, so changes to product made outside this binding reach the
        // input only after setProduct or invalidateAll.
        return false;
    }


    // Setters Part for Binding variables
    @Override
    public void setViewModel(BecomeSellerHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in no mask in executeBindings; the handler is read only on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setProduct(FilterState product) {
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tempShopUrl = null;
        // field value
        FilterState tempProduct = this.product;
        // dirty flag
        long productJavaLangStringTitle = dirtyFlags & 0x6L;
        // product nullcheck
        if (productJavaLangStringTitle != 0) {
            //nullcheck
            if (tempProduct != null) {
                tempShopUrl = tempProduct.title;
            }
        }
        //Setting Click And TextChange Listener
        if ((dirtyFlags & 0x4L) != 0) {
            // handler call
            submitButton.setOnClickListener(clickListener);
            // Attached only on a full refresh, since 0x4 comes only from invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, storeUrlAttrChanged);
        }
        if (productJavaLangStringTitle != 0) {
            // method call
            TextViewBindingAdapter.setText(this.searchInput, tempShopUrl);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        final BecomeSellerHandler handler = this.viewModel;
        final FilterState product = this.product;

        if (handler != null) {
            boolean check = false;
            // The title is trimmed, so a URL made only of spaces fails; the error joins the
            // shop-URL text with the required suffix, and focus moves to the handler binding's
            // input.
            if (product.title.trim().isEmpty()) {
                handler.binding.searchInput.setError(handler.context.getString(R.string.shop_url) + handler.context.getString(R.string.is_require_text));
                handler.binding.searchInput.requestFocus();
            } else {
                // Clearing the error removes any message left by an earlier failed attempt.
                handler.binding.searchInput.setError(null);
                check = true;
            }
            if (check) {
                AlertHelper.showProgress(handler.context);
                // Progress is shown before enqueueing; handler.callback receives the
                // PendingFlagModel response asynchronously.
                Call<PendingFlagModel> call = ApiClient.getClient().create(MpApiInterface.class).sendBecomePartnerRequest(SessionHelper.getAuthKey(handler.context),
                        SessionHelper.getStoreId(handler.context), product.title);
                call.enqueue(handler.callback);
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than viewModel and product return false.
        if (com.lorvilia.mobikul.BR.viewModel == variableId) {
            setViewModel((BecomeSellerHandler) variable);
        } else if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((FilterState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
