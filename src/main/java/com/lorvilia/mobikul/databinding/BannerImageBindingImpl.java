/*
 * Binds a banner image into its view and turns taps on the image into navigation. Each setter
 * stores its value, sets a bit in pendingFlags (1 handler, 2 banner, 4 everything) and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the affected views.
 * The listener built in the constructor calls onItemClick, which reads the current handler and
 * banner at tap time and starts a product or category screen.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.EmptyHandlerThree;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.BannerImage;

public final class BannerImageBindingImpl extends BannerImageBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final android.view.View.OnClickListener onClickListener;
    /**
     * The constructor's invalidateAll() replaces this with 4 before any binding runs.
     */
    private long pendingFlags = -1L;

    public BannerImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 2 views: index 0 is the container and index 1 is the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RelativeLayout) bindings[0]);

        this.bannerImageView.setTag(null);
        this.bannerContainer.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onItemClick, which has only this one listener and does not
        // check the id.
        onClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void setHandler(EmptyHandlerThree handler) {
        this.handler = handler;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setBannerImage(BannerImage bannerImage) {
        this.bannerImage = bannerImage;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs while views are being
            // updated leaves its bit for the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        BannerImage _bannerImage = bannerImage;
        String _dominantColor = null;
        String _url = null;

        // Mask 6 covers the banner bit (2) and the full-rebind bit (4). A handler-only change (1)
        // skips the image reload, because the handler is read only on click. A null banner loads a
        // null url with a null colour.
        if ((dirtyFlags & 6) != 0) {
            if (_bannerImage != null) {
                _dominantColor = _bannerImage.getDominantColor();
                _url = _bannerImage.getUrl();
            }
        }
        // The listener is attached only on a full rebind, which the constructor requests once.
        if ((dirtyFlags & 4) != 0) {
            bannerImageView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            ImageLoader.loadImage(bannerImageView, _url, null, _dominantColor);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        EmptyHandlerThree _handler = this.handler;
        BannerImage _item = this.bannerImage;
        boolean _item_isNotNull = _item != null;

        boolean _handler_isNotNull = _handler != null;

        // Both must be set; otherwise a tap does nothing.
        if (_handler_isNotNull && _item_isNotNull) {
            String type = _item.getBannerType();
            int productId = _item.getProductId();
            String productName = _item.getProductName();
            int categoryId = _item.getCategoryId();
            String categoryName = _item.getCategoryName();
            Intent intent = null;
            if (type.equals("product")) {
                intent = new Intent(callbackArg_0.getContext(), NewProductActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("productName", productName);
            }
            if (type.equals("category")) {
                intent = new Intent(callbackArg_0.getContext(), ((MobikulApplication) callbackArg_0.getContext().getApplicationContext()).getCatalogProductActivityClass());
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("categoryName", categoryName);
            }

            // An unknown banner type leaves intent null, so nothing starts. For a known type the
            // screen opens when either id is nonzero, so productId 0 with categoryId 0 is dropped.
            if (intent != null && (productId != 0 || categoryId != 0)) {
                callbackArg_0.getContext().startActivity(intent);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((EmptyHandlerThree) variable);
        } else if (com.lorvilia.mobikul.BR.bannerImage == variableId) {
            setBannerImage((BannerImage) variable);
        } else {
            variableSet = false;
        }
        // False tells the caller that the id matches neither variable of this layout.
        return variableSet;
    }
}
