/*
 * Sets up a form for emailing a product to invitees. newInstance stores the product id,
 * onCreateView inflates the layout and reads the id back, and onActivityCreated builds the email
 * model with the customer's name and email from SessionHelper. It then seeds one empty invitee and
 * binds the model, an invitee list adapter and a CartItemsHandler given this fragment to the
 * layout.
 */
package com.lorvilia.mobikul.fragment2;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.InviteeAdapter;
import com.lorvilia.mobikul.databinding.ProductEmailBindingBase;
import com.lorvilia.mobikul.handler.CartItemsHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.product.InviteeItem;
import com.lorvilia.mobikul.model.product.ProductEmailData;

public final class ProductEmailFragment extends Fragment {

    public InviteeAdapter inviteeAdapter;
    public ProductEmailBindingBase binding;
    public ProductEmailData emailData;
    /**
     * Stays 0 until onCreateView reads the argument, and getInt also yields 0 if the key was never
     * put.
     */
    public int productId = 0;

    public static ProductEmailFragment newInstance(int productId) {
        ProductEmailFragment fragment = new ProductEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_email, container, false);
        productId = getArguments().getInt("productId");

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        emailData = new ProductEmailData();
        emailData.setName(SessionHelper.getCustomerName(getContext()));
        emailData.setEmail(SessionHelper.getCustomerEmail(getContext()));

        // One blank invitee is added before the adapter is built, so the list starts with a single
        // entry row; the adapter receives this fragment and the list returned by
        // getInviteeItemsList.
        InviteeItem item = new InviteeItem();
        this.emailData.getInviteeItemsList().add(item);
        inviteeAdapter = new InviteeAdapter(this, emailData.getInviteeItemsList());
        binding.ratingsRecyclerView.setAdapter(inviteeAdapter);
        binding.setProductEmail(emailData);
        binding.setHandler(new CartItemsHandler(this));
    }

}
