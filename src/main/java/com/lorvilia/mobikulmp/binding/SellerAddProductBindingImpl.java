/*
 * Binds the seller's product form to a ProductFormData model and its ProductData2, and sends the
 * form's taps to a SellerProductImagePresenter. Setters and model change notices set bits in
 * dirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * object lock, then refreshes only the groups of views whose masks match. The
 * InverseBindingListener fields copy edits from the text inputs, the checkbox, the switch and the
 * radios back into productData. Each click listener carries a numeric id, and
 * _internalCallbackOnClick switches on that id to open hints, date pickers, image actions or
 * product lists, add download rows, or check the form and save the product through
 * MpApiConnection.
 */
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

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.Utils;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.connection.MpApiConnection;
import com.lorvilia.mobikulmp.model2.DownloadableLink;
import com.lorvilia.mobikulmp.model2.DownloadableSample;
import com.lorvilia.mobikulmp.model2.ProductData2;
import com.lorvilia.mobikulmp.model2.ProductFormData;
import com.lorvilia.mobikulmp.model2.TreeNode;
import com.lorvilia.mobikulmp.seller.SellerProductImagePresenter;
import com.youclub.app.R;

import java.util.ArrayList;

/**
 * Implements the callback Listener interface, so every OnClickListener built with this instance
 * and an id calls back into _internalCallbackOnClick with that id and the tapped view.
 */
public final class SellerAddProductBindingImpl extends ProductFormBinding2
        implements com.lorvilia.mobikulmp.generated.callback.OnClickListener.Listener {

    /**
     * Null means no included layouts are handed to mapBindings, so every view comes from this one
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to their slots in the bindings array.
     * mapBindings fills slots 58 to 81 from this table, and fills the lower slots from the layout
     * itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the private constructor casts. For example,
        // R.id.category_rv is put at slot 62, and bindings[62] is the RecyclerView handed to the
        // superclass.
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
     * Copies firstInput's text into productData.extraFieldValue each time the text watcher fires.
     * If sellerModel or its productData is still null, the edit is dropped and nothing is stored.
     */
    private InverseBindingListener extraFieldAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(firstInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.extraFieldValue = value;
                }
            }
        }
    };
    /**
     * Follows the same write-back pattern as extraFieldAttrChanged, but for secondInput into
     * productData.description. The save check later needs this value to be non-blank.
     */
    private InverseBindingListener descriptionAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.description = value;
                }
            }
        }
    };
    /**
     * Writes thirdInput's text into productData.linksTitle, the heading for the downloadable
     * links. Like the other watchers, it does nothing while no model is bound.
     */
    private InverseBindingListener linksTitleAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(thirdInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.linksTitle = value;
                }
            }
        }
    };
    /**
     * Reads the checkbox state and stores it through setDownloadable rather than by writing the
     * field directly. The save branch later reads productData.downloadable to decide whether the
     * link and sample rows get checked.
     */
    private InverseBindingListener downloadableAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = downloadableCb.isChecked();
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.setDownloadable(checked);
                }
            }
        }
    };
    /**
     * Stores the switch as the string "1" or "0". executeBindings turns it back with equals("1"),
     * so any other stored value, null included, shows the switch as off.
     */
    private InverseBindingListener linksPurchasedSeparatelyAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = linksPurchasedSeparatelySwitch.isChecked();
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.linksPurchasedSeparately = checked ? "1" : "0";
                }
            }
        }
    };
    /**
     * Writes fourthInput's text into productData.metaDescription. No check is made on this value
     * before saving.
     */
    private InverseBindingListener metaDescAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(fourthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.metaDescription = value;
                }
            }
        }
    };
    /**
     * Writes fifthInput's text into productData.metaKeyword, following the same null-guarded
     * pattern.
     */
    private InverseBindingListener metaKeywordAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(fifthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.metaKeyword = value;
                }
            }
        }
    };
    /**
     * Writes sixthInput's text into productData.metaTitle, following the same null-guarded
     * pattern.
     */
    private InverseBindingListener metaTitleAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(sixthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.metaTitle = value;
                }
            }
        }
    };
    /**
     * Stores the price as the raw text. No parsing happens here, and the save check only requires
     * it to be non-blank.
     */
    private InverseBindingListener priceAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(seventhInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.price = value;
                }
            }
        }
    };
    /**
     * Writes eighthInput's text into productData.name. The save check marks the name label red
     * when this value is blank.
     */
    private InverseBindingListener nameAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(eighthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.name = value;
                }
            }
        }
    };
    /**
     * A checked firstRadio means the product has no weight, so the value is negated before
     * setHasWeight. Both radio listeners write the same property, so each choice in the group
     * leaves the two in agreement.
     */
    private InverseBindingListener noWeightAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = firstRadio.isChecked();
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.setHasWeight(!checked);
                }
            }
        }
    };
    /**
     * A checked secondRadio is passed straight to setHasWeight. The refresh triggered by that
     * property also turns sixteenthInput on or off.
     */
    private InverseBindingListener hasWeightAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = secondRadio.isChecked();
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.setHasWeight(checked);
                }
            }
        }
    };
    /**
     * Writes ninthInput's text into productData.samplesTitle, the heading for the downloadable
     * samples.
     */
    private InverseBindingListener samplesTitleAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(ninthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.samplesTitle = value;
                }
            }
        }
    };
    /**
     * Writes tenthInput's text into productData.shortDescription. The save branch does not check
     * this value.
     */
    private InverseBindingListener shortDescriptionAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(tenthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.shortDescription = value;
                }
            }
        }
    };
    /**
     * Writes eleventhInput's text into productData.sku. That input is only shown, and the value
     * only required, when the model's skuType is "static".
     */
    private InverseBindingListener skuAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(eleventhInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.sku = value;
                }
            }
        }
    };
    /**
     * Writes twelfthInput's text into productData.specialPrice as raw text, with no numeric check.
     */
    private InverseBindingListener specialPriceAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(twelfthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.specialPrice = value;
                }
            }
        }
    };
    /**
     * Stores whatever text thirteenthInput ends up holding. The same input also has a click
     * listener that hands the view to the presenter's date picker.
     */
    private InverseBindingListener specialFromDateAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(thirteenthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.specialFromDate = value;
                }
            }
        }
    };
    /**
     * Stores fourteenthInput's text as productData.specialToDate. Like the from-date input, this
     * view also opens a date picker when tapped.
     */
    private InverseBindingListener specialToDateAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(fourteenthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.specialToDate = value;
                }
            }
        }
    };
    /**
     * Writes fifteenthInput's text into productData.quantity. The save check only requires it to
     * be non-blank.
     */
    private InverseBindingListener quantityAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(fifteenthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.quantity = value;
                }
            }
        }
    };
    /**
     * Writes sixteenthInput's text into productData.weight. The save branch parses it with
     * isNonPositiveWeight, but only when productHasWeight is 1.
     */
    private InverseBindingListener weightAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(sixteenthInput);
            ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
            if (sellerModel != null) {
                ProductData2 productData = sellerModel.productData;
                if (productData != null) {
                    productData.weight = value;
                }
            }
        }
    };
    /**
     * Holds the pending-refresh bits. 0x1 is a productData change, 0x2 sellerModel, 0x4
     * indexValue, 0x8 productViewModel and 0x10 enabledFlag. 0x20, 0x40 and 0x80 mark single
     * productData fields, and 0x100 asks for a full rebind. It starts at -1 so hasPendingBindings
     * reports true until invalidateAll replaces it.
     */
    private long dirtyFlags = -1;
    /**
     * Cleared together with dirtyFlags in executeBindings and read by hasPendingBindings. Nothing
     * shown here sets it to a nonzero value after construction.
     */
    private long dirtyFlagsHigh = -1;
    /**
     * These eleven views are held only by this class, not by the superclass. Each is cast from its
     * slot in the private constructor.
     */
    private final TextView extraFieldNoteTv;
    /**
     * Gets the help drawable when hints are on. Tapping it opens the image hint.
     */
    private final TextView imagesTv;
    /**
     * At most one of the four base-image markers is shown, the one whose 1-based position equals
     * indexValue.
     */
    private final ImageView baseImage1Iv;
    private final ImageView baseImage2Iv;
    private final ImageView baseImage3Iv;
    private final ImageView baseImage4Iv;
    /**
     * Its checked state comes from productData.downloadable, and the downloadable bit also shows
     * or hides detailsLayout.
     */
    private final CheckBox downloadableCb;
    private final Button addLinkBtn;
    private final Switch linksPurchasedSeparatelySwitch;
    private final Button addSampleBtn;
    /**
     * Becomes visible while enabledFlag is true. At the same time the submit button is disabled.
     */
    private final ProgressBar progressBar;
    /**
     * Each listener wraps this binding and a fixed id set in the constructor. The id picks the
     * branch in _internalCallbackOnClick; specialPriceHelpListener, for example, carries 7.
     */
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

    /**
     * mapBindings walks the root view and fills an array of 82 slots, indexes 0 to 81. The private
     * constructor then takes views out of it by index.
     */
    public SellerAddProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Hands most views to the superclass by slot number. The rest are kept in this class's own
     * final fields. A wrong index here would cast the wrong view, or fail at the cast.
     */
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
        // The layout tags used to find these views are cleared once the views are held in fields.
        this.firstInput.setTag(null);
        this.firstLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.secondInput.setTag(null);
        this.fifthLabel.setTag(null);
        this.detailsLayout.setTag(null);
        this.thirdInput.setTag(null);
        this.headerLayout.setTag(null);
        // Pulled from the same array as the superclass views. These views have no field on the
        // superclass, so they are stored here.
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
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.sixthInput.setTag(null);
        this.seventhInput.setTag(null);
        this.tenthLabel.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.sixthIcon.setTag(null);
        this.seventhIcon.setTag(null);
        this.eighthIcon.setTag(null);
        this.eighthInput.setTag(null);
        this.fifteenthLabel.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.seventeenthLabel.setTag(null);
        this.ninthInput.setTag(null);
        this.submitButton.setTag(null);
        this.scrollContainer.setTag(null);
        this.tenthInput.setTag(null);
        this.nineteenthLabel.setTag(null);
        this.eleventhInput.setTag(null);
        this.twentiethLabel.setTag(null);
        this.twelfthInput.setTag(null);
        this.thirteenthInput.setTag(null);
        this.twentyFirstLabel.setTag(null);
        this.fourteenthInput.setTag(null);
        this.twentySecondLabel.setTag(null);
        this.twentyThirdLabel.setTag(null);
        this.twentyFourthLabel.setTag(null);
        this.fifteenthInput.setTag(null);
        this.twentyFifthLabel.setTag(null);
        this.twentySixthLabel.setTag(null);
        this.twentySeventhLabel.setTag(null);
        this.sixteenthInput.setTag(null);
        this.finalLabel.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.specialPriceHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 7);
        this.specialFromDateHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 8);
        this.skuHelpListener = new com.lorvilia.mobikulmp.generated.callback.OnClickListener(this, 5);
        // Ids 17 to 24 alternate between select and remove for images 1 to 4.
        // _internalCallbackOnClick sends them to pickImage and showImageDetail with the zero-based
        // slots 0 to 3.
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
        // Runs last, so every view and listener field is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x100 alone. Every mask tested in executeBindings includes
     * 0x100, so one pass refreshes every block. This is also the only way into the block that
     * attaches watchers and click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
                dirtyFlagsHigh = 0L;
        }
        // Schedules executeBindings, so the views are not updated inside this call.
        requestRebind();
    }

    /**
     * Reports true while either word of flags is nonzero. The check runs under the same lock the
     * setters and executeBindings use.
     */
    @Override
    public final boolean hasPendingBindings() {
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
     * Stores the index, then sets bit 0x4, which the image block's 0x104 mask picks up. For
     * example, setIndexValue(3) leaves only baseImage3Iv visible after the next pass.
     */
    @Override
    public final void setIndexValue(Integer indexValue) {
        this.indexValue = indexValue;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, but no mask in executeBindings includes it. Nothing on screen refreshes for
     * it; the click branches read this field when a tap happens.
     */
    @Override
    public final void setProductViewModel(SellerProductImagePresenter productViewModel) {
        this.productViewModel = productViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which falls under the 0x110 mask that drives the progress bar's visibility
     * and the submit button's enabled state.
     */
    @Override
    public final void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Subscribes to the model's change notices under local id 1, so onFieldChange can send them to
     * markProductFieldDirty. Bit 0x2 then refreshes the sellerModel-driven views.
     */
    @Override
    public final void setSellerModel(ProductFormData sellerModel) {
        updateRegistration(1, sellerModel);
        this.sellerModel = sellerModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Local id 0 is productData, registered inside executeBindings. Local id 1 is sellerModel,
     * registered in setSellerModel. A true return means the change needs a rebind; unknown ids
     * return false.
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
     * Handles productData notices. Field id 0, the catch-all id, sets 0x1 and refreshes every
     * productData-driven block. 166 sets 0x20 for the weight radios and weight input. 145 sets
     * 0xc0, which covers both the detailsLayout visibility and the downloadable checkbox. Any
     * other id is ignored.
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
     * Only the catch-all id 0 from sellerModel sets 0x2. A notice for any single property of
     * sellerModel is ignored, so such a property refreshes only when the whole model is reported
     * as changed or set again.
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
     * Works on a local copy of the flags. Bits it adds while choosing branches stay in that copy,
     * so the next pass starts only from what the setters and notices recorded since.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change reported during this pass sets fresh
        // bits and causes another rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlagsHigh = 0;
        }
        // The bound variables are read once here, so the whole pass works on the same values even
        // if a setter runs meanwhile.
        Integer indexValue = this.indexValue;
        Boolean enabledFlag = this.enabledFlag;
        ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;

        // The session language is read only on a full rebind. A language change reaches these
        // views only after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            if (SessionHelper.getLanguage(getRoot().getContext()).equals("ar")) {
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
        // 0x104 is set when indexValue changed or on a full rebind, and it is the same mask that
        // guards the image writes further down.
        long indexFlags = dirtyFlags & 0x104L;
        int downloadableVisibility = 8;
        int baseImage1Visibility;
        int baseImage2Visibility;
        int baseImage3Visibility;
        int baseImage4Visibility;
        if (indexFlags != 0) {
            // safeUnbox turns a null index into 0, which matches none of 1 to 4, so all four
            // markers end up gone.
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
            // For example, index 2 gives 8, 0, 8, 8 for images 1 to 4 in order, so only the second
            // marker is visible.
            baseImage2Visibility = isSecondImage ? 0 : 8;   // ? visible : gone
            baseImage4Visibility = isFourthImage ? 0 : 8;   // ? visible : gone
            baseImage3Visibility = isThirdImage ? 0 : 8;   // ? visible : gone
            baseImage1Visibility = isFirstImage ? 0 : 8;   // ? visible : gone
        } else {
            // These defaults are never written to views, because the block that applies them
            // checks the same 0x104 mask that was zero here.
            baseImage1Visibility = 0;
            baseImage2Visibility = 0;
            baseImage3Visibility = 0;
            baseImage4Visibility = 0;
        }
        // 0x110 is set when enabledFlag changed or on a full rebind.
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
            // For example, enabledFlag true gives a visible progress bar and a disabled submit
            // button. Null unboxes to false, which hides the progress bar and enables submit.
            progressVisibility = enabledFlagValue ? 0 : 8;   // ? visible : gone
            saveEnabled = !enabledFlagValue;
        } else {
            // These defaults stay unapplied, because the progress and submit write checks the same
            // 0x110 mask.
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
        // 0x1e3 joins every bit that comes from sellerModel or productData with the full-rebind
        // bit. Without any of them, the else branch only fills placeholders.
        if ((dirtyFlags & 0x1e3L) != 0) {
            // 0x102 means sellerModel itself changed or a full rebind is running. It drives the
            // help icons, the section visibilities and the sku visibility.
            long sellerModelFlags = dirtyFlags & 0x102L;
            if (sellerModelFlags != 0) {
                boolean showHelp;
                boolean showExtraField;
                boolean showCrossSellProducts;
                boolean showRelatedProducts;
                String skuType;
                boolean showUpsellProducts;
                // With no model, every switch is false and skuType is null, so help icons are
                // removed and the optional sections are hidden.
                if (sellerModel != null) {
                    showHelp = sellerModel.showHint;
                    showExtraField = sellerModel.showExtraField;
                    showCrossSellProducts = sellerModel.addCrossellProductStatus;
                    showRelatedProducts = sellerModel.addRelatedProductStatus;
                    skuType = sellerModel.skuType;
                    showUpsellProducts = sellerModel.addUpsellProductStatus;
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
                // Each help label gets the same help drawable when showHint is true, or null to
                // remove the icon. A label's click listener still fires either way.
                categoryHelpDrawable = showHelp ? getDrawableFromResource(thirdLabel, R.drawable.ic_vector_help_wrapper) : null;
                specialToDateHelpDrawable = showHelp ? getDrawableFromResource(twentySecondLabel, R.drawable.ic_vector_help_wrapper) : null;
                imagesHelpDrawable = showHelp ? getDrawableFromResource(imagesTv, R.drawable.ic_vector_help_wrapper) : null;
                specialFromDateHelpDrawable = showHelp ? getDrawableFromResource(twentyFirstLabel, R.drawable.ic_vector_help_wrapper) : null;
                quantityHelpDrawable = showHelp ? getDrawableFromResource(twentyFifthLabel, R.drawable.ic_vector_help_wrapper) : null;
                specialPriceHelpDrawable = showHelp ? getDrawableFromResource(twentyThirdLabel, R.drawable.ic_vector_help_wrapper) : null;
                weightHelpDrawable = showHelp ? getDrawableFromResource(finalLabel, R.drawable.ic_vector_help_wrapper) : null;
                priceHelpDrawable = showHelp ? getDrawableFromResource(tenthLabel, R.drawable.ic_vector_help_wrapper) : null;
                skuHelpDrawable = showHelp ? getDrawableFromResource(twentiethLabel, R.drawable.ic_vector_help_wrapper) : null;
                shortDescriptionHelpDrawable = showHelp ? getDrawableFromResource(nineteenthLabel, R.drawable.ic_vector_help_wrapper) : null;
                taxClassHelpDrawable = showHelp ? getDrawableFromResource(twentySixthLabel, R.drawable.ic_vector_help_wrapper) : null;
                stockAvailabilityHelpDrawable = showHelp ? getDrawableFromResource(twentyFourthLabel, R.drawable.ic_vector_help_wrapper) : null;
                descriptionHelpDrawable = showHelp ? getDrawableFromResource(fifthLabel, R.drawable.ic_vector_help_wrapper) : null;
                nameHelpDrawable = showHelp ? getDrawableFromResource(fifteenthLabel, R.drawable.ic_vector_help_wrapper) : null;
                // For example, showExtraField false gives 8, which hides firstInput, firstLabel
                // and extraFieldNoteTv together.
                extraFieldVisibility = showExtraField ? 0 : 8;   // ? visible : gone
                crossSellVisibility = showCrossSellProducts ? 0 : 8;   // ? visible : gone
                relatedVisibility = showRelatedProducts ? 0 : 8;   // ? visible : gone
                upsellVisibility = showUpsellProducts ? 0 : 8;   // ? visible : gone
                // This is inverted from the others: a null model hides the scroll container and
                // the submit button, and any model shows them.
                formVisibility = sellerModelNull ? 8 : 0;   // ? gone : visible
                // Only the exact string "static" shows the sku input and label. For example, null
                // or "dynamic" gives 8. The save branch reads twentiethLabel's visibility to
                // decide whether sku is required.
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
            // Registers the current productData under local id 0 on each pass through this block.
            // Its later notices then arrive through onFieldChange.
            ProductData2 productData = sellerModel != null ? sellerModel.productData : null;
            updateRegistration(0, productData);
            // With 0x103 set but no productData, every text stays null. The text writes below then
            // blank all bound inputs.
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
                // Turns the stored "1" or "0" back into the switch state. Any other value counts
                // as off.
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
            // For example, downloadable true sets the value to 0 and shows detailsLayout. False
            // keeps the starting 8, which hides it.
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
            // 0x123 adds the single-field bit 0x20 to the general bits, so a weight-only notice
            // refreshes just the radios and the weight input.
            if ((dirtyFlags & 0x123L) != 0) {
                hasWeight = productData != null ? productData.hasWeight() : false;
                noWeightChecked = !hasWeight;
            } else {
                hasWeight = false;
                noWeightChecked = false;
            }
            // 0x143 lets a downloadable notice, bit 0x40, update the checkbox without rewriting
            // any text field.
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

        // The adapter's setText compares against the current text before changing it, so a value
        // that just came from a watcher does not reset the cursor.
        if ((dirtyFlags & 0x103L) != 0) {
                    TextViewBindingAdapter.setText(this.firstInput, extraFieldValue);
                    TextViewBindingAdapter.setText(this.secondInput, description);
                    TextViewBindingAdapter.setText(this.thirdInput, linksTitle);
                    CompoundButtonBindingAdapter.setChecked(this.linksPurchasedSeparatelySwitch, linksPurchasedSeparately);
                    TextViewBindingAdapter.setText(this.fourthInput, metaDescription);
                    TextViewBindingAdapter.setText(this.fifthInput, metaKeyword);
                    TextViewBindingAdapter.setText(this.sixthInput, metaTitle);
                    TextViewBindingAdapter.setText(this.seventhInput, price);
                    TextViewBindingAdapter.setText(this.eighthInput, name);
                    TextViewBindingAdapter.setText(this.ninthInput, samplesTitle);
                    TextViewBindingAdapter.setText(this.tenthInput, shortDescription);
                    TextViewBindingAdapter.setText(this.eleventhInput, sku);
                    TextViewBindingAdapter.setText(this.twelfthInput, specialPrice);
                    TextViewBindingAdapter.setText(this.thirteenthInput, specialFromDate);
                    TextViewBindingAdapter.setText(this.fourteenthInput, specialToDate);
                    TextViewBindingAdapter.setText(this.fifteenthInput, quantity);
                    TextViewBindingAdapter.setText(this.sixteenthInput, weight);
        }
        // Runs when sellerModel changed or on a full rebind, and applies the values worked out in
        // the 0x102 branch.
        if ((dirtyFlags & 0x102L) != 0) {
                    this.firstInput.setVisibility(extraFieldVisibility);
                    this.firstLabel.setVisibility(extraFieldVisibility);
                    // Both the relative end slot and the absolute right slot get the same
                    // drawable. A null drawable removes the icon from both.
                    TextViewBindingAdapter.setDrawableEnd(this.thirdLabel, categoryHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.thirdLabel, categoryHelpDrawable);
                    this.fourthLabel.setVisibility(crossSellVisibility);
                    TextViewBindingAdapter.setDrawableEnd(this.fifthLabel, descriptionHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.fifthLabel, descriptionHelpDrawable);
                    this.extraFieldNoteTv.setVisibility(extraFieldVisibility);
                    TextViewBindingAdapter.setDrawableEnd(this.imagesTv, imagesHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.imagesTv, imagesHelpDrawable);
                    TextViewBindingAdapter.setDrawableEnd(this.tenthLabel, priceHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.tenthLabel, priceHelpDrawable);
                    TextViewBindingAdapter.setDrawableEnd(this.fifteenthLabel, nameHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.fifteenthLabel, nameHelpDrawable);
                    this.seventeenthLabel.setVisibility(relatedVisibility);
                    // The submit button and the scroll container share formVisibility, so both
                    // appear only once a model is bound.
                    this.submitButton.setVisibility(formVisibility);
                    this.scrollContainer.setVisibility(formVisibility);
                    TextViewBindingAdapter.setDrawableEnd(this.nineteenthLabel, shortDescriptionHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.nineteenthLabel, shortDescriptionHelpDrawable);
                    // The sku input and its label are shown or hidden as a pair from
                    // skuVisibility.
                    this.eleventhInput.setVisibility(skuVisibility);
                    TextViewBindingAdapter.setDrawableEnd(this.twentiethLabel, skuHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.twentiethLabel, skuHelpDrawable);
                    this.twentiethLabel.setVisibility(skuVisibility);
                    TextViewBindingAdapter.setDrawableEnd(this.twentyFirstLabel, specialFromDateHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.twentyFirstLabel, specialFromDateHelpDrawable);
                    TextViewBindingAdapter.setDrawableEnd(this.twentySecondLabel, specialToDateHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.twentySecondLabel, specialToDateHelpDrawable);
                    TextViewBindingAdapter.setDrawableEnd(this.twentyThirdLabel, specialPriceHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.twentyThirdLabel, specialPriceHelpDrawable);
                    TextViewBindingAdapter.setDrawableEnd(this.twentyFourthLabel, stockAvailabilityHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.twentyFourthLabel, stockAvailabilityHelpDrawable);
                    TextViewBindingAdapter.setDrawableEnd(this.twentyFifthLabel, quantityHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.twentyFifthLabel, quantityHelpDrawable);
                    TextViewBindingAdapter.setDrawableEnd(this.twentySixthLabel, taxClassHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.twentySixthLabel, taxClassHelpDrawable);
                    this.twentySeventhLabel.setVisibility(upsellVisibility);
                    TextViewBindingAdapter.setDrawableEnd(this.finalLabel, weightHelpDrawable);
                    TextViewBindingAdapter.setDrawableRight(this.finalLabel, weightHelpDrawable);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                    // the side arrow goes to the left for Arabic and to the right otherwise
                    TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, extraFieldAttrChanged);
                    // Watchers and click listeners are attached only here, under the full-rebind
                    // bit. Ordinary field changes never attach them again.
                    this.thirdLabel.setOnClickListener(categoryHelpListener);
                    TextViewBindingAdapter.setDrawableLeft(this.fourthLabel,
                            SessionHelper.getLanguage(getRoot().getContext()).equals("ar")
                            ? getDrawableFromResource(this.fourthLabel, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
                    TextViewBindingAdapter.setDrawableRight(this.fourthLabel,
                            SessionHelper.getLanguage(getRoot().getContext()).equals("ar") ? null
                            : getDrawableFromResource(this.fourthLabel, R.drawable.ic_vector_side_arrow_wrapper));
                    this.fourthLabel.setOnClickListener(crossSellProductsListener);
                    TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, descriptionAttrChanged);
                    this.fifthLabel.setOnClickListener(descriptionHelpListener);
                    TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, linksTitleAttrChanged);
                    this.imagesTv.setOnClickListener(imagesHelpListener);
                    // Passing null as the first listener means only the inverse listener hears
                    // check changes, which copy the box into the model.
                    CompoundButtonBindingAdapter.setListeners(this.downloadableCb, null, downloadableAttrChanged);
                    this.addLinkBtn.setOnClickListener(addLinkListener);
                    CompoundButtonBindingAdapter.setListeners(this.linksPurchasedSeparatelySwitch, null, linksPurchasedSeparatelyAttrChanged);
                    this.addSampleBtn.setOnClickListener(addSampleListener);
                    TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, metaDescAttrChanged);
                    TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, metaKeywordAttrChanged);
                    TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, null, null, metaTitleAttrChanged);
                    TextViewBindingAdapter.setTextWatcher(this.seventhInput, null, null, null, priceAttrChanged);
                    this.tenthLabel.setOnClickListener(priceHelpListener);
                    this.firstIcon.setOnClickListener(selectImage1Listener);
                    this.secondIcon.setOnClickListener(removeImage1Listener);
                    this.thirdIcon.setOnClickListener(selectImage2Listener);
                    this.fourthIcon.setOnClickListener(removeImage2Listener);
                    this.fifthIcon.setOnClickListener(selectImage3Listener);
                    this.sixthIcon.setOnClickListener(removeImage3Listener);
                    this.seventhIcon.setOnClickListener(selectImage4Listener);
                    this.eighthIcon.setOnClickListener(removeImage4Listener);
                    TextViewBindingAdapter.setTextWatcher(this.eighthInput, null, null, null, nameAttrChanged);
                    this.fifteenthLabel.setOnClickListener(nameHelpListener);
                    // Each radio gets its own inverse listener. Both write the same hasWeight
                    // property, from opposite sides.
                    CompoundButtonBindingAdapter.setListeners(this.firstRadio, null, noWeightAttrChanged);
                    CompoundButtonBindingAdapter.setListeners(this.secondRadio, null, hasWeightAttrChanged);
                    TextViewBindingAdapter.setDrawableLeft(this.seventeenthLabel,
                            SessionHelper.getLanguage(getRoot().getContext()).equals("ar")
                            ? getDrawableFromResource(this.seventeenthLabel, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
                    TextViewBindingAdapter.setDrawableRight(this.seventeenthLabel,
                            SessionHelper.getLanguage(getRoot().getContext()).equals("ar") ? null
                            : getDrawableFromResource(this.seventeenthLabel, R.drawable.ic_vector_side_arrow_wrapper));
                    this.seventeenthLabel.setOnClickListener(relatedProductsListener);
                    TextViewBindingAdapter.setTextWatcher(this.ninthInput, null, null, null, samplesTitleAttrChanged);
                    this.submitButton.setOnClickListener(saveProductListener);
                    TextViewBindingAdapter.setTextWatcher(this.tenthInput, null, null, null, shortDescriptionAttrChanged);
                    this.nineteenthLabel.setOnClickListener(shortDescriptionHelpListener);
                    TextViewBindingAdapter.setTextWatcher(this.eleventhInput, null, null, null, skuAttrChanged);
                    this.twentiethLabel.setOnClickListener(skuHelpListener);
                    TextViewBindingAdapter.setTextWatcher(this.twelfthInput, null, null, null, specialPriceAttrChanged);
                    // A tap hands this view to showDatePicker through id 9, and the watcher added
                    // next stores whatever text the field holds afterwards.
                    this.thirteenthInput.setOnClickListener(specialFromDatePickListener);
                    TextViewBindingAdapter.setTextWatcher(this.thirteenthInput, null, null, null, specialFromDateAttrChanged);
                    this.twentyFirstLabel.setOnClickListener(specialFromDateHelpListener);
                    this.fourteenthInput.setOnClickListener(specialToDatePickListener);
                    TextViewBindingAdapter.setTextWatcher(this.fourteenthInput, null, null, null, specialToDateAttrChanged);
                    this.twentySecondLabel.setOnClickListener(specialToDateHelpListener);
                    this.twentyThirdLabel.setOnClickListener(specialPriceHelpListener);
                    this.twentyFourthLabel.setOnClickListener(stockAvailabilityHelpListener);
                    TextViewBindingAdapter.setTextWatcher(this.fifteenthInput, null, null, null, quantityAttrChanged);
                    this.twentyFifthLabel.setOnClickListener(quantityHelpListener);
                    this.twentySixthLabel.setOnClickListener(taxClassHelpListener);
                    TextViewBindingAdapter.setDrawableLeft(this.twentySeventhLabel,
                            SessionHelper.getLanguage(getRoot().getContext()).equals("ar")
                            ? getDrawableFromResource(this.twentySeventhLabel, R.drawable.ic_vector_side_arrow_arabic_wrapper) : null);
                    // Gives the same result as the other labels: the arrow on the right unless the
                    // language is "ar", where the empty drawable is used.
                    TextViewBindingAdapter.setDrawableRight(this.twentySeventhLabel,
                            !SessionHelper.getLanguage(getRoot().getContext()).equals("ar")
                            ? getDrawableFromResource(this.twentySeventhLabel, R.drawable.ic_vector_side_arrow_wrapper) : emptyDrawable);
                    this.twentySeventhLabel.setOnClickListener(upsellProductsListener);
                    TextViewBindingAdapter.setTextWatcher(this.sixteenthInput, null, null, null, weightAttrChanged);
                    this.finalLabel.setOnClickListener(weightHelpListener);
        }
        // 0x183 includes 0x80, so a notice for field 145 alone refreshes this layout's visibility.
        if ((dirtyFlags & 0x183L) != 0) {
                    this.detailsLayout.setVisibility(downloadableVisibility);
        }
        // All four markers are written together, so moving indexValue from one slot to another
        // hides the old one in the same pass.
        if ((dirtyFlags & 0x104L) != 0) {
                    this.baseImage1Iv.setVisibility(baseImage1Visibility);
                    this.baseImage2Iv.setVisibility(baseImage2Visibility);
                    this.baseImage3Iv.setVisibility(baseImage3Visibility);
                    this.baseImage4Iv.setVisibility(baseImage4Visibility);
        }
        if ((dirtyFlags & 0x143L) != 0) {
                    // Applies the checkbox state read from productData.downloadable, or false when
                    // there is no productData.
                    CompoundButtonBindingAdapter.setChecked(this.downloadableCb, downloadableChecked);
        }
        // The progress bar and the submit button change together from the single enabledFlag
        // value.
        if ((dirtyFlags & 0x110L) != 0) {
                    this.progressBar.setVisibility(progressVisibility);
                    this.submitButton.setEnabled(saveEnabled);
        }
        // The two radios get opposite states, and sixteenthInput takes text only while the product
        // has a weight.
        if ((dirtyFlags & 0x123L) != 0) {
                    CompoundButtonBindingAdapter.setChecked(this.firstRadio, noWeightChecked);
                    CompoundButtonBindingAdapter.setChecked(this.secondRadio, hasWeight);
                    this.sixteenthInput.setEnabled(hasWeight);
        }
    }

    /**
     * The hint ids need both the presenter and the model, and pass showHint and the matching hint
     * text to showUploadFragment. When either is null the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Comes from thirdLabel through categoryHelpListener and shows the model's category
            // hint.
            case 1: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.categoryHint);
                }
                break;
            }
            // Comes from the name label, fifteenthLabel, through nameHelpListener.
            case 2: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.productHint);
                }
                break;
            }
            case 3: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.descriptionHint);
                }
                break;
            }
            case 4: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.shortDescriptionHint);
                }
                break;
            }
            case 5: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.skuHint);
                }
                break;
            }
            case 6: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.priceHint);
                }
                break;
            }
            // Ids 7, 8 and 10 come from the special price, from-date and to-date labels, and each
            // shows its own hint string.
            case 7: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.specialPriceHint);
                }
                break;
            }
            case 8: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.specialStartDateHint);
                }
                break;
            }
            // A date picker needs only the presenter. It gets the tapped view, here
            // thirteenthInput.
            case 9: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.showDatePicker(callbackArg_0);
                }
                break;
            }
            case 10: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.specialEndDateHint);
                }
                break;
            }
            case 11: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.showDatePicker(callbackArg_0);
                }
                break;
            }
            // Ids 12 and 13 come from the quantity and stock availability labels and show two
            // different inventory hints.
            case 12: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.inventoryHint);
                }
                break;
            }
            case 13: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.inventoryAvailabilityHint);
                }
                break;
            }
            case 14: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.taxHint);
                }
                break;
            }
            case 15: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.weightHint);
                }
                break;
            }
            case 16: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    productViewModel.showUploadFragment(sellerModel.showHint, sellerModel.imageHint);
                }
                break;
            }
            // Image slots are zero-based here, so the first image's select icon, firstIcon, passes
            // 0.
            case 17: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.pickImage(0);
                }
                break;
            }
            // The second icon of each image pair opens showImageDetail for the same zero-based
            // slot as its select icon.
            case 18: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.showImageDetail(0);
                }
                break;
            }
            case 19: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.pickImage(1);
                }
                break;
            }
            case 20: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.showImageDetail(1);
                }
                break;
            }
            case 21: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.pickImage(2);
                }
                break;
            }
            case 22: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.showImageDetail(2);
                }
                break;
            }
            case 23: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.pickImage(3);
                }
                break;
            }
            case 24: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.showImageDetail(3);
                }
                break;
            }
            // The list is created on first use, so the first tap works for a product that has no
            // links yet. Each tap appends one blank link to the activity's product.
            case 25: {
                // add an empty downloadable link row
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    // Works on the product held by the presenter's activity, not on
                    // sellerModel.productData, and so assumes that chain of objects is set.
                    if (productViewModel.activity.product.productData.downloadableLinks == null) {
                        productViewModel.activity.product.productData.setDownloadableLinks(new ArrayList<DownloadableLink>());
                    }
                    productViewModel.activity.product.productData.downloadableLinks.add(new DownloadableLink());
                    // Redraws every row of the activity's secondList, so the new blank link
                    // appears at the end of the list.
                    productViewModel.activity.binding.secondList.getAdapter().notifyDataSetChanged();
                }
                break;
            }
            // The list is created on first use, and each tap appends one blank sample to the
            // activity's product.
            case 26: {
                // add an empty downloadable sample row
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    if (productViewModel.activity.product.productData.downloadableSamples == null) {
                        productViewModel.activity.product.productData.setDownloadableSamples(new ArrayList<DownloadableSample>());
                    }
                    productViewModel.activity.product.productData.downloadableSamples.add(new DownloadableSample());
                    // Redraws the activity's thirdList after the blank sample is appended.
                    productViewModel.activity.binding.thirdList.getAdapter().notifyDataSetChanged();
                }
                break;
            }
            // Ids 27 to 29 open the product list with the type string "related", "upsell" or
            // "crosssell", from the related, upsell and cross-sell labels.
            case 27: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.showProductFragment("related");
                }
                break;
            }
            case 28: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.showProductFragment("upsell");
                }
                break;
            }
            case 29: {
                SellerProductImagePresenter productViewModel = this.productViewModel;
                if (productViewModel != null) {
                    productViewModel.showProductFragment("crosssell");
                }
                break;
            }
            case 30: {
                // validate the form, collect the checked categories and save the product
                SellerProductImagePresenter productViewModel = this.productViewModel;
                ProductFormData sellerModel = SellerAddProductBindingImpl.this.sellerModel;
                if ((productViewModel != null) && (sellerModel != null)) {
                    // Reads the product from sellerModel but the views from the presenter's
                    // activity, so both must describe the same product form.
                    ProductData2 productData = sellerModel.productData;
                    SellerAddProductActivity activity = productViewModel.activity;
                    boolean isFormValid;
                    // Download rows are checked only when the product is downloadable and both
                    // lists exist. For example, a downloadable product with links but a null
                    // sample list skips both loops.
                    if (productData.downloadable && productData.downloadableLinks != null && productData.downloadableSamples != null) {
                        isFormValid = true;
                        // Every sample with a null or blank title is flagged, not just the first.
                        // Its property notice redraws that row with the title error.
                        for (int position = 0; position < productData.downloadableSamples.size(); position++) {
                            if (productData.downloadableSamples.get(position).title == null
                                    || productData.downloadableSamples.get(position).title.trim().isEmpty()) {
                                DownloadableSample sample = productData.downloadableSamples.get(position);
                                sample.showTitleError = true;
                                sample.notifyPropertyChanged(127);
                                productData.downloadableSamples.get(position).setValidated(true);
                                isFormValid = false;
                            }
                        }
                        // Links follow the same rule, and each bad link is marked as validated so
                        // its row can show the error.
                        for (int position = 0; position < productData.downloadableLinks.size(); position++) {
                            if (productData.downloadableLinks.get(position).title == null
                                    || productData.downloadableLinks.get(position).title.trim().isEmpty()) {
                                DownloadableLink link = productData.downloadableLinks.get(position);
                                link.showTitleError = true;
                                link.notifyPropertyChanged(127);
                                productData.downloadableLinks.get(position).setValidated(true);
                                isFormValid = false;
                            }
                        }
                    } else {
                        // Products that are not downloadable, or that lack either list, start
                        // valid and rely only on the checks below.
                        isFormValid = true;
                    }
                    // A weight is required only when productHasWeight is exactly 1. The weight
                    // must be non-blank and parse to a value above zero. For example, "1.5" passes
                    // while "0" and "-2" fail. parseDouble runs only after the null and blank
                    // tests, and text that is not a number is flagged like a missing weight.
                    if (productData.productHasWeight == 1 && (productData.weight == null
                            || productData.weight.trim().isEmpty() || isNonPositiveWeight(productData.weight))) {
                        // A failing field turns its label red, shakes it and asks its input for
                        // focus. The other checks still run, so every error shows at once.
                        activity.binding.finalLabel.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.finalLabel);
                        activity.binding.sixteenthInput.requestFocus();
                        isFormValid = false;
                    } else {
                        activity.binding.finalLabel.setTextColor(activity.getResources().getColor(android.R.color.black));
                    }
                    // Visibility is required. When it is blank, besides the red label, the fifth
                    // spinner gets a "please select" error message.
                    if (productData.visibility != null && !productData.visibility.trim().isEmpty()) {
                        activity.binding.twentyEighthLabel.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        activity.binding.twentyEighthLabel.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.twentyEighthLabel);
                        Utils.setSpinnerError(activity.binding.fifthSpinner,
                                activity.getResources().getString(R.string._please_select_));
                        isFormValid = false;
                    }
                    // Quantity only has to be non-blank; text such as "abc" passes this check.
                    if (productData.quantity != null && !productData.quantity.trim().isEmpty()) {
                        activity.binding.twentyFifthLabel.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        activity.binding.twentyFifthLabel.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.twentyFifthLabel);
                        activity.binding.fifteenthInput.requestFocus();
                        isFormValid = false;
                    }
                    // Price only has to be non-blank, with no numeric check here.
                    if (productData.price != null && !productData.price.trim().isEmpty()) {
                        activity.binding.tenthLabel.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        activity.binding.tenthLabel.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.tenthLabel);
                        activity.binding.seventhInput.requestFocus();
                        isFormValid = false;
                    }
                    // A visibility of 0 is View.VISIBLE, so sku is required only when
                    // executeBindings showed its label for a "static" skuType.
                    if (activity.binding.twentiethLabel.getVisibility() == 0
                            && (productData.sku == null || productData.sku.trim().isEmpty())) {
                        activity.binding.twentiethLabel.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.twentiethLabel);
                        activity.binding.eleventhInput.requestFocus();
                        isFormValid = false;
                    } else {
                        activity.binding.twentiethLabel.setTextColor(activity.getResources().getColor(android.R.color.black));
                    }
                    // A blank description turns fifthLabel red and moves focus to secondInput.
                    if (productData.description != null && !productData.description.trim().isEmpty()) {
                        activity.binding.fifthLabel.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        activity.binding.fifthLabel.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.fifthLabel);
                        activity.binding.secondInput.requestFocus();
                        isFormValid = false;
                    }
                    // The checks run from weight to name, and each failure calls requestFocus. The
                    // last one wins, so a blank name takes focus even when weight also failed.
                    if (productData.name != null && !productData.name.trim().isEmpty()) {
                        activity.binding.fifteenthLabel.setTextColor(activity.getResources().getColor(android.R.color.black));
                    } else {
                        activity.binding.fifteenthLabel.setTextColor(activity.getResources().getColor(R.color.red_600));
                        Utils.showShakeError(activity, activity.binding.fifteenthLabel);
                        activity.binding.eighthInput.requestFocus();
                        isFormValid = false;
                    }
                    // Only top-level categories and their direct children are collected; deeper
                    // levels are not walked. A checked child is added whether or not its parent is
                    // checked. For example, parent 3 (checked) with child 7 (checked) gives ["3",
                    // "7"], and an unchecked parent with child 7 checked gives ["7"]. Both
                    // activity.categories and every category's children list must be non-null.
                    ArrayList<String> categoryIds = new ArrayList<>();
                    // A node is included when its expanded flag is set, and the value added is its
                    // depth converted to a string.
                    for (int position = 0; position < activity.categories.size(); position++) {
                        TreeNode category = activity.categories.get(position);
                        if (category.expanded) {
                            categoryIds.add(String.valueOf(category.depth));
                        }
                        if (category.children.size() != 0) {
                            for (int childPosition = 0; childPosition < category.children.size(); childPosition++) {
                                if (category.children.get(childPosition).expanded) {
                                    categoryIds.add(String.valueOf(category.children.get(childPosition).depth));
                                }
                            }
                        }
                    }
                    // The list is stored on productData even when the form is invalid, so it
                    // reflects the latest tap.
                    productData.categoryIds = categoryIds;
                    // The progress dialog is shown before the request, and the result goes to the
                    // presenter's saveProductCallback. The request carries the activity's productId and
                    // the product type from the activity's product.
                    if (isFormValid) {
                        AlertHelper.showProgress(productViewModel.activity);
                        MpApiConnection.saveProduct(productViewModel.activity, productViewModel.activity.productId,
                                productData, productViewModel.activity.product.getProductType(),
                                productViewModel.saveProductCallback);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * parseDouble trims spaces, so " 2 " gives false. "0.0" gives true. Text that is not a number,
     * such as "abc", throws NumberFormatException and is treated as an invalid weight.
     */
    private static boolean isNonPositiveWeight(String value) {
        try {
            return Double.parseDouble(value) <= 0.0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Matches the id against the four BR ids and casts the value to that setter's type. An unknown
     * id returns false and changes nothing.
     */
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
