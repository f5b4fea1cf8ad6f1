/*
 * Declares the views of a landing screen binding: three shimmer placeholders, three images, a
 * title, a subtitle, a header row and a list. It also holds the LandingPageResponse model and
 * BecomeSellerHandler2 that subclasses set through the abstract setters. The views arrive through
 * the constructor and stay fixed for the binding's lifetime.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvilia.mobikulmp.seller.BecomeSellerHandler2;
import com.lorvilia.mobikulmp.model.landing.LandingPageResponse;

public abstract class ShimmerListBinding extends ViewDataBinding
{
    public final RecyclerView recyclerView;
    protected LandingPageResponse model;

    public final ShimmerFrameLayout shimmerBottom;
    public final ShimmerFrameLayout shimmerMiddle;
    public final ShimmerFrameLayout shimmerTop;
    public final TextView title;
    public final ImageView imageLeft;
    public final ImageView imageCenter;
    public final ImageView imageRight;
    public final TextView subtitle;
    public final LinearLayout header;
    protected BecomeSellerHandler2 handler;

    /**
     * Shimmer frames f1, f2 and f3 map to top, middle and bottom, container maps to header, and
     * the last TextView maps to subtitle, so callers must pass them in that order.
     */
    protected ShimmerListBinding(DataBindingComponent bindingComponent, View view, ImageView imageLeft,ImageView imageCenter,ImageView imageRight,

            RecyclerView recyclerView, LinearLayout container, TextView title,
            ShimmerFrameLayout f1, ShimmerFrameLayout f2, ShimmerFrameLayout f3, TextView textView)
    {
        // One observed local field is reserved for the subclass.
        super(bindingComponent, view, 1);

        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;

        this.recyclerView = recyclerView;
        this.header = container;

        this.title = title;
        this.shimmerTop = f1;
        this.shimmerMiddle = f2;
        this.shimmerBottom = f3;
        this.subtitle = textView;

    }

    public abstract void setHandler(BecomeSellerHandler2 handler);

    public abstract void setModel(LandingPageResponse model);

}
