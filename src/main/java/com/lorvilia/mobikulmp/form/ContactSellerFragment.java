package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.binding.BaseProfileFormBinding;
import com.lorvilia.mobikulmp.model.EmailFormViewModel;
import com.lorvilia.mobikulmp.seller.ContactSellerRequest;
import com.youclub.app.R;

/**
 * Fragment to load form for sending email to the desired seller
 */
public class ContactSellerFragment extends Fragment {

    // binding to be shown in layout
    public BaseProfileFormBinding binding;

    /**
     * @param sellerId represents id of particular seller whose contact is requested
     * @param productId represents id of the product the enquiry is about
     *
     * @return fragment for sending of email to particular seller
     * @see Fragment
     */
    public static ContactSellerFragment newInstance(int sellerId, int productId) {
        // Both ids go into the arguments bundle so they survive the fragment being recreated.
        // onCreateView reads them back under the same keys.
        ContactSellerFragment contactSellerFragment = new ContactSellerFragment();
        Bundle args = new Bundle();
        args.putInt("sellerId", sellerId);
        args.putInt("productId", productId);
        contactSellerFragment.setArguments(args);
        return contactSellerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_seller, container, false);
        EmailFormViewModel emailFormViewModel = new EmailFormViewModel(getContext());
        // Name and email are prefilled from the session. The customer name goes into the title
        // field of this model.
        emailFormViewModel.setTitle(SessionHelper.getCustomerName(getContext()));
        emailFormViewModel.setEmail(SessionHelper.getCustomerEmail(getContext()));
        binding.setModel(emailFormViewModel);
        // These keys must match those written in newInstance. A key that is absent from the bundle
        // reads as 0.
        binding.setHandler(new ContactSellerRequest(getContext(), binding.getModel(), getArguments().getInt("sellerId"), getArguments().getInt("productId")));
        return binding.getRoot();
    }
}
