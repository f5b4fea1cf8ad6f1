package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.Utils;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.connection.MpApiConnection;
import com.lorvilia.mobikulmp.model2.DownloadableLink;
import com.lorvilia.mobikulmp.model2.DownloadableSample;
import com.lorvilia.mobikulmp.model2.ProductData2;
import com.lorvilia.mobikulmp.model2.ProductFormData;
import com.lorvilia.mobikulmp.model.seller.SellerCategory;
import com.lorvilia.mobikulmp.seller.SellerProductImagePresenter;
import com.youclub.app.R;

import java.util.ArrayList;

public final class SellerAddProductBindingImpl extends ProductFormBinding2
        implements com.lorvilia.mobikulmp.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views used only by id, with no binding expression, are given the array slots 58 to 81
        // after the bound views. Each slot must match the cast for that index in the constructor
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attribute_set_tv, 58);
        sViewsWithIds.put(R.id.attribute_set_sp, 59);
        sViewsWithIds.put(R.id.product_type_tv, 60);
        sViewsWithIds.put(R.id.product_type_sp, 61);
        sViewsWithIds.put(R.id.category_rv, 62);
        sViewsWithIds.put(R.id.stock_availability_sp, 63);
        sViewsWithIds.put(R.id.visibility_tv, 64);
        sViewsWithIds.put(R.id.visibility_sp, 65);
        sViewsWithIds.put(R.id.tax_class_sp, 66);
        sViewsWithIds.put(R.id.weight_rb, 67);
        sViewsWithIds.put(R.id.meta_title_tv, 68);
        sViewsWithIds.put(R.id.meta_keyword_tv, 69);
        sViewsWithIds.put(R.id.meta_desc_tv, 70);
        sViewsWithIds.put(R.id.product_image_1_hidden_layout, 71);
        sViewsWithIds.put(R.id.product_image_2_layout, 72);
        sViewsWithIds.put(R.id.product_image_2_hidden_layout, 73);
        sViewsWithIds.put(R.id.product_image_3_layout, 74);
        sViewsWithIds.put(R.id.product_image_3_hidden_layout, 75);
        sViewsWithIds.put(R.id.product_image_4_layout, 76);
        sViewsWithIds.put(R.id.product_image_4_hidden_layout, 77);
        sViewsWithIds.put(R.id.link_title_tv, 78);
        sViewsWithIds.put(R.id.links_rv, 79);
        sViewsWithIds.put(R.id.sample_title_tv, 80);
        sViewsWithIds.put(R.id.samples_rv, 81);
    }

    /**
     * Each inverse listener copies the view's current value back into productData. If no
     * sellerModel is set or it has no productData, the edit stays only in the view and the model
     * keeps its old value.
     */
    private InverseBindingListener extraFieldAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(extraFieldEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.extraFieldValue = value;
                }
            }
        }
    };
    private InverseBindingListener descriptionAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(descriptionEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.description = value;
                }
            }
        }
    };
    private InverseBindingListener linksTitleAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(linksTitleEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.linksTitle = value;
                }
            }
        }
    };
    /**
     * The checkbox value goes through setDownloadable rather than a direct field write.
     */
    private InverseBindingListener downloadableAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = downloadableCb.isChecked();
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.setDownloadable(checked);
                }
            }
        }
    };
    /**
     * The switch is stored as the string "1" or "0", never as a boolean, and the binding reads it
     * back the same way.
     */
    private InverseBindingListener linksPurchasedSeparatelyAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = linksPurchasedSeparatelySwitch.isChecked();
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.linksPurchasedSeparately = checked ? "1" : "0";
                }
            }
        }
    };
    private InverseBindingListener metaDescAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(metaDescEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.metaDescription = value;
                }
            }
        }
    };
    private InverseBindingListener metaKeywordAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(metaKeywordEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.metaKeyword = value;
                }
            }
        }
    };
    private InverseBindingListener metaTitleAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(metaTitleEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.metaTitle = value;
                }
            }
        }
    };
    private InverseBindingListener priceAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(priceEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.price = value;
                }
            }
        }
    };
    private InverseBindingListener nameAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(nameEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.name = value;
                }
            }
        }
    };
    /**
     * "No weight" checked means the product has no weight, hence the negation. When the radio
     * group flips, both radios fire and agree. For example, selecting "no weight" gives
     * setHasWeight(false) from this listener and setHasWeight(false) from the unchecked
     * hasWeightRb.
     */
    private InverseBindingListener noWeightAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = noWeightRb.isChecked();
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.setHasWeight(!checked);
                }
            }
        }
    };
    /**
     * Counterpart of noWeightAttrChanged. Checking this radio stores hasWeight true, and
     * unchecking it stores false.
     */
    private InverseBindingListener hasWeightAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = hasWeightRb.isChecked();
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.setHasWeight(checked);
                }
            }
        }
    };
    private InverseBindingListener samplesTitleAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(samplesTitleEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.samplesTitle = value;
                }
            }
        }
    };
    private InverseBindingListener shortDescriptionAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(shortDescriptionEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.shortDescription = value;
                }
            }
        }
    };
    private InverseBindingListener skuAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(skuEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.sku = value;
                }
            }
        }
    };
    private InverseBindingListener specialPriceAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(specialPriceEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.specialPrice = value;
                }
            }
        }
    };
    private InverseBindingListener specialFromDateAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(specialFromDateEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.specialFromDate = value;
                }
            }
        }
    };
    private InverseBindingListener specialToDateAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(specialToDateEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.specialToDate = value;
                }
            }
        }
    };
    private InverseBindingListener quantityAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(quantityEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.quantity = value;
                }
            }
        }
    };
    private InverseBindingListener weightAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(weightEt);
            ProductFormData sellerModel = mSellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.weight = value;
                }
            }
        }
    };
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x100.
     */
    private long dirtyFlags = -1;
    private long dirtyFlagsHigh = -1;
    private final TextView extraFieldNoteTv;
    private final TextView imagesTv;
    private final ImageView baseImage1Iv;
    private final ImageView baseImage2Iv;
    private final ImageView baseImage3Iv;
    private final ImageView baseImage4Iv;
    private final CheckBox downloadableCb;
    private final Button addLinkBtn;
    private final Switch linksPurchasedSeparatelySwitch;
    private final Button addSampleBtn;
    private final ProgressBar progressBar;
    private final View.OnClickListener specialPriceHelpListener;
    private final View.OnClickListener specialFromDateHelpListener;
    private final View.OnClickListener skuHelpListener;
    private final View.OnClickListener selectImage1Listener;
    private final View.OnClickListener priceHelpListener;
    private final View.OnClickListener removeImage1Listener;
    private final View.OnClickListener selectImage2Listener;
    private final View.OnClickListener removeImage2Listener;
    private final View.OnClickListener crossSellProductsListener;
    private final View.OnClickListener saveProductListener;
    private final View.OnClickListener selectImage4Listener;
    private final View.OnClickListener specialToDatePickListener;
    private final View.OnClickListener quantityHelpListener;
    private final View.OnClickListener removeImage4Listener;
    private final View.OnClickListener selectImage3Listener;
    private final View.OnClickListener specialFromDatePickListener;
    private final View.OnClickListener specialToDateHelpListener;
    private final View.OnClickListener removeImage3Listener;
    private final View.OnClickListener relatedProductsListener;
    private final View.OnClickListener descriptionHelpListener;
    private final View.OnClickListener weightHelpListener;
    private final View.OnClickListener imagesHelpListener;
    private final View.OnClickListener upsellProductsListener;
    private final View.OnClickListener shortDescriptionHelpListener;
    private final View.OnClickListener addLinkListener;
    private final View.OnClickListener categoryHelpListener;
    private final View.OnClickListener stockAvailabilityHelpListener;
    private final View.OnClickListener taxClassHelpListener;
    private final View.OnClickListener addSampleListener;
    private final View.OnClickListener nameHelpListener;

    public SellerAddProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array holds indices 0 to 81: the bound views plus the 24 id-only views at
        // 58 to 81, hence 82.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    private SellerAddProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[31], (TextView) bindings[30], (Spinner) bindings[59],
                (TextView) bindings[58], (RecyclerView) bindings[62], (TextView) bindings[2], (TextView) bindings[55],
                (EditText) bindings[6], (TextView) bindings[5], (LinearLayout) bindings[47], (EditText) bindings[49],
                (TextView) bindings[78], (RecyclerView) bindings[79], (RelativeLayout) bindings[0],
                (EditText) bindings[29], (TextView) bindings[70], (EditText) bindings[28], (TextView) bindings[69],
                (EditText) bindings[27], (TextView) bindings[68], (EditText) bindings[12], (TextView) bindings[11],
                (ImageView) bindings[34], (ImageView) bindings[36], (TextView) bindings[71], (ImageView) bindings[37],
                (ImageView) bindings[39], (TextView) bindings[73], (RelativeLayout) bindings[72],
                (ImageView) bindings[40], (ImageView) bindings[42], (TextView) bindings[75],
                (RelativeLayout) bindings[74], (ImageView) bindings[43], (ImageView) bindings[45],
                (TextView) bindings[77], (RelativeLayout) bindings[76], (EditText) bindings[4], (TextView) bindings[3],
                (Spinner) bindings[61], (TextView) bindings[60], (RadioButton) bindings[25],
                (RadioButton) bindings[24], (TextView) bindings[53], (EditText) bindings[52], (TextView) bindings[80],
                (RecyclerView) bindings[81], (Button) bindings[57], (NestedScrollView) bindings[1],
                (EditText) bindings[8], (TextView) bindings[7], (EditText) bindings[10], (TextView) bindings[9],
                (EditText) bindings[14], (EditText) bindings[16], (TextView) bindings[15], (EditText) bindings[18],
                (TextView) bindings[17], (TextView) bindings[13], (Spinner) bindings[63], (TextView) bindings[21],
                (EditText) bindings[20], (TextView) bindings[19], (Spinner) bindings[66], (TextView) bindings[22],
                (TextView) bindings[54], (Spinner) bindings[65], (TextView) bindings[64], (EditText) bindings[26],
                (RadioGroup) bindings[67], (TextView) bindings[23]);
        // The layout tags served only to locate these views during mapBindings. They are cleared
        // so the views carry no stale tag.
        this.extraFieldEt.setTag(null);
        this.extraFieldTv.setTag(null);
        this.categoryTv.setTag(null);
        this.crossSellProductsTv.setTag(null);
        this.descriptionEt.setTag(null);
        this.descriptionTv.setTag(null);
        this.downloadableLayout.setTag(null);
        this.linksTitleEt.setTag(null);
        this.mainLayout.setTag(null);
        this.extraFieldNoteTv = (TextView) bindings[32];
        this.extraFieldNoteTv.setTag(null);
        this.imagesTv = (TextView) bindings[33];
        this.imagesTv.setTag(null);
        this.baseImage1Iv = (ImageView) bindings[35];
        this.baseImage1Iv.setTag(null);
        this.baseImage2Iv = (ImageView) bindings[38];
        this.baseImage2Iv.setTag(null);
        this.baseImage3Iv = (ImageView) bindings[41];
        this.baseImage3Iv.setTag(null);
        this.baseImage4Iv = (ImageView) bindings[44];
        this.baseImage4Iv.setTag(null);
        this.downloadableCb = (CheckBox) bindings[46];
        this.downloadableCb.setTag(null);
        this.addLinkBtn = (Button) bindings[48];
        this.addLinkBtn.setTag(null);
        this.linksPurchasedSeparatelySwitch = (Switch) bindings[50];
        this.linksPurchasedSeparatelySwitch.setTag(null);
        this.addSampleBtn = (Button) bindings[51];
        this.addSampleBtn.setTag(null);
        this.progressBar = (ProgressBar) bindings[56];
        this.progressBar.setTag(null);
        this.metaDescEt.setTag(null);
        this.metaKeywordEt.setTag(null);
        this.metaTitleEt.setTag(null);
        this.priceEt.setTag(null);
        this.priceTv.setTag(null);
        this.productImage1.setTag(null);
        this.productImage1Remove.setTag(null);
        this.productImage2.setTag(null);
        this.productImage2Remove.setTag(null);
        this.productImage3.setTag(null);
        this.productImage3Remove.setTag(null);
        this.productImage4.setTag(null);
        this.productImage4Remove.setTag(null);
        this.nameEt.setTag(null);
        this.nameTv.setTag(null);
        this.noWeightRb.setTag(null);
        this.hasWeightRb.setTag(null);
        this.relatedProductsTv.setTag(null);
        this.samplesTitleEt.setTag(null);
        this.saveBtn.setTag(null);
        this.scrollView.setTag(null);
        this.shortDescriptionEt.setTag(null);
        this.shortDescriptionTv.setTag(null);
        this.skuEt.setTag(null);
        this.skuTv.setTag(null);
        this.specialPriceEt.setTag(null);
        this.specialFromDateEt.setTag(null);
        this.specialFromDateTv.setTag(null);
        this.specialToDateEt.setTag(null);
        this.specialToDateTv.setTag(null);
        this.specialPriceTv.setTag(null);
        this.stockAvailabilityTv.setTag(null);
        this.quantityEt.setTag(null);
        this.quantityTv.setTag(null);
        this.taxClassTv.setTag(null);
        this.upsellProductsTv.setTag(null);
        this.weightEt.setTag(null);
        this.weightTv.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.specialPriceHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 7);
        this.specialFromDateHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 8);
        this.skuHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 5);
        // Ids 17 to 24 alternate select and remove for image slots 0 to 3, with slot = (id - 17) /
        // 2. For example, 21 selects slot 2 and 22 removes slot 2.
        this.selectImage1Listener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 17);
        this.priceHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 6);
        this.removeImage1Listener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 18);
        this.selectImage2Listener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 19);
        this.removeImage2Listener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 20);
        this.crossSellProductsListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 29);
        this.saveProductListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 30);
        this.selectImage4Listener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 23);
        this.specialToDatePickListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 11);
        this.quantityHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 12);
        this.removeImage4Listener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 24);
        this.selectImage3Listener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 21);
        this.specialFromDatePickListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 9);
        this.specialToDateHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 10);
        this.removeImage3Listener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 22);
        this.relatedProductsListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 27);
        this.descriptionHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 3);
        this.weightHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 15);
        this.imagesHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 16);
        this.upsellProductsListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 28);
        this.shortDescriptionHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 4);
        this.addLinkListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 25);
        this.categoryHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 1);
        this.stockAvailabilityHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 13);
        this.taxClassHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 14);
        this.addSampleListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 26);
        this.nameHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 2);
        // Forces a full first bind so every view and listener is set before the first frame.
        invalidateAll();
    }

    /**
     * Setting only 0x100 is enough, because every mask in executeBindings contains it. The other
     * bits are dropped as redundant.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
                dirtyFlagsHigh = 0L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if any bit in either flag word is set, including bits not yet
        // consumed by executeBindings.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
                if (dirtyFlagsHigh != 0) {
                    return true;
                }
            return false;
        }
    }

    /**
     * The value is stored before the bit is set, so the next executeBindings reads the new index.
     * It is a plain value with no change observer, so only a new call here updates the images.
     */
    @Override
    public final void setIndexValue(Integer indexValue) {
        this.mIndexValue = indexValue;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    /**
     * The presenter is read only at click time. Replacing it changes which object handles later
     * clicks but triggers no view updates.
     */
    @Override
    public final void setProductViewModel(SellerProductImagePresenter productViewModel) {
        this.mProductViewModel = productViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setEnabledFlag(Boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Registering first moves the change listener from the previous model to this one before the
     * field is swapped. A null model unregisters and hides the form.
     */
    @Override
    public final void setSellerModel(ProductFormData sellerModel) {
        updateRegistration(1, sellerModel);
        this.mSellerModel = sellerModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Routes a change notification by registration slot. Slot 0 is productData, registered in
     * executeBindings, and goes to markFieldDirty. Slot 1 is the sellerModel, registered in
     * setSellerModel, and goes to markProductFieldDirty. Returning false tells the framework that
     * the property does not affect this layout.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markFieldDirty(fieldId);
            case 1 :
                return markProductFieldDirty(fieldId);
        }
        return false;
    }
    /**
     * Maps productData property ids to dirty bits. Id 0 is the data-binding id for "all
     * properties" and marks 0x1, which refreshes everything read from productData. Id 166 marks
     * 0x20, which is tested only by the 0x123 mask, so it refreshes just the weight radios and
     * weightEt's enabled state. Id 145 marks 0x40 and 0x80 (0xc0), which the 0x143 and 0x183 masks
     * use for the downloadable checkbox and the downloadable layout. Any other id changes nothing.
     */
    private boolean markFieldDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 166: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 145: {
                synchronized(this) {
                    dirtyFlags |= 0xc0L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The sellerModel is only rebound on an all-properties notification (id 0 → 0x2).
     * Notifications for a single property of the sellerModel return false and leave the views as
     * they are.
     */
    private boolean markProductFieldDirty(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dirty bits are 0x1 productData, 0x2 sellerModel, 0x4 indexValue, 0x8 productViewModel, 0x10
     * enabledFlag, 0x20/0x40/0x80 productData properties, and 0x100 full invalidate. Each setter
     * block below runs only when its mask has a set bit, and every mask includes 0x100, so
     * invalidateAll rebinds every view. No mask includes 0x8, because the presenter is read only
     * when a click arrives.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock before any view is touched. A setter
        // that runs during binding sets fresh bits and requests another pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlagsHigh = 0;
        }
        Integer indexValue = mIndexValue;
        Boolean enabledFlag = mEnabledFlag;
        ProductFormData sellerModel = mSellerModel;

        // The language is read only on a full invalidate. A language change after the first bind
        // moves the side arrows only after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            if (SessionHelper.getLanguage(b.getContext()).equals("ar")) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x4000000000000L;
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags |= 0x4000000000000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x2000000000000L;
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags |= 0x2000000000000000L;
            }
        }
        // 0x104 is indexValue or full invalidate. safeUnbox turns a null index into 0. Only
        // indices 1 to 4 show an image, one at a time. For example, index 3 shows baseImage3Iv and
        // hides the other three, while 0, null or 5 hides all four.
        long indexFlags = dirtyFlags & 0x104L;
        int downloadableVisibility = 8;
        int baseImage1Visibility;
        int baseImage2Visibility;
        int baseImage3Visibility;
        int baseImage4Visibility;
        if (indexFlags != 0) {
            int index = ViewDataBinding.safeUnbox(indexValue);
            boolean isSecondImage = index == 2;
            boolean isFourthImage = index == 4;
            boolean isThirdImage = index == 3;
            boolean isFirstImage = index == 1;
            if (indexFlags != 0) {
                if (isFourthImage) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x104L) != 0) {
                if (isThirdImage) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x104L) != 0) {
                if (isFirstImage) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            baseImage2Visibility = isSecondImage ? 0 : 8;   // ? visible : gone
            baseImage4Visibility = isFourthImage ? 0 : 8;   // ? visible : gone
            baseImage3Visibility = isThirdImage ? 0 : 8;   // ? visible : gone
            baseImage1Visibility = isFirstImage ? 0 : 8;   // ? visible : gone
        } else {
            // These zeros are never applied, because the visibility block further down runs only
            // under the same 0x104 mask. The same holds for the other defaults in the else
            // branches below.
            baseImage1Visibility = 0;
            baseImage2Visibility = 0;
            baseImage3Visibility = 0;
            baseImage4Visibility = 0;
        }
        // 0x110 is enabledFlag or full invalidate, and a null enabledFlag unboxes to false. true
        // shows the progress bar and disables Save. false hides the bar and enables Save.
        long enabledFlagFlags = dirtyFlags & 0x110L;
        boolean saveEnabled;
        int progressVisibility;
        if (enabledFlagFlags != 0) {
            boolean enabledFlagValue = ViewDataBinding.safeUnbox(enabledFlag);
            if (enabledFlagFlags != 0) {
                if (enabledFlagValue) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            progressVisibility = enabledFlagValue ? 0 : 8;   // ? visible : gone
            saveEnabled = !enabledFlagValue;
        } else {
            saveEnabled = false;
            progressVisibility = 0;
        }
        Drawable emptyDrawable = null;
        boolean downloadableChecked;
        int crossSellVisibility;
        int relatedVisibility;
        boolean noWeightChecked;
        int upsellVisibility;
        String price;
        String specialFromDate;
        String shortDescription;
        String name;
        String weight;
        String metaKeyword;
        String quantity;
        String samplesTitle;
        String description;
        String specialToDate;
        String specialPrice;
        String extraFieldValue;
        String metaDescription;
        String metaTitle;
        String sku;
        String linksTitle;
        boolean linksPurchasedSeparately;
        int extraFieldVisibility;
        Drawable categoryHelpDrawable;
        Drawable descriptionHelpDrawable;
        Drawable imagesHelpDrawable;
        Drawable priceHelpDrawable;
        Drawable nameHelpDrawable;
        int formVisibility;
        Drawable shortDescriptionHelpDrawable;
        int skuVisibility;
        Drawable skuHelpDrawable;
        Drawable specialFromDateHelpDrawable;
        Drawable specialToDateHelpDrawable;
        Drawable specialPriceHelpDrawable;
        Drawable stockAvailabilityHelpDrawable;
        Drawable quantityHelpDrawable;
        Drawable taxClassHelpDrawable;
        Drawable weightHelpDrawable;
        boolean hasWeight;
        // 0x1e3 is 0x100 | 0x80 | 0x40 | 0x20 | 0x2 | 0x1, which covers every bit that depends on
        // the seller model or its productData.
        if ((dirtyFlags & 0x1e3L) != 0) {
            // The help icons and the row visibilities come from the sellerModel's own fields. They
            // are recomputed only when the model reference is set or announced as wholly changed
            // (0x2), or on a full invalidate.
            long sellerModelFlags = dirtyFlags & 0x102L;
            if (sellerModelFlags != 0) {
                boolean showHelp;
                boolean showExtraField;
                boolean showCrossSellProducts;
                boolean showRelatedProducts;
                String skuType;
                boolean showUpsellProducts;
                if (sellerModel != null) {
                    showHelp = sellerModel.showHelp;
                    showExtraField = sellerModel.showExtraField;
                    showCrossSellProducts = sellerModel.showCrossSellProducts;
                    showRelatedProducts = sellerModel.showRelatedProducts;
                    skuType = sellerModel.skuType;
                    showUpsellProducts = sellerModel.showUpsellProducts;
                } else {
                    skuType = null;
                    showUpsellProducts = false;
                    showCrossSellProducts = false;
                    showRelatedProducts = false;
                    showHelp = false;
                    showExtraField = false;
                }
                if (sellerModelFlags != 0) {
                    if (showHelp) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x40000000000L;
                                dirtyFlags |= 0x400000000000L;
                                dirtyFlags |= 0x1000000000000L;
                                dirtyFlags |= 0x40000000000000L;
                                dirtyFlags |= 0x100000000000000L;
                                dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x20000000000L;
                                dirtyFlags |= 0x200000000000L;
                                dirtyFlags |= 0x800000000000L;
                                dirtyFlags |= 0x20000000000000L;
                                dirtyFlags |= 0x80000000000000L;
                                dirtyFlags |= 0x800000000000000L;
                    }
                }
                if ((dirtyFlags & 0x102L) != 0) {
                    if (showExtraField) {
                                dirtyFlags |= 0x100000000000L;
                    }
                    else {
                                dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x102L) != 0) {
                    if (!showCrossSellProducts) {
                                dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x102L) != 0) {
                    if (showRelatedProducts) {
                                dirtyFlags |= 0x4000L;
                    }
                    else {
                                dirtyFlags |= 0x2000L;
                    }
                }
                boolean sellerModelNull = (sellerModel) == null;
                if ((dirtyFlags & 0x102L) != 0) {
                    if (sellerModelNull) {
                                dirtyFlags |= 0x1000L;
                    }
                    else {
                                dirtyFlags |= 0x800L;
                    }
                }
                // With showHelp false every label gets a null drawable, which removes a help icon
                // left over from an earlier bind.
                categoryHelpDrawable = showHelp ? getDrawableFromResource(categoryTv, R.drawable.ic_vector_help_wrapper) : null;
                specialToDateHelpDrawable = showHelp ? getDrawableFromResource(specialToDateTv, R.drawable.ic_vector_help_wrapper) : null;
                imagesHelpDrawable = showHelp ? getDrawableFromResource(imagesTv, R.drawable.ic_vector_help_wrapper) : null;
                specialFromDateHelpDrawable = showHelp ? getDrawableFromResource(specialFromDateTv, R.drawable.ic_vector_help_wrapper) : null;
                quantityHelpDrawable = showHelp ? getDrawableFromResource(quantityTv, R.drawable.ic_vector_help_wrapper) : null;
                specialPriceHelpDrawable = showHelp ? getDrawableFromResource(specialPriceTv, R.drawable.ic_vector_help_wrapper) : null;
                weightHelpDrawable = showHelp ? getDrawableFromResource(weightTv, R.drawable.ic_vector_help_wrapper) : null;
                priceHelpDrawable = showHelp ? getDrawableFromResource(priceTv, R.drawable.ic_vector_help_wrapper) : null;
                skuHelpDrawable = showHelp ? getDrawableFromResource(skuTv, R.drawable.ic_vector_help_wrapper) : null;
                shortDescriptionHelpDrawable = showHelp ? getDrawableFromResource(shortDescriptionTv, R.drawable.ic_vector_help_wrapper) : null;
                taxClassHelpDrawable = showHelp ? getDrawableFromResource(taxClassTv, R.drawable.ic_vector_help_wrapper) : null;
                stockAvailabilityHelpDrawable = showHelp ? getDrawableFromResource(stockAvailabilityTv, R.drawable.ic_vector_help_wrapper) : null;
                descriptionHelpDrawable = showHelp ? getDrawableFromResource(descriptionTv, R.drawable.ic_vector_help_wrapper) : null;
                nameHelpDrawable = showHelp ? getDrawableFromResource(nameTv, R.drawable.ic_vector_help_wrapper) : null;
                extraFieldVisibility = showExtraField ? 0 : 8;   // ? visible : gone
                crossSellVisibility = showCrossSellProducts ? 0 : 8;   // ? visible : gone
                relatedVisibility = showRelatedProducts ? 0 : 8;   // ? visible : gone
                upsellVisibility = showUpsellProducts ? 0 : 8;   // ? visible : gone
                // Save and the scroll view stay gone until a sellerModel is set. A null model
                // hides the whole form.
                formVisibility = sellerModelNull ? 8 : 0;   // ? gone : visible
                // Only a skuType of exactly "static" shows the SKU label and field. A null or any
                // other value hides both.
                boolean staticSku = skuType != null && skuType.equals("static");
                if ((dirtyFlags & 0x102L) != 0) {
                    if (staticSku) {
                                dirtyFlags |= 0x4000000L;
                    }
                    else {
                                dirtyFlags |= 0x2000000L;
                    }
                }
                skuVisibility = staticSku ? 0 : 8;   // ? visible : gone
            } else {
                nameHelpDrawable = null;
                descriptionHelpDrawable = null;
                categoryHelpDrawable = null;
                specialToDateHelpDrawable = null;
                imagesHelpDrawable = null;
                specialFromDateHelpDrawable = null;
                quantityHelpDrawable = null;
                specialPriceHelpDrawable = null;
                weightHelpDrawable = null;
                priceHelpDrawable = null;
                skuHelpDrawable = null;
                shortDescriptionHelpDrawable = null;
                taxClassHelpDrawable = null;
                stockAvailabilityHelpDrawable = null;
                skuVisibility = 0;
                crossSellVisibility = 0;
                relatedVisibility = 0;
                extraFieldVisibility = 0;
                formVisibility = 0;
                upsellVisibility = 0;
            }
            ProductData2 productData = sellerModel != null ? sellerModel.productData : null;
            // The productData is registered again on every pass. Swapping sellerModel.productData
            // for a new object moves the change listener to the new one and drops it from the old
            // one.
            updateRegistration(0, productData);
            // Text fields are rewritten only for productData, sellerModel or full-invalidate
            // changes (0x103). Notifications with id 166 or 145 leave typed text untouched.
            if ((dirtyFlags & 0x103L) != 0 && productData != null) {
                sku = productData.sku;
                price = productData.price;
                specialFromDate = productData.specialFromDate;
                shortDescription = productData.shortDescription;
                name = productData.name;
                weight = productData.weight;
                metaKeyword = productData.metaKeyword;
                quantity = productData.quantity;
                samplesTitle = productData.samplesTitle;
                linksTitle = productData.linksTitle;
                description = productData.description;
                specialToDate = productData.specialToDate;
                specialPrice = productData.specialPrice;
                extraFieldValue = productData.extraFieldValue;
                // Only the exact string "1" turns the switch on. A null value, "0" or any other
                // text leaves it off, matching the "1"/"0" that the switch's inverse listener
                // writes.
                linksPurchasedSeparately = productData.linksPurchasedSeparately != null
                        && productData.linksPurchasedSeparately.equals("1");
                metaTitle = productData.metaTitle;
                metaDescription = productData.metaDescription;
            } else {
                metaDescription = null;
                metaTitle = null;
                sku = null;
                price = null;
                specialFromDate = null;
                shortDescription = null;
                name = null;
                weight = null;
                metaKeyword = null;
                quantity = null;
                samplesTitle = null;
                linksTitle = null;
                description = null;
                specialToDate = null;
                specialPrice = null;
                extraFieldValue = null;
                linksPurchasedSeparately = false;
            }
            // downloadableVisibility starts as gone (8) and becomes visible only for a non-null
            // productData with downloadable set.
            long downloadableFlags = dirtyFlags & 0x183L;
            if (downloadableFlags != 0) {
                boolean downloadable = productData != null ? productData.downloadable : false;
                if (downloadableFlags != 0) {
                    if (downloadable) {
                                dirtyFlags |= 0x10000L;
                    }
                    else {
                                dirtyFlags |= 0x8000L;
                    }
                }
                if (downloadable) {
                    downloadableVisibility = 0;
                }
            } else {
                downloadableVisibility = 0;
            }
            if ((dirtyFlags & 0x123L) != 0) {
                // With no productData, hasWeight is false and noWeightChecked is true. The "no
                // weight" radio is then selected and weightEt is disabled.
                hasWeight = productData != null ? productData.hasWeight() : false;
                noWeightChecked = !hasWeight;
            } else {
                hasWeight = false;
                noWeightChecked = false;
            }
            if ((dirtyFlags & 0x143L) != 0 && productData != null) {
                downloadableChecked = productData.downloadable;
            } else {
                downloadableChecked = false;
            }
        } else {
            specialPrice = null;
            extraFieldValue = null;
            description = null;
            linksTitle = null;
            shortDescription = null;
            sku = null;
            metaDescription = null;
            metaKeyword = null;
            samplesTitle = null;
            metaTitle = null;
            price = null;
            name = null;
            specialFromDate = null;
            specialToDate = null;
            quantity = null;
            weight = null;
            categoryHelpDrawable = null;
            descriptionHelpDrawable = null;
            imagesHelpDrawable = null;
            priceHelpDrawable = null;
            nameHelpDrawable = null;
            shortDescriptionHelpDrawable = null;
            skuHelpDrawable = null;
            specialFromDateHelpDrawable = null;
            specialToDateHelpDrawable = null;
            specialPriceHelpDrawable = null;
            stockAvailabilityHelpDrawable = null;
            quantityHelpDrawable = null;
            taxClassHelpDrawable = null;
            weightHelpDrawable = null;
            linksPurchasedSeparately = false;
            extraFieldVisibility = 0;
            crossSellVisibility = 0;
            relatedVisibility = 0;
            formVisibility = 0;
            skuVisibility = 0;
            upsellVisibility = 0;
            noWeightChecked = false;
            downloadableChecked = false;
            hasWeight = false;
            downloadableVisibility = 0;
        }

        // Writes model text into the fields. The inverse listeners attached under 0x100 copy later
        // edits back.
        if ((dirtyFlags & 0x103L) != 0) {
                    TextViewBindingAdapter.a(this.extraFieldEt, extraFieldValue);
                    TextViewBindingAdapter.a(this.descriptionEt, description);
                    TextViewBindingAdapter.a(this.linksTitleEt, linksTitle);
                    CompoundButtonBindingAdapter.setChecked(this.linksPurchasedSeparatelySwitch, linksPurchasedSeparately);
                    TextViewBindingAdapter.a(this.metaDescEt, metaDescription);
                    TextViewBindingAdapter.a(this.metaKeywordEt, metaKeyword);
                    TextViewBindingAdapter.a(this.metaTitleEt, metaTitle);
                    TextViewBindingAdapter.a(this.priceEt, price);
                    TextViewBindingAdapter.a(this.nameEt, name);
                    TextViewBindingAdapter.a(this.samplesTitleEt, samplesTitle);
                    TextViewBindingAdapter.a(this.shortDescriptionEt, shortDescription);
                    TextViewBindingAdapter.a(this.skuEt, sku);
                    TextViewBindingAdapter.a(this.specialPriceEt, specialPrice);
                    TextViewBindingAdapter.a(this.specialFromDateEt, specialFromDate);
                    TextViewBindingAdapter.a(this.specialToDateEt, specialToDate);
                    TextViewBindingAdapter.a(this.quantityEt, quantity);
                    TextViewBindingAdapter.a(this.weightEt, weight);
        }
        // Label icons and row visibilities are rebound only for sellerModel changes or a full
        // invalidate (0x102).
        if ((dirtyFlags & 0x102L) != 0) {
                    this.extraFieldEt.setVisibility(extraFieldVisibility);
                    this.extraFieldTv.setVisibility(extraFieldVisibility);
                    TextViewBindingAdapter.c(this.categoryTv, categoryHelpDrawable);
                    TextViewBindingAdapter.b(this.categoryTv, categoryHelpDrawable);
                    this.crossSellProductsTv.setVisibility(crossSellVisibility);
                    TextViewBindingAdapter.c(this.descriptionTv, descriptionHelpDrawable);
                    TextViewBindingAdapter.b(this.descriptionTv, descriptionHelpDrawable);
                    this.extraFieldNoteTv.setVisibility(extraFieldVisibility);
                    TextViewBindingAdapter.c(this.imagesTv, imagesHelpDrawable);
                    TextViewBindingAdapter.b(this.imagesTv, imagesHelpDrawable);
                    TextViewBindingAdapter.c(this.priceTv, priceHelpDrawable);
                    TextViewBindingAdapter.b(this.priceTv, priceHelpDrawable);
                    TextViewBindingAdapter.c(this.nameTv, nameHelpDrawable);
                    TextViewBindingAdapter.b(this.nameTv, nameHelpDrawable);
                    this.relatedProductsTv.setVisibility(relatedVisibility);
                    this.saveBtn.setVisibility(formVisibility);
                    this.scrollView.setVisibility(formVisibility);
                    TextViewBindingAdapter.c(this.shortDescriptionTv, shortDescriptionHelpDrawable);
                    TextViewBindingAdapter.b(this.shortDescriptionTv, shortDescriptionHelpDrawable);
                    this.skuEt.setVisibility(skuVisibility);
                    TextViewBindingAdapter.c(this.skuTv, skuHelpDrawable);
                    TextViewBindingAdapter.b(this.skuTv, skuHelpDrawable);
                    this.skuTv.setVisibility(skuVisibility);
                    TextViewBindingAdapter.c(this.specialFromDateTv, specialFromDateHelpDrawable);
                    TextViewBindingAdapter.b(this.specialFromDateTv, specialFromDateHelpDrawable);
                    TextViewBindingAdapter.c(this.specialToDateTv, specialToDateHelpDrawable);
                    TextViewBindingAdapter.b(this.specialToDateTv, specialToDateHelpDrawable);
                    TextViewBindingAdapter.c(this.specialPriceTv, specialPriceHelpDrawable);
                    TextViewBindingAdapter.b(this.specialPriceTv, specialPriceHelpDrawable);
                    TextViewBindingAdapter.c(this.stockAvailabilityTv, stockAvailabilityHelpDrawable);
                    TextViewBindingAdapter.b(this.stockAvailabilityTv, stockAvailabilityHelpDrawable);
                    TextViewBindingAdapter.c(this.quantityTv, quantityHelpDrawable);
                    TextViewBindingAdapter.b(this.quantityTv, quantityHelpDrawable);
                    TextViewBindingAdapter.c(this.taxClassTv, taxClassHelpDrawable);
                    TextViewBindingAdapter.b(this.taxClassTv, taxClassHelpDrawable);
                    this.upsellProductsTv.setVisibility(upsellVisibility);
                    TextViewBindingAdapter.c(this.weightTv, weightHelpDrawable);
                    TextViewBindingAdapter.b(this.weightTv, weightHelpDrawable);
        }
        // Inverse listeners, click listeners and side arrows are attached only on a full
        // invalidate. Ordinary data changes do not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {
                    // the side arrow goes to the left for Arabic and to the right otherwise
                    TextViewBindingAdapter.a(this.extraFieldEt, extraFieldAttrChanged);
                    this.categoryTv.setOnClickListener(categoryHelpListener);
                    TextViewBindingAdapter.a(this.crossSellProductsTv,
                            SessionHelper.getLanguage(b.getContext()).equals("ar")
                            ? getDrawableFromResource(this.crossSellProductsTv, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
                    TextViewBindingAdapter.b(this.crossSellProductsTv,
                            SessionHelper.getLanguage(b.getContext()).equals("ar") ? null
                            : getDrawableFromResource(this.crossSellProductsTv, R.drawable.ic_vector_side_arrow_wrapper));
                    this.crossSellProductsTv.setOnClickListener(crossSellProductsListener);
                    TextViewBindingAdapter.a(this.descriptionEt, descriptionAttrChanged);
                    this.descriptionTv.setOnClickListener(descriptionHelpListener);
                    TextViewBindingAdapter.a(this.linksTitleEt, linksTitleAttrChanged);
                    this.imagesTv.setOnClickListener(imagesHelpListener);
                    CompoundButtonBindingAdapter.a(this.downloadableCb, downloadableAttrChanged);
                    this.addLinkBtn.setOnClickListener(addLinkListener);
                    CompoundButtonBindingAdapter.a(this.linksPurchasedSeparatelySwitch, linksPurchasedSeparatelyAttrChanged);
                    this.addSampleBtn.setOnClickListener(addSampleListener);
                    TextViewBindingAdapter.a(this.metaDescEt, metaDescAttrChanged);
                    TextViewBindingAdapter.a(this.metaKeywordEt, metaKeywordAttrChanged);
                    TextViewBindingAdapter.a(this.metaTitleEt, metaTitleAttrChanged);
                    TextViewBindingAdapter.a(this.priceEt, priceAttrChanged);
                    this.priceTv.setOnClickListener(priceHelpListener);
                    this.productImage1.setOnClickListener(selectImage1Listener);
                    this.productImage1Remove.setOnClickListener(removeImage1Listener);
                    this.productImage2.setOnClickListener(selectImage2Listener);
                    this.productImage2Remove.setOnClickListener(removeImage2Listener);
                    this.productImage3.setOnClickListener(selectImage3Listener);
                    this.productImage3Remove.setOnClickListener(removeImage3Listener);
                    this.productImage4.setOnClickListener(selectImage4Listener);
                    this.productImage4Remove.setOnClickListener(removeImage4Listener);
                    TextViewBindingAdapter.a(this.nameEt, nameAttrChanged);
                    this.nameTv.setOnClickListener(nameHelpListener);
                    CompoundButtonBindingAdapter.a(this.noWeightRb, noWeightAttrChanged);
                    CompoundButtonBindingAdapter.a(this.hasWeightRb, hasWeightAttrChanged);
                    TextViewBindingAdapter.a(this.relatedProductsTv,
                            SessionHelper.getLanguage(b.getContext()).equals("ar")
                            ? getDrawableFromResource(this.relatedProductsTv, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
                    TextViewBindingAdapter.b(this.relatedProductsTv,
                            SessionHelper.getLanguage(b.getContext()).equals("ar") ? null
                            : getDrawableFromResource(this.relatedProductsTv, R.drawable.ic_vector_side_arrow_wrapper));
                    this.relatedProductsTv.setOnClickListener(relatedProductsListener);
                    TextViewBindingAdapter.a(this.samplesTitleEt, samplesTitleAttrChanged);
                    this.saveBtn.setOnClickListener(saveProductListener);
                    TextViewBindingAdapter.a(this.shortDescriptionEt, shortDescriptionAttrChanged);
                    this.shortDescriptionTv.setOnClickListener(shortDescriptionHelpListener);
                    TextViewBindingAdapter.a(this.skuEt, skuAttrChanged);
                    this.skuTv.setOnClickListener(skuHelpListener);
                    TextViewBindingAdapter.a(this.specialPriceEt, specialPriceAttrChanged);
                    // The date field has both a click handler and a text listener. Whatever text
                    // ends up in the field after picking is what reaches specialFromDate.
                    this.specialFromDateEt.setOnClickListener(specialFromDatePickListener);
                    TextViewBindingAdapter.a(this.specialFromDateEt, specialFromDateAttrChanged);
                    this.specialFromDateTv.setOnClickListener(specialFromDateHelpListener);
                    this.specialToDateEt.setOnClickListener(specialToDatePickListener);
                    TextViewBindingAdapter.a(this.specialToDateEt, specialToDateAttrChanged);
                    this.specialToDateTv.setOnClickListener(specialToDateHelpListener);
                    this.specialPriceTv.setOnClickListener(specialPriceHelpListener);
                    this.stockAvailabilityTv.setOnClickListener(stockAvailabilityHelpListener);
                    TextViewBindingAdapter.a(this.quantityEt, quantityAttrChanged);
                    this.quantityTv.setOnClickListener(quantityHelpListener);
                    this.taxClassTv.setOnClickListener(taxClassHelpListener);
                    TextViewBindingAdapter.a(this.upsellProductsTv,
                            SessionHelper.getLanguage(b.getContext()).equals("ar")
                            ? getDrawableFromResource(this.upsellProductsTv, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
                    TextViewBindingAdapter.b(this.upsellProductsTv,
                            !SessionHelper.getLanguage(b.getContext()).equals("ar")
                            ? getDrawableFromResource(this.upsellProductsTv, R.drawable.ic_vector_side_arrow_wrapper) : emptyDrawable);
                    this.upsellProductsTv.setOnClickListener(upsellProductsListener);
                    TextViewBindingAdapter.a(this.weightEt, weightAttrChanged);
                    this.weightTv.setOnClickListener(weightHelpListener);
        }
        // 0x183 covers productData, sellerModel, property id 145 and a full invalidate.
        if ((dirtyFlags & 0x183L) != 0) {
                    this.downloadableLayout.setVisibility(downloadableVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
                    this.baseImage1Iv.setVisibility(baseImage1Visibility);
                    this.baseImage2Iv.setVisibility(baseImage2Visibility);
                    this.baseImage3Iv.setVisibility(baseImage3Visibility);
                    this.baseImage4Iv.setVisibility(baseImage4Visibility);
        }
        // 0x143 covers productData, sellerModel, property id 145 and a full invalidate. A null
        // productData leaves the box unchecked.
        if ((dirtyFlags & 0x143L) != 0) {
                    CompoundButtonBindingAdapter.setChecked(this.downloadableCb, downloadableChecked);
        }
        // Save is enabled exactly when the progress bar is hidden, since both come from the same
        // enabledFlag value.
        if ((dirtyFlags & 0x110L) != 0) {
                    this.progressBar.setVisibility(progressVisibility);
                    this.saveBtn.setEnabled(saveEnabled);
        }
        // 0x123 covers productData, sellerModel, property id 166 and a full invalidate. Both
        // radios and the weight field are set together so they cannot disagree.
        if ((dirtyFlags & 0x123L) != 0) {
                    CompoundButtonBindingAdapter.setChecked(this.noWeightRb, noWeightChecked);
                    CompoundButtonBindingAdapter.setChecked(this.hasWeightRb, hasWeight);
                    // Weight input is editable only while the product has weight, so choosing "no
                    // weight" locks the field but keeps its text.
                    this.weightEt.setEnabled(hasWeight);
        }
    }

    /**
     * Dispatches by the source id given to each generated listener in the constructor. Help clicks
     * do nothing unless both the presenter and the seller model are set. The other clicks need
     * only the presenter.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Help cases pass showHelp together with that field's help text, so the presenter
            // decides whether anything is shown.
            case 1: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.categoryHelp);
                }
                break;
            }
            case 2: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.nameHelp);
                }
                break;
            }
            case 3: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.descriptionHelp);
                }
                break;
            }
            case 4: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.shortDescriptionHelp);
                }
                break;
            }
            case 5: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.skuHelp);
                }
                break;
            }
            case 6: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.priceHelp);
                }
                break;
            }
            case 7: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.specialPriceHelp);
                }
                break;
            }
            case 8: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.specialFromDateHelp);
                }
                break;
            }
            // The clicked view is passed on so the presenter can tell the from-date field (id 9)
            // from the to-date field (id 11).
            case 9: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onDateClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.specialToDateHelp);
                }
                break;
            }
            case 11: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onDateClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.quantityHelp);
                }
                break;
            }
            case 13: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.stockAvailabilityHelp);
                }
                break;
            }
            case 14: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.taxClassHelp);
                }
                break;
            }
            case 15: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.weightHelp);
                }
                break;
            }
            case 16: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.onHelpClick(sellerModel.showHelp, sellerModel.imagesHelp);
                }
                break;
            }
            case 17: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onSelectImageClick(0);
                }
                break;
            }
            case 18: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onRemoveImageClick(0);
                }
                break;
            }
            case 19: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onSelectImageClick(1);
                }
                break;
            }
            case 20: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onRemoveImageClick(1);
                }
                break;
            }
            case 21: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onSelectImageClick(2);
                }
                break;
            }
            case 22: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onRemoveImageClick(2);
                }
                break;
            }
            case 23: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onSelectImageClick(3);
                }
                break;
            }
            case 24: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onRemoveImageClick(3);
                }
                break;
            }
            // The list is created on first use, so the first tap works for a product that has no
            // links yet. Each tap appends one blank link to the activity's productFormData.
            case 25: {
                // add an empty downloadable link row
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    if (productViewModel.activity.productFormData.productData.links == null) {
                        productViewModel.activity.productFormData.productData.setLinks(new ArrayList<DownloadableLink>());
                    }
                    productViewModel.activity.productFormData.productData.links.add(new DownloadableLink());
                    productViewModel.activity.binding.linksRv.getAdapter().e.a();
                }
                break;
            }
            // The list is created on first use, and each tap appends one blank sample to the
            // activity's productFormData.
            case 26: {
                // add an empty downloadable sample row
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    if (productViewModel.activity.productFormData.productData.samples == null) {
                        productViewModel.activity.productFormData.productData.setSamples(new ArrayList<DownloadableSample>());
                    }
                    productViewModel.activity.productFormData.productData.samples.add(new DownloadableSample());
                    productViewModel.activity.binding.samplesRv.getAdapter().e.a();
                }
                break;
            }
            // The presenter receives "related", "upsell" or "crosssell" for ids 27, 28 and 29.
            case 27: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onLinkedProductsClick("related");
                }
                break;
            }
            case 28: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onLinkedProductsClick("upsell");
                }
                break;
            }
            case 29: {
                SellerProductImagePresenter productViewModel = mProductViewModel;
                if (productViewModel != null) {
                    productViewModel.onLinkedProductsClick("crosssell");
                }
                break;
            }
            // Precondition: sellerModel.productData is non-null whenever Save is pressed, because
            // it is dereferenced here without a check. Every check below runs even after an
            // earlier one fails, so all invalid fields are marked in a single tap. The product is
            // sent only if none of them failed.
            case 30: {
                // validate the form, collect the checked categories and save the product
                SellerProductImagePresenter productViewModel = mProductViewModel;
                ProductFormData sellerModel = mSellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    ProductData2 productData = sellerModel.productData;
                    SellerAddProductActivity activity = productViewModel.activity;
                    boolean isFormValid;
                    // Link and sample titles are checked only for a downloadable product whose
                    // links and samples lists are both non-null. If either list is null, no title
                    // in either list is checked. Every blank title is flagged, not just the first
                    // one. These flags are only ever set here, never cleared.
                    if (productData.downloadable && productData.links != null && productData.samples != null) {
                        isFormValid = true;
                        for (int position = 0; position < productData.samples.size(); position++) {
                            if (productData.samples.get(position).title == null
                                    || productData.samples.get(position).title.trim().isEmpty()) {
                                DownloadableSample sample = productData.samples.get(position);
                                sample.showTitleError = true;
                                sample.notifyPropertyChanged(127);
                                productData.samples.get(position).setValidated(true);
                                isFormValid = false;
                            }
                        }
                        for (int position = 0; position < productData.links.size(); position++) {
                            if (productData.links.get(position).title == null
                                    || productData.links.get(position).title.trim().isEmpty()) {
                                DownloadableLink link = productData.links.get(position);
                                link.showTitleError = true;
                                link.notifyPropertyChanged(127);
                                productData.links.get(position).setValidated(true);
                                isFormValid = false;
                            }
                        }
                    } else {
                        isFormValid = true;
                    }
                    // A weight is required only when productHasWeight is exactly 1. The weight
                    // must be non-blank and parse to a value above zero. For example, "1.5" passes
                    // while "0" and "-2" fail. parseDouble runs only after the null and blank
                    // tests, and text that is not a number throws NumberFormatException at this
                    // point.
                    if (productData.productHasWeight == 1 && (productData.weight == null
                            || productData.weight.trim().isEmpty() || Double.parseDouble(productData.weight) <= 0.0)) {
                        activity.binding.weightTv.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.weightTv);
                        activity.binding.weightEt.requestFocus();
                        isFormValid = false;
                    } else {
                        activity.binding.weightTv.setTextColor(activity.getResources().getColor(android.R.color.black));
                    }
                    if (productData.visibility != null && !productData.visibility.trim().isEmpty()) {
                        activity.binding.visibilityTv.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        activity.binding.visibilityTv.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.visibilityTv);
                        Utils.setSpinnerError(activity.binding.visibilitySp,
                                activity.getResources().getString(R.string._please_select_));
                        isFormValid = false;
                    }
                    if (productData.quantity != null && !productData.quantity.trim().isEmpty()) {
                        activity.binding.quantityTv.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        activity.binding.quantityTv.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.quantityTv);
                        activity.binding.quantityEt.requestFocus();
                        isFormValid = false;
                    }
                    if (productData.price != null && !productData.price.trim().isEmpty()) {
                        activity.binding.priceTv.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        activity.binding.priceTv.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.priceTv);
                        activity.binding.priceEt.requestFocus();
                        isFormValid = false;
                    }
                    // The SKU is required only while the SKU label is visible (0 is View.VISIBLE).
                    // When the SKU row is gone, an empty SKU passes.
                    if (activity.binding.skuTv.getVisibility() == 0
                            && (productData.sku == null || productData.sku.trim().isEmpty())) {
                        activity.binding.skuTv.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.skuTv);
                        activity.binding.skuEt.requestFocus();
                        isFormValid = false;
                    } else {
                        activity.binding.skuTv.setTextColor(activity.getResources().getColor(android.R.color.black));
                    }
                    if (productData.description != null && !productData.description.trim().isEmpty()) {
                        activity.binding.descriptionTv.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        activity.binding.descriptionTv.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.descriptionTv);
                        activity.binding.descriptionEt.requestFocus();
                        isFormValid = false;
                    }
                    if (productData.name != null && !productData.name.trim().isEmpty()) {
                        activity.binding.nameTv.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        activity.binding.nameTv.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.nameTv);
                        activity.binding.nameEt.requestFocus();
                        isFormValid = false;
                    }
                    // Only top-level categories and their direct children are collected; deeper
                    // levels are not walked. A checked child is added whether or not its parent is
                    // checked. For example, parent 3 (checked) with child 7 (checked) gives ["3",
                    // "7"], and an unchecked parent with child 7 checked gives ["7"]. Both
                    // activity.categoryList and every category's children list must be non-null.
                    ArrayList<String> categoryIds = new ArrayList<>();
                    for (int position = 0; position < activity.categoryList.size(); position++) {
                        SellerCategory category = activity.categoryList.get(position);
                        if (category.checked) {
                            categoryIds.add(String.valueOf(category.id));
                        }
                        if (category.children.size() != 0) {
                            for (int childPosition = 0; childPosition < category.children.size(); childPosition++) {
                                if (category.children.get(childPosition).checked) {
                                    categoryIds.add(String.valueOf(category.children.get(childPosition).id));
                                }
                            }
                        }
                    }
                    // categoryIds is written to productData even when the form is invalid, so the
                    // model reflects the current checkboxes after every Save tap.
                    productData.categoryIds = categoryIds;
                    // The progress dialog is shown before the request, and the result goes to the
                    // presenter's saveObserver. The request carries the activity's productId and
                    // the product type from the activity's productFormData.
                    if (isFormValid) {
                        DialogHelper.showProgressDialog(productViewModel.activity);
                        MpApiConnection.saveProduct(productViewModel.activity, productViewModel.activity.productId,
                                productData, productViewModel.activity.productFormData.getProductType(),
                                productViewModel.saveObserver);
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
        if (com.lorvilia.mobikul.BR.indexValue == variableId) {
            setIndexValue((Integer) variable);
        } else if (com.lorvilia.mobikul.BR.productViewModel == variableId) {
            setProductViewModel((SellerProductImagePresenter) variable);
        } else if (com.lorvilia.mobikul.BR.enabledFlag == variableId) {
            setEnabledFlag((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.sellerModel == variableId) {
            setSellerModel((ProductFormData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
