/*
 * Binds a catalog product listing screen to a CatalogProductData model and routes taps on its
 * sort, filter and layout-toggle views to one click handler. Setters and model property changes OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the object lock and writes only the views those bits cover. Bit 0x1 means a new product,
 * 0x2 a new handler, 0x4 a change in the product's loading property, and 0x8 the full refresh set
 * by invalidateAll, which also attaches the listeners. At click time the handler and product are
 * read again, and the handler's context is cast to the activity types.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.Space;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.fragment.FilterDialogFragment;
import com.lorvilia.mobikul.fragment.SortByFragment;
import com.lorvilia.mobikul.handler.ContextHandler;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.SortingData;

import java.util.ArrayList;
import java.util.List;

/**
 * The views held by ProductListBindingBase are passed up from the binding array, while the sort
 * layout, filter layout and progress bar are kept only in this class.
 */
public final class CatalogProductBinding extends ProductListBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id alone, each mapped to its slot in the 13-entry array from mapBindings; the
     * remaining slots 0 to 8 are cast in the private constructor to the views this class reads or
     * writes.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.rv_space, 10);
        sViewsWithIds.put(R.id.footer_container, 11);
        sViewsWithIds.put(R.id.search_view, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x8 before
     * the first rebind.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout sortLayout;
    private final RelativeLayout filterLayout;
    private final ProgressBar progressBar;
    /**
     * One listener per clickable view; each forwards to onItemClick with the source id given in
     * the constructor.
     */
    private final View.OnClickListener viewToggleCallback;
    private final View.OnClickListener filterCallback;
    private final View.OnClickListener sortCallback;

    public CatalogProductBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root's views into a 13-slot array, and the private constructor
        // casts each slot to a fixed view type, so slot numbers must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CatalogProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((AppBarLayout) bindings[9])
            , ((ImageView) bindings[1])
            , ((RecyclerView) bindings[3])
            , ((LinearLayout) bindings[11])
            , ((RelativeLayout) bindings[0])
            , ((RecyclerView) bindings[4])
            , ((TextView) bindings[2])
            , ((Space) bindings[10])
            , ((MaterialSearchView) bindings[12])
            , ((ImageView) bindings[7])
            );
        // Tags are cleared once the views are held in fields.
        this.logoImage.setTag(null);
        this.categoryRecyclerView.setTag(null);
        this.emptyLayout.setTag(null);
        this.sortLayout = (RelativeLayout) bindings[5];
        this.sortLayout.setTag(null);
        this.filterLayout = (RelativeLayout) bindings[6];
        this.filterLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.productRecyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // Source ids 3, 2 and 1 select the toggle, filter and sort branches of onItemClick; the
        // listeners must exist before invalidateAll so the first 0x8 pass can attach them.
        viewToggleCallback = new ClickListener(this, 3);
        filterCallback = new ClickListener(this, 2);
        sortCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending bits are replaced by 0x8, and executeBindings treats 0x8
            // as covering every view group because its masks 0x9 and 0xd both include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the handler bit 0x2 that writes no view.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setHandler(ContextHandler handler) {
        // The handler is read only inside onItemClick, so bit 0x2 starts a rebind pass that writes
        // no view.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setProduct(CatalogProductData product) {
        // Registers the product as observable slot 0, so its property changes arrive in onFieldChange() with
        // localFieldId 0.
        updateRegistration(0, product);
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the product, is registered; any other slot returns false, which asks for no
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProduct(fieldId);
    }

    private boolean onChangeProduct(int fieldId) {
        // A change reported as BR.address sets the same bit as replacing the product, so every
        // product-driven view is rewritten.
        if (fieldId == BR.address) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // BR.loading sets only 0x4, which in executeBindings refreshes just the progress bar.
        if (fieldId == BR.loading) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so a setter running during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The product is read once into a local, and every view in this pass is written from that
        // one reference.
        CatalogProductData product = this.product;
        int visible = 0;
        boolean hasBannerImage;
        int criteriaVisibility;
        String resultsText;
        int productsVisibility;
        String bannerImage;
        int progressVisibility;
        int resultsVisibility;
        String dominantColor;
        // bit 0x1: product, bit 0x4: lazy loading state
        if ((dirtyFlags & 0xdL) != 0L) {
            // 0x9 covers a new product (0x1) and a full refresh (0x8); a loading-only change (0x4)
            // skips this block and leaves the product views untouched.
            long productDirty = dirtyFlags & 0x9L;
            if (productDirty != 0L) {
                List<String> criteriaData;
                ArrayList<ProductData> catalogProductCollection;
                int totalCount;
                // A null product yields null strings and a count of 0, so the views below show an
                // empty state instead of failing.
                if (product != null) {
                    criteriaData = product.getCriteriaData();
                    totalCount = product.getTotalCount();
                    catalogProductCollection = product.getCatalogProductCollection();
                    dominantColor = product.getDominantColor();
                    bannerImage = product.getBannerImage();
                } else {
                    criteriaData = null;
                    catalogProductCollection = null;
                    dominantColor = null;
                    bannerImage = null;
                    totalCount = 0;
                }
                int criteriaDataSize = criteriaData != null ? criteriaData.size() : 0;
                // The count is formatted into x_results_found even when it is -1; that case is
                // hidden through resultsVisibility.
                resultsText = emptyText.getResources().getString(R.string.x_results_found, Integer.valueOf(totalCount));
                boolean totalCountUnknown = totalCount == -1;
                hasBannerImage = bannerImage != null;
                if (productDirty != 0L) {
                    if (totalCountUnknown) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (hasBannerImage) {
                        // 0x2000 records a non-null banner and is read again when showBanner is
                        // decided below.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                int catalogProductCollectionSize = catalogProductCollection != null ? catalogProductCollection.size() : 0;
                boolean criteriaDataEmpty = criteriaDataSize == 0;
                // Example: totalCount -1 gives 8 (GONE); a count of 0 or 25 gives 0 (VISIBLE) with
                // that number in the text.
                resultsVisibility = totalCountUnknown ? 8 : 0;
                boolean catalogProductCollectionEmpty = catalogProductCollectionSize == 0;
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (criteriaDataEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    if (catalogProductCollectionEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // An empty or null list collapses its recycler view to GONE (8); for example, no
                // criteria strings hides the category list while a non-empty product collection
                // keeps the product list VISIBLE (0).
                criteriaVisibility = criteriaDataEmpty ? 8 : 0;
                productsVisibility = catalogProductCollectionEmpty ? 8 : 0;
            } else {
                productsVisibility = 0;
                resultsText = null;
                criteriaVisibility = 0;
                hasBannerImage = false;
                bannerImage = null;
                resultsVisibility = 0;
                dominantColor = null;
            }
            boolean lazyLoading;
            // The loading state is read on every pass that reaches here, including loading-only
            // passes where the product block was skipped.
            if (product != null) {
                lazyLoading = product.isLazyLoading();
            } else {
                lazyLoading = false;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (lazyLoading) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The opposite of the list logic: the progress bar is VISIBLE (0) only while lazy
            // loading is true, otherwise GONE (8).
            progressVisibility = lazyLoading ? 0 : 8;
        } else {
            dominantColor = null;
            productsVisibility = 0;
            resultsText = null;
            criteriaVisibility = 0;
            hasBannerImage = false;
            resultsVisibility = 0;
            bannerImage = null;
            progressVisibility = 0;
        }
        boolean showBanner;
        // The banner shows only for a non-null, non-empty URL, because 0x2000 is set only for a
        // non-null banner and the isEmpty test rules out an empty one; null or empty gives GONE
        // (8), and any other URL gives VISIBLE (0).
        if ((0x2000L & dirtyFlags) != 0L && (bannerImage != null ? !bannerImage.isEmpty() : true)) {
            showBanner = true;
        } else {
            showBanner = false;
        }
        long productBound = dirtyFlags & 0x9L;
        int bannerVisibility;
        if (productBound != 0L) {
            if (!hasBannerImage) {
                showBanner = false;
            }
            if (productBound != 0L) {
                if (showBanner) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            bannerVisibility = !showBanner ? 8 : visible;
        } else {
            bannerVisibility = 0;
        }
        // Product-driven views are written on a new product or a full refresh; the image load runs
        // even when the banner is hidden and receives the dominant color along with the URL, both
        // null when there is no product.
        if ((0x9L & dirtyFlags) != 0L) {
            this.logoImage.setVisibility(bannerVisibility);
            ImageLoader.loadImage(this.logoImage, bannerImage, null, dominantColor);
            this.categoryRecyclerView.setVisibility(criteriaVisibility);
            this.productRecyclerView.setVisibility(productsVisibility);
            TextViewBindingAdapter.setText(this.emptyText, resultsText);
            this.emptyText.setVisibility(resultsVisibility);
        }
        // Sizing and click listeners are applied only on a full refresh (0x8), not on every
        // product change; the height uses integer division, so a width of 1080 gives 540 and 1081
        // also gives 540.
        if ((0x8L & dirtyFlags) != 0L) {
            // banner height is half the screen width
            ViewStyler.setViewHeight(this.logoImage, DeviceHelper.getScreenWidth() / 2);
            this.sortLayout.setOnClickListener(sortCallback);
            this.filterLayout.setOnClickListener(filterCallback);
            this.backButton.setOnClickListener(viewToggleCallback);
        }
        // The progress bar follows 0xd, so a loading-only change (0x4) updates it without touching
        // the other views.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Ids match the constructor's listeners: 1 sort, 2 filter, 3 layout toggle; any other id
        // does nothing.
        switch (sourceId) {
            case 1: {
                ContextHandler handler = this.handler;
                CatalogProductData item = this.product;

                // Nothing happens until both a handler and a product are set; the handler's
                // context is then cast to BaseActivity and CatalogProductActivity, so it must be
                // both.
                if (handler != null && item != null) {
                    // fetch the sort data from the models
                    List<SortingData> sortByData = item.getSortingData();
                    // if there is sort data then open up the sort fragment
                    if ((sortByData != null) && (sortByData.size() != 0)) {
                        FragmentManager fragmentManager = ((BaseActivity) (handler.context)).getSupportFragmentManager();
                        // The sort list is cast to ArrayList and passed with the activity's
                        // current attributes; the dialog uses its class's simple name as the
                        // fragment tag.
                        SortByFragment.newInstance(((ArrayList<SortingData>) sortByData), (((CatalogProductActivity) (handler.context)).attributes)).show(fragmentManager, SortByFragment.class.getSimpleName());
                    } else {
                        // With null or empty sort data a toast is shown instead, with 0 as its
                        // duration argument.
                        ToastUtils.showToast(handler.context, handler.context.getString(R.string.msg_no_sort_data_available), 0);
                    }
                }
                break;
            }
            case 2: {
                ContextHandler handler = this.handler;
                CatalogProductData item = this.product;

                if (handler != null && item != null) {
                    // fetch the layered data from the model
                    List<LayeredData> layeredData = item.getLayeredData();
                    // if no layeredData present and no filter applied then show a msg to the user
                    if (((CatalogProductActivity) (handler.context)).filters.length() == 0 && (layeredData == null || layeredData.size() == 0) && ((CatalogProductActivity) (handler.context)).sortOrder == 0 && (((CatalogProductActivity) (handler.context)).productData.getCategoryList() == null || ((CatalogProductActivity) (handler.context)).productData.getCategoryList().size() == 0)) {
                        // The toast shows only when all four are empty at once: no filter string,
                        // no layered data, sort order 0 and no category list; any one present
                        // opens the dialog, even with null layered data.
                        ToastUtils.showToast(handler.context, handler.context.getString(R.string.msg_no_filter_option_available), 0);
                    } else {
                        FragmentManager fragmentManager = ((CatalogProductActivity) (handler.context)).getSupportFragmentManager();
                        // Layered data can be null here when filters, a sort order or categories
                        // opened the dialog; otherwise it must be an ArrayList, since it is cast.
                        FilterDialogFragment dialogFragment = FilterDialogFragment.newInstance(((ArrayList<LayeredData>) layeredData), (((CatalogProductActivity) (handler.context)).filters), (((CatalogProductActivity) (handler.context)).productData.getCategoryList()));
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Enter and exit animations for the add, then enter and exit animations
                        // for when the back stack pops it.
                        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        // The dialog fragment is added into main_container instead of being shown
                        // as a floating dialog, and the back-stack entry lets the back button
                        // remove it with the pop animations.
                        fragmentTransaction.add(R.id.main_container, dialogFragment, FilterDialogFragment.class.getSimpleName());
                        fragmentTransaction.addToBackStack(FilterDialogFragment.class.getSimpleName() + "backstack");
                        fragmentTransaction.commit();
                    }
                }
                break;
            }
            case 3: {
                ContextHandler handler = this.handler;

                // Only a handler is needed, but the product list must already have an adapter and
                // the tapped view must be an ImageView; a view type of 1 at position 0 switches to
                // a two-column grid, shows the list icon and stores 2, and any other type switches
                // to a single-column list, shows the grid icon and stores 1.
                if (handler != null) {
                    // switch between grid and list presentation based on the current item view type
                    if (((CatalogProductActivity) (handler.context)).binding.productRecyclerView.getAdapter().getItemViewType(0) == 1) {
                        ((CatalogProductActivity) (handler.context)).binding.productRecyclerView.setLayoutManager(new GridLayoutManager(handler.context, 2));
                        ((ImageView) (view)).setImageResource(R.drawable.ic_vector_list);
                        // save the column count to shared preferences
                        SessionHelper.setColumnCount(handler.context, 2);
                    } else {
                        ((CatalogProductActivity) (handler.context)).binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(handler.context));
                        ((ImageView) (view)).setImageResource(R.drawable.ic_vector_grid);
                        // save the column count to shared preferences
                        SessionHelper.setColumnCount(handler.context, 1);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell the variable is not handled
        // here.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ContextHandler) variable);
        } else if (com.lorvilia.mobikul.BR.product == variableId) {
            setProduct((CatalogProductData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
