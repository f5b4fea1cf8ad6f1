/*
 * Shows one product-option swatch as a colour, an image or a text label and marks it selected or
 * disabled. A click updates the selection across the handler's swatches. Setters and the swatch's
 * own property changes set dirty bits; executeBindings reads and clears them under the lock and
 * recomputes only the affected view properties. A click makes the clicked swatch the only selected
 * one in handler.swatches, then takes one of two paths. With handler.adapter present it rebuilds
 * the chosen attribute values, finds the matching variant and updates image and price; otherwise
 * it refreshes the configurable list, the next attribute and the price through handler.binding.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.SwatchAdapter2;
import com.lorvilia.mobikul.click.ClickListener;
import com.lorvilia.mobikul.handler.SwatchHandler;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.SwatchData;
import com.lorvilia.mobikul.model.product.AttributeOption;
import com.lorvilia.mobikul.model.product.OptionAttributes;
import com.lorvilia.mobikul.model.product.OptionPrice;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SwatchItemBindingImpl extends SwatchItemBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings finds all five views by their binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback2;
    private final RelativeLayout swatchContainer;
    private final ImageView swatchImage;
    private final ImageView selectedIcon;
    private final TextView swatchLabel;
    /**
     * Every bit set at first; the constructor's invalidateAll replaces this with 16, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = null;
        sViewsWithIds = sparseIntArray;
    }

    public SwatchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views in the slot order the private constructor casts: container, root, image,
        // label and selected icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SwatchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        // Slot 1, not slot 0, becomes the public root field; slot 0 is kept privately as
        // swatchContainer.
        super(bindingComponent, root, (RelativeLayout) object[1]);
        this.root.setTag(null);
        this.swatchContainer = (RelativeLayout) object[0];
        this.swatchContainer.setTag(null);
        this.swatchImage = (ImageView) object[2];
        this.swatchImage.setTag(null);
        this.swatchLabel = (TextView) object[3];
        this.swatchLabel.setTag(null);
        this.selectedIcon = (ImageView) object[4];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        // Created once; executeBindings attaches it together with the clickable flag derived from
        // isEnabled.
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setHandler(SwatchHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 2 drives no view; the handler is read only inside onItemClick.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void setSwatch(SwatchData swatch) {
        // The swatch is registered in observed slot 0, so its property changes reach onFieldChange(0, object, fieldId)
        // and then onFieldChange.
        updateRegistration(0, swatch);
        this.swatch = swatch;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Maps a swatch property change to a dirty bit: BR.address to bit 1, so every derived view
     * property is recomputed, BR.selected to 4 and BR.enabled to 8. Any other id returns false and
     * marks nothing.
     */
    private boolean onFieldChange(int fieldId) {
        if (fieldId == BR.address) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.selected) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != BR.enabled) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the swatch, is ever registered, so other slots report no change.
        switch (localFieldId) {
            case 0:
                return onFieldChange(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Dirty flag bits: 1 swatch, 2 handler, 4 selected, 8 enabled, 16 full rebind.
        SwatchData swatch = this.swatch;
        boolean isEnabled;
        int selectedIconVisibility;
        Drawable rootBackground;
        int labelTextColor;
        int labelVisibility;
        String value;
        int imageVisibility;
        // Mask 29 covers every input that feeds a view (swatch 1, selected 4, enabled 8, full 16);
        // when none is set the defaults below are computed but no view is touched.
        if ((29 & dirtyFlags) != 0) {
            // Mask 25 is the enabled path. Example: enabled true hides selectedIcon (8) and keeps
            // the root clickable; enabled false shows it (0) and the root stops taking clicks. A
            // null swatch counts as not enabled.
            if ((dirtyFlags & 25) != 0) {
                if (swatch != null) {
                    isEnabled = swatch.isEnabled();
                } else {
                    isEnabled = false;
                }
                if ((dirtyFlags & 25) != 0) {
                    if (isEnabled) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (isEnabled) {
                    selectedIconVisibility = 8;
                } else {
                    selectedIconVisibility = 0;
                }
            } else {
                isEnabled = false;
                selectedIconVisibility = 0;
            }
            // Mask 21 is the selected path: selected gives a black-bordered background and black
            // label text, otherwise a grey border and grey_500 text; a null swatch counts as
            // unselected.
            if ((dirtyFlags & 21) != 0) {
                boolean isSelected;
                if (swatch != null) {
                    isSelected = swatch.isSelected();
                } else {
                    isSelected = false;
                }
                if ((dirtyFlags & 21) != 0) {
                    if (isSelected) {
                        dirtyFlags |= 1024;
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 512;
                        dirtyFlags |= 2048;
                    }
                }
                rootBackground = isSelected ? getDrawableFromResource(this.root, R.drawable.shape_rectangular_white_bg_black_border_1_dp)
                        : getDrawableFromResource(this.root, R.drawable.shape_rectangular_white_bg_gray_border_1dp);
                labelTextColor = isSelected ? getColorFromResource(this.swatchLabel, android.R.color.black) : getColorFromResource(this.swatchLabel, R.color.grey_500);
            } else {
                rootBackground = null;
                labelTextColor = 0;
            }
            // Mask 17 is the swatch path. Type "0" shows the label and hides the image, any other
            // type including null does the reverse. Example: type "1" with value "#FF0000" shows
            // the image with a red background and hides the label.
            if ((dirtyFlags & 17) != 0) {
                String type;
                if (swatch != null) {
                    value = swatch.getValue();
                    type = swatch.getType();
                } else {
                    type = null;
                    value = null;
                }
                boolean isTextType;
                if (type != null) {
                    isTextType = type.equals("0");
                } else {
                    isTextType = false;
                }
                if ((dirtyFlags & 17) != 0) {
                    if (isTextType) {
                        dirtyFlags |= 256;
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 128;
                        dirtyFlags |= 8192;
                    }
                }
                labelVisibility = isTextType ? 0 : 8;
                imageVisibility = !isTextType ? 0 : 8;
            } else {
                imageVisibility = 0;
                labelVisibility = 0;
                value = null;
            }
        } else {
            imageVisibility = 0;
            labelVisibility = 0;
            isEnabled = false;
            value = null;
            rootBackground = null;
            labelTextColor = 0;
            selectedIconVisibility = 0;
        }
        if ((21 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.root, rootBackground);
            this.swatchLabel.setTextColor(labelTextColor);
        }
        if ((25 & dirtyFlags) != 0) {
            // setOnClick sets the listener and the clickable flag together, so a disabled swatch
            // keeps its listener but ignores taps.
            ViewBindingAdapter.setOnClick(this.root, this.mCallback2, isEnabled);
            this.selectedIcon.setVisibility(selectedIconVisibility);
        }
        if ((dirtyFlags & 17) != 0) {
            this.swatchImage.setVisibility(imageVisibility);
            ImageView view = this.swatchImage;
            // Type "1" is a colour value, type "2" an image URL.
            if (swatch.getType().equals("1")) {
                view.setBackgroundColor(Color.parseColor(swatch.getValue()));
            } else if (swatch.getType().equals("2")) {
                ImageLoader.loadImage(view, swatch.getValue(), null, null);
            }
            // The label text is set to the value even when the label is hidden.
            TextViewBindingAdapter.setText(this.swatchLabel, value);
            this.swatchLabel.setVisibility(labelVisibility);
        }
    }

    @Override
    public final void onItemClick(int port_no, View view) {
        boolean flag = false;
        SwatchHandler handler = this.handler;
        SwatchData swatch = this.swatch;
        // Both the handler and the swatch are needed; otherwise the click is ignored.
        if ((handler != null ? true : false) && (swatch != null)) {
            int position = swatch.getPosition();
            // Radio-style selection: only the swatch at the clicked position stays selected, and a
            // position outside the list clears all.
            for (int i = 0; i < handler.swatches.size(); i++) {
                if (i == position) {
                    handler.swatches.get(i).setSelected(true);
                } else {
                    handler.swatches.get(i).setSelected(false);
                }
            }
            // Adapter path: the list tagged with attributeId is redrawn first, then attributeIds
            // and selectedOptionIds are rebuilt from scratch on every click.
            if (handler.adapter != null) {
                ((RecyclerView) handler.adapter.binding.optionsContainer.findViewWithTag(handler.attributeId)).getAdapter().notifyDataSetChanged();
                handler.adapter.attributeIds = new ArrayList<>();
                handler.adapter.selectedOptionIds = new ArrayList<>();
                ArrayList selectedOptionValue = new ArrayList<>();
                // selectedOptionValue[k] pairs with attributeIds[k]. Visual and text attributes
                // read the swatch list tagged k, defaulting to the first swatch's id, and only an
                // actually selected id goes into selectedOptionIds; other attributes take their
                // first option's id.
                for (int k = 0; k < handler.adapter.productData.getConfigurableData().getAttributes().size(); k++) {
                    handler.adapter.attributeIds.add(((OptionAttributes) handler.adapter.productData.getConfigurableData().getAttributes().get(k)).getId());
                    if (((OptionAttributes) handler.adapter.productData.getConfigurableData().getAttributes().get(k)).getSwatchType().equals("visual") || ((OptionAttributes) handler.adapter.productData.getConfigurableData().getAttributes().get(k)).getSwatchType().equals("text")) {
                        ArrayList<SwatchData> swatches = ((SwatchAdapter2) ((RecyclerView) handler.adapter.binding.optionsContainer.findViewWithTag(k)).getAdapter()).swatches;
                        String attrValue = swatches.get(0).getId();
                        for (int l = 0; l < swatches.size(); l++) {
                            if (swatches.get(l).isSelected()) {
                                attrValue = swatches.get(l).getId();
                                handler.adapter.selectedOptionIds.add(attrValue);
                                break;
                            }
                        }
                        selectedOptionValue.add(attrValue);
                    } else {
                        selectedOptionValue.add(((AttributeOption) ((OptionAttributes) handler.adapter.productData.getConfigurableData().getAttributes().get(k)).getOptions().get(0)).getId());
                    }
                }
                try {
                    // Find the product variant whose attribute values match the current selection.
                    JSONArray index = new JSONArray(handler.adapter.productData.getConfigurableData().getIndex());
                    // Reset so that when no row matches, position stays 0 and the image and price
                    // update below is skipped.
                    handler.position = 0;
                    // Row r of the index is an object from attribute id to option id and pairs
                    // with getOptionPrices().get(r); every attribute must match, and a later
                    // matching row overrides an earlier one. Example: ids ["93","142"], chosen
                    // ["49","167"], row 2 {"93":"49","142":"167"} sets position to option price
                    // 2's product. A missing key throws and ends the whole search.
                    for (int row = 0; row < index.length(); row++) {
                        for (int attributeIndex = 0; attributeIndex < handler.adapter.attributeIds.size(); attributeIndex++) {
                            flag = index.getJSONObject(row).getString(handler.adapter.attributeIds.get(attributeIndex)).equals(selectedOptionValue.get(attributeIndex));
                            if (!flag) {
                                break;
                            }
                        }
                        if (flag) {
                            handler.position = ((OptionPrice) handler.adapter.productData.getConfigurableData().getOptionPrices().get(row)).getProduct();
                            handler.price = ((OptionPrice) handler.adapter.productData.getConfigurableData().getOptionPrices().get(row)).getFinalPrice().getAmount();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Image and price change only for a selected handler with a matched variant.
                if (handler.selected) {
                    if (handler.position != 0) {
                        // Example of the price text: pattern "$%s", precision 2 and price 12.5
                        // give "$12.50"; Locale.US keeps the decimal point a dot.
                        try {
                            // Images are keyed by product id as a string, and the first entry's
                            // "img" is loaded; a missing key throws here, so the price text is not
                            // updated either.
                            JSONArray imgarr = new JSONObject(handler.adapter.productData.getConfigurableData().getImages()).getJSONArray(String.valueOf(handler.position));
                            if (imgarr != null) {
                                ImageLoader.loadImage(handler.adapter.binding.productImage, imgarr.getJSONObject(0).getString("img"), null, null);
                            }
                            // The variant's price goes where the quick view shows the final price.
                            (handler.adapter.productData.hasSpecialPrice() ? handler.adapter.binding.shortDescriptionText : handler.adapter.binding.reviewCountText)
                                    .setText(SessionHelper.getPricePattern(handler.adapter.getContext()).replaceAll("%s", String.format(Locale.US, "%." + SessionHelper.getPricePrecision(handler.adapter.getContext()) + "f", handler.price)));
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } else {
                ((RecyclerView) handler.binding.binding.ratingLayout.findViewWithTag(new StringBuilder("config").append(handler.attributeId).toString()).findViewById(R.id.configurable_item_rv)).getAdapter().notifyDataSetChanged();
                // Other path: after the configurable list is redrawn, the following attribute is
                // refreshed when one exists. Example: with two attributes, attributeId 0 refreshes
                // attribute 1, and attributeId 1 refreshes nothing.
                if (handler.attributeId + 1 < handler.binding.product.getConfigurableData().getAttributes().size()) {
                    handler.binding.refreshAttribute(handler.attributeId + 1);
                }
                // The price is recomputed only when the handler is marked selected.
                if (handler.selected) {
                    handler.binding.updatePrice();
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding does not own, so the caller knows the variable was
        // not applied.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((SwatchHandler) variable);
        } else if (com.lorvilia.mobikul.BR.swatch == variableId) {
            setSwatch((SwatchData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
