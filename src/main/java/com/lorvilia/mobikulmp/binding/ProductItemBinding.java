/*
 * Binds a product tile (a container with the product image and name) to a ProductData and a
 * SessionContextHolder. The product is registered as an observed field, so a property change on it
 * marks the product bit and triggers a rebind just as setProduct does. executeBindings then sets
 * the name and loads the thumbnail with a placeholder. Clicking the container runs onItemClick,
 * which opens NewProductActivity for the product using the handler's context. Setters record bits
 * under the object lock, and executeBindings reads and clears them.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.seller.SessionContextHolder;
import com.youclub.app.R;

public final class ProductItemBinding extends ProductItemBaseBinding implements PositionClickListener.PositionClickCallback{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The shimmer container has an id but no expression, so it is mapped into slot 3 and
        // handed to the parent as shimmerContainer.
        sViewsWithIds.put(R.id.shimmer_container, 3);
    }
    private final LinearLayout container;
    private final TextView nameText;

    private final View.OnClickListener clickListener;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 container, 1 product image, 2 name text, 3 shimmer container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    // dirty flags: 0x1L product, 0x2L handler, 0x4L click listener
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ShimmerFrameLayout) bindings[3]);
        this.container =  (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.productImage.setTag(null);
        setRootTag(root);
        // Created with source id 1 and attached to the container in executeBindings; onItemClick
        // ignores the id.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, but 0x4 falls in both masks below, so a full
                // refresh also rebinds name and image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void setProduct(ProductData product) {
        // Registers the product in observed slot 0, replacing any earlier registration there, so
        // onFieldChange hears about property changes of the current product.
        updateRegistration(0, product);
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public final void setHandler(SessionContextHolder contextHolder) {
        this.handler = contextHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is tested by no branch of executeBindings; the handler is read only when the
        // tile is clicked.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the product registered in setProduct; any other slot is ignored.
                return onProductChanged(fieldId);
        }
        return false;
    }
    private boolean onProductChanged(int fieldId) {
        // Only field id 0, which data binding uses for a change to every property, marks the
        // product dirty; returning true asks the framework to rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String thumbNail = null;
        String name = null;
        ProductData Product = product;

        // Mask 0x5 means a new or changed product or a full refresh; with a null product, both
        // name and thumbnail stay null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Product != null) {
                    name = Product.getName();
                    thumbNail = Product.getThumbNail();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is attached once, on a full refresh.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            // Loads the thumbnail address into the image, passing the placeholder drawable to the
            // loader.
            ImageLoader.loadImage(this.productImage, thumbNail, getDrawableFromResource(this.productImage, R.drawable.placeholder), null);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        final SessionContextHolder handler = this.handler;
        final ProductData product = this.product;
        final boolean handlerJavaLangObjectNull = (handler) != (null);
        // A click does nothing unless both a handler and a product are present.
        if (handlerJavaLangObjectNull) {
            if (product != null) {
                int productEntityId = product.getEntityId();
                String productName = product.getName();
                // Starts the product screen from the handler's context, with the product's entity
                // id under productId and its name under productName.
                handler.context.startActivity(new Intent(handler.context, NewProductActivity.class).putExtra("productId",productEntityId).putExtra("productName", productName));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Known ids go to their typed setters; an unknown id returns false.
        if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((ProductData) variable);
        } else if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((SessionContextHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
