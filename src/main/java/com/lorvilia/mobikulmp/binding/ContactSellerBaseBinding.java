/*
 * Abstract data-binding base for the contact-seller screen that holds the seller info, contact
 * form and loading variables set by subclasses, and exposes the name, email and phone layouts, the
 * item list and the scroll view passed in by them.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikulmp.seller.InvoiceMailSender;
import com.lorvilia.mobikulmp.model.InvoiceDetail;

public abstract class ContactSellerBaseBinding extends ViewDataBinding {
	protected InvoiceDetail sellerInfo;
	protected InvoiceMailSender contactForm;
	protected Boolean loading;

	public final LinearLayout nameLayout;
	public final LinearLayout emailLayout;
	public final LinearLayout phoneLayout;
	public final RecyclerView item;
	public final NestedScrollView scrollView;

	protected ContactSellerBaseBinding(DataBindingComponent bindingComponent, View view, LinearLayout nameLayout, LinearLayout emailLayout, LinearLayout phoneLayout, RecyclerView item, NestedScrollView scrollView) {
		// The 1 passed up is the number of observable slots this binding reserves.
		super(bindingComponent, view, 1);
		this.nameLayout = nameLayout;
		this.emailLayout = emailLayout;
		this.phoneLayout = phoneLayout;
		this.item = item;
		this.scrollView = scrollView;
	}

	/**
	 * Each setter is implemented by the concrete binding, which decides which bits it marks dirty.
	 */
	public abstract void setSellerInfo(InvoiceDetail object);
	public abstract void setContactForm(InvoiceMailSender object);
	public abstract void setLoading(Boolean object);
}
