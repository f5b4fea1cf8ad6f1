/*
 * Declares the navigation header views (banner and profile images, their edit icons, and the name
 * and email texts) plus the NavDrawerEndData variable, whose setter a subclass implements.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvilia.mobikul.model.customer.NavDrawerEndData;

import de.hdodenhof.circleimageview.CircleImageView;

abstract public class NavHeaderBinding extends ViewDataBinding {

    public final ImageView editBannerImage;

    public final ImageView editProfilePic;

    public final ImageView navHeaderBannerImage;

    public final TextView customerEmailView;

    public final CircleImageView navHeaderProfileImage;

    public final TextView customerNameView;

    /**
     * The field is named navDrawerEndData but is set through setData, and the subclass notifies
     * BR.data for it.
     */
    protected NavDrawerEndData navDrawerEndData;

    protected NavHeaderBinding(android.databinding.DataBindingComponent dataBindingComponent, View root_, ImageView editBannerImage, ImageView editProfilePic, ImageView navHeaderBannerImage, TextView customerEmailView, CircleImageView navHeaderProfileImage, TextView customerNameView) {
        // Zero observable fields, so changes inside the data object are not tracked, and a new
        // setData call is needed to refresh the texts.
        super(dataBindingComponent, root_, 0);
        this.editBannerImage = editBannerImage;
        this.editProfilePic = editProfilePic;
        this.navHeaderBannerImage = navHeaderBannerImage;
        this.customerEmailView = customerEmailView;
        this.navHeaderProfileImage = navHeaderProfileImage;
        this.customerNameView = customerNameView;
    }

    public abstract void setData(NavDrawerEndData data);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are bound here, so every id yields false.
        boolean variableSet = false;
        return variableSet;
    }
}
