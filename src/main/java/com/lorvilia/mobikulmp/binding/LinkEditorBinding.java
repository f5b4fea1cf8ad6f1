/*
 * Declares the binding type for a link-editor row. It holds the row's section layouts and two
 * radio buttons for callers, plus three bound variables: position, linkGroup and linkState. A
 * concrete subclass must supply the setters for those variables.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lorvilia.mobikulmp.model2.DownloadableSample;
import com.lorvilia.mobikulmp.seller.ProductGalleryImagePicker;

public abstract class LinkEditorBinding extends ViewDataBinding {

    public final LinearLayout fileSection;
    public final LinearLayout toggleSection;
    public final LinearLayout fileOption;
    public final RadioButton urlOption;
    public final RadioButton linkOption;

    protected Integer position;
    protected DownloadableSample linkGroup;
    protected ProductGalleryImagePicker linkState;

    /**
     * Passes 2 to ViewDataBinding as the number of observable slots reserved for
     * updateRegistration. radioOne and radioTwo are kept as urlOption and linkOption, in that
     * order.
     */
    protected LinkEditorBinding(DataBindingComponent bindingComponent, View root, LinearLayout fileSection,
                                LinearLayout toggleSection, LinearLayout fileOption, RadioButton radioOne, RadioButton radioTwo) {
        super(bindingComponent, root, 2);
        this.fileSection = fileSection;
        this.toggleSection = toggleSection;
        this.fileOption = fileOption;
        this.urlOption = radioOne;
        this.linkOption = radioTwo;
    }

    /**
     * Each subclass decides how storing one of these variables affects the views.
     */
    public abstract void setLinkState(ProductGalleryImagePicker linkState);
    public abstract void setLinkGroup(DownloadableSample linkGroup);
    public abstract void setPosition(Integer position);
}
