/*
 * Drives the seller list screen from a banner model and a launcher. setListModel registers the
 * model for change callbacks and sets dirty bit 0x1, setListViewModel stores the launcher under
 * bit 0x2, and invalidateAll sets bit 0x4. executeBindings takes and clears these bits under the
 * object lock and derives text and visibilities from the model for the banner, labels, seller list
 * and progress bar. On a full refresh it also attaches three click listeners, each reporting a
 * fixed position to onItemClick, which reads the current launcher and opens seller registration or
 * runs a seller search.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikulmp.activity.SellerListActivity;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model.SellerBanner;
import com.lorvilia.mobikulmp.model.SellerSummary;
import com.lorvilia.mobikulmp.seller.BecomeSellerLauncher;
import com.youclub.app.R;

import java.util.List;

public final class SellerListBinding extends com.lorvilia.mobikulmp.binding.ShimmerToolbarBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding expression are found by id: the app bar in slot 17, the
        // toolbar in 18 and the search field in 19, the last three of the twenty slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.search_seller_et, 19);
    }

    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final Button mboundView15;
    @NonNull
    private final ProgressBar mboundView16;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback12;
    @NonNull
    private final View.OnClickListener mCallback10;
    @NonNull
    private final View.OnClickListener mCallback11;
    /**
     * Bit 0x1 is the model, 0x2 the launcher and 0x4 a full refresh; starting at -1 keeps
     * hasPendingBindings true until the first bind.
     */
    private long mDirtyFlags = -1L;

    public SellerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array from the layout tree, and the private constructor then
        // picks each view out by its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SellerListBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The root CoordinatorLayout is slot 0, the shimmer layout slot 2 and the recycler list
        // slot 12.
        super(bindingComponent, root
            , (AppBarLayout) bindings[17]
            , (CoordinatorLayout) bindings[0]
            , (EditText) bindings[19]
            , (RecyclerView) bindings[12]
            , (ShimmerFrameLayout) bindings[2]
            , (Toolbar) bindings[18]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerList.setTag(null);
        this.shimmerLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback12 = new PositionClickListener(this, 3);
        // Built before invalidateAll, so they exist when the first full refresh attaches them.
        // Position 1 goes to the heading text in slot 6, position 2 to the button in slot 11 that
        // runs the search, and position 3 to the button in slot 15.
        mCallback11 = new PositionClickListener(this, 2);
        mCallback10 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. 0x4 lies inside the 0x5 mask for every
                // model-driven view and is also the only bit that reattaches the listeners, so one
                // pass rebuilds everything.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings to clear it, including the launcher's
            // 0x2.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setListViewModel(BecomeSellerLauncher ListViewModel) {
        // Bit 0x2 is set, but no mask in executeBindings tests it: the launcher is read only when
        // a click arrives, so changing it updates no view.
        this.listViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setListModel(SellerBanner ListModel) {
        // Registers the model in local slot 0, so its property changes come back through onFieldChange. A
        // new model replaces the previous registration.
        updateRegistration(0, ListModel);
        this.listModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding before the rebind is scheduled.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the banner model, is the only registered observable; changes from any other slot
        // are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSeller(fieldId);
    }

    private boolean onChangeSeller(int fieldId) {
        // Only field id 0 marks the model dirty and returns true, so a rebind follows; other field
        // ids return false and change nothing.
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
            // Clearing under the lock means a change that lands after this snapshot keeps its own
            // bit for the next pass.
            mDirtyFlags = 0L;
        }
        SellerBanner listModel = this.listModel;
        // 0x5 selects a model change or a full refresh; a launcher-only change (0x2) skips all
        // model work.
        long listModelDirty = dirtyFlags & 0x5L;
        String listModelButtonNHeadingLabel;
        boolean listModelBannerContentIsEmpty;
        int listModelBannerContentVisibility;
        int listModelTopLabelVisibility;
        boolean listModelButtonNHeadingLabelIsEmpty;
        String listModelBannerContent;
        String listModelTopLabel;
        String listModelBottomLabel;
        String listModelBannerImage;
        int listModelDisplayBannerVisibility;
        int listModelProgressVisibility;
        int listModelSellersVisibility;
        int listModelBannerImageVisibility;
        int listModelSuccessVisibility;
        int listModelBottomLabelVisibility;
        int listModelButtonNHeadingLabelVisibility;
        // Every value below comes from the single read of listModel into a local, so a
        // setListModel during this pass cannot mix two models in one update.
        if (listModelDirty != 0L) {
            boolean listModelDisplayBanner;
            boolean listModelSuccess;
            List<SellerSummary> listModelSellersData;
            if (listModel != null) {
                listModelTopLabel = listModel.topLabel;
                listModelButtonNHeadingLabel = listModel.buttonNHeadingLabel;
                listModelDisplayBanner = listModel.displayBanner;
                listModelBannerImage = listModel.bannerImage;
                listModelSuccess = listModel.isSuccess();
                listModelBottomLabel = listModel.bottomLabel;
                listModelSellersData = listModel.sellersData;
                listModelBannerContent = listModel.bannerContent;
            } else {
                // A null model acts as empty: no banner, not successful, no sellers and null
                // texts.
                listModelSellersData = null;
                listModelBannerContent = null;
                listModelTopLabel = null;
                listModelBottomLabel = null;
                listModelBannerImage = null;
                listModelButtonNHeadingLabel = null;
                listModelDisplayBanner = false;
                listModelSuccess = false;
            }
            if (listModelDirty != 0L) {
                if (listModelDisplayBanner) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (listModelSuccess) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800000L;
                }
            }
            boolean listModelTopLabelIsEmpty;
            // A null label is not treated as empty, so its view stays VISIBLE with null text, and
            // only "" hides it. Example: topLabel null gives VISIBLE, while topLabel "" gives
            // GONE.
            if (listModelTopLabel != null) {
                listModelTopLabelIsEmpty = listModelTopLabel.isEmpty();
            } else {
                listModelTopLabelIsEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (listModelTopLabelIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (listModelButtonNHeadingLabel != null) {
                listModelButtonNHeadingLabelIsEmpty = listModelButtonNHeadingLabel.isEmpty();
            } else {
                listModelButtonNHeadingLabelIsEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (listModelButtonNHeadingLabelIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // displayBanner alone controls the banner frame in slot 1.
            listModelDisplayBannerVisibility = listModelDisplayBanner ? View.VISIBLE : View.GONE;
            boolean listModelHasSellers = true;
            boolean listModelBannerImageIsNull = listModelBannerImage == null;
            // Success shows the three content blocks in slots 8, 10 and 13 and hides the progress
            // bar in slot 16; until success the reverse holds.
            listModelSuccessVisibility = listModelSuccess ? View.VISIBLE : View.GONE;
            listModelProgressVisibility = listModelSuccess ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0L) {
                if (listModelBannerImageIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            boolean listModelBottomLabelIsEmpty;
            if (listModelBottomLabel != null) {
                listModelBottomLabelIsEmpty = listModelBottomLabel.isEmpty();
            } else {
                listModelBottomLabelIsEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (listModelBottomLabelIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A null seller list counts as size 0, so the recycler list is hidden both for null
            // and for an empty list.
            int listModelSellersSize = listModelSellersData != null ? listModelSellersData.size() : 0;
            if (listModelBannerContent != null) {
                listModelBannerContentIsEmpty = listModelBannerContent.isEmpty();
            } else {
                listModelBannerContentIsEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (listModelBannerContentIsEmpty) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x100000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                }
            }
            listModelTopLabelVisibility = listModelTopLabelIsEmpty ? View.GONE : View.VISIBLE;
            listModelButtonNHeadingLabelVisibility = listModelButtonNHeadingLabelIsEmpty ? View.GONE : View.VISIBLE;
            // The banner image view and the shimmer layout both take this value, so a null image
            // URL hides both, while an empty string keeps them visible.
            listModelBannerImageVisibility = listModelBannerImageIsNull ? View.GONE : View.VISIBLE;
            listModelBottomLabelVisibility = listModelBottomLabelIsEmpty ? View.GONE : View.VISIBLE;
            // Example: three sellers give size 3 and a VISIBLE list, while zero sellers or a null
            // list give GONE.
            if (listModelSellersSize <= 0) {
                listModelHasSellers = false;
            }
            listModelBannerContentVisibility = listModelBannerContentIsEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0L) {
                if (listModelHasSellers) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            listModelSellersVisibility = listModelHasSellers ? View.VISIBLE : View.GONE;
        } else {
            listModelSuccessVisibility = 0;
            listModelBottomLabel = null;
            listModelBannerImageVisibility = 0;
            listModelDisplayBannerVisibility = 0;
            listModelProgressVisibility = 0;
            listModelBannerImage = null;
            listModelButtonNHeadingLabelVisibility = 0;
            listModelButtonNHeadingLabel = null;
            listModelBottomLabelVisibility = 0;
            listModelBannerContentIsEmpty = false;
            listModelButtonNHeadingLabelIsEmpty = false;
            listModelSellersVisibility = 0;
            listModelTopLabelVisibility = 0;
            listModelTopLabel = null;
            listModelBannerContent = null;
            listModelBannerContentVisibility = 0;
        }
        // Reuses the 0x5 test, because the banner text block depends on both the banner content
        // and the heading label.
        long bannerTextDirty = dirtyFlags & 0x5L;
        int listModelBannerTextVisibility;
        if (bannerTextDirty != 0L) {
            // the banner text block is hidden only when both the content and the label are empty
            if (!listModelBannerContentIsEmpty) {
                // Overwriting the flag does not affect the heading views, which already took their
                // visibility from it earlier. Example: content "" with label "" gives GONE,
                // content "" with label "Join" gives VISIBLE, and non-empty content forces VISIBLE
                // whatever the label is.
                listModelButtonNHeadingLabelIsEmpty = false;
            }
            if (bannerTextDirty != 0L) {
                if (listModelButtonNHeadingLabelIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            listModelBannerTextVisibility = listModelButtonNHeadingLabelIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            listModelBannerTextVisibility = 0;
        }
        // All model-driven views are written together, so every view reflects the same snapshot of
        // the model.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.mboundView1.setVisibility(listModelDisplayBannerVisibility);
            this.mboundView10.setVisibility(listModelSuccessVisibility);
            this.mboundView13.setVisibility(listModelSuccessVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, listModelBottomLabel);
            this.mboundView14.setVisibility(listModelBottomLabelVisibility);
            // The heading label text feeds both this button and the text view in slot 6, and both
            // are hidden when the label is an empty string.
            TextViewBindingAdapter.setText(this.mboundView15, listModelButtonNHeadingLabel);
            this.mboundView15.setVisibility(listModelButtonNHeadingLabelVisibility);
            this.mboundView16.setVisibility(listModelProgressVisibility);
            this.mboundView3.setVisibility(listModelBannerImageVisibility);
            // The placeholder drawable is looked up from resources on every model pass and passed
            // with the image URL, even when the URL is null and the view is GONE.
            ImageLoader.loadImage(this.mboundView3, listModelBannerImage, getDrawableFromResource(this.mboundView3, R.drawable.placeholder), null);
            this.mboundView4.setVisibility(listModelBannerTextVisibility);
            this.mboundView5.setVisibility(listModelButtonNHeadingLabelVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, listModelButtonNHeadingLabel);
            this.mboundView6.setVisibility(listModelButtonNHeadingLabelVisibility);
            this.mboundView7.setVisibility(listModelBannerContentVisibility);
            // The banner content goes through ViewStyler.setHtmlText instead of the plain text
            // adapter used for the labels.
            ViewStyler.setHtmlText(this.mboundView7, listModelBannerContent);
            this.mboundView8.setVisibility(listModelSuccessVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, listModelTopLabel);
            this.mboundView9.setVisibility(listModelTopLabelVisibility);
            this.recyclerList.setVisibility(listModelSellersVisibility);
            this.shimmerLayout.setVisibility(listModelBannerImageVisibility);
        }
        // Listeners and the underline are applied only on a full refresh, since they depend on no
        // variable.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView15.setOnClickListener(mCallback12);
            this.mboundView6.setOnClickListener(mCallback10);
            // underline the heading label
            this.mboundView6.setPaintFlags(8);
        }
    }

    @Override
    public final void onItemClick(int position, View internalRecyclerViewDummyView) {
        // Each case reads the launcher at click time and does nothing when it is null, so clicks
        // before setListViewModel are dropped. Positions 1 and 3 both open seller registration.
        switch(position) {
            case 1: {
                boolean listViewModelJavaLangObjectNull = false;
                BecomeSellerLauncher listViewModel = this.listViewModel;

                listViewModelJavaLangObjectNull = (listViewModel) != (null);
                if (listViewModelJavaLangObjectNull) {
                    listViewModel.openSellerRegistration();
                }
                break;
            }
            case 2: {
                boolean listViewModelJavaLangObjectNull = false;
                BecomeSellerLauncher listViewModel = this.listViewModel;

                listViewModelJavaLangObjectNull = (listViewModel) != (null);
                if (listViewModelJavaLangObjectNull) {
                    // search sellers with the text typed in the search field
                    DeviceHelper.hideKeyboard(listViewModel.context);
                    ((SellerListActivity) listViewModel.context).searchQuery = ((SellerListActivity) listViewModel.context).binding.searchInput.getText().toString();
                    // The context must be a SellerListActivity, or the casts throw
                    // ClassCastException. searchQuery is assigned before loadSellers runs, so any
                    // read of it during the load sees the new text.
                    AlertHelper.showProgress(listViewModel.context);
                    ((SellerListActivity) listViewModel.context).loadSellers();
                    // Returns at once; the break after this block is reached only when the
                    // launcher is null.
                    return;
                }
                break;
            }
            case 3: {
                boolean listViewModelJavaLangObjectNull = false;
                BecomeSellerLauncher listViewModel = this.listViewModel;

                listViewModelJavaLangObjectNull = (listViewModel) != (null);
                if (listViewModelJavaLangObjectNull) {
                    listViewModel.openSellerRegistration();
                    return;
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
        // Dispatches by variable id; the casts throw ClassCastException when the value has another
        // type, and unknown ids return false.
        if (com.lorvilia.mobikul.BR.listViewModel == variableId) {
            setListViewModel((BecomeSellerLauncher) variable);
        } else if (com.lorvilia.mobikul.BR.listModel == variableId) {
            setListModel((SellerBanner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
