/*
 * Lets the seller assign image roles to one product image passed in through the arguments.
 * onActivityCreated adds one checkbox per entry of the host SellerAddProductActivity's
 * product.imageRoles, and each checkbox writes into that list. When the fragment is destroyed, the
 * host reselects its base image and refreshes image visibility, so it sees the roles changed here.
 */
package com.lorvilia.mobikulmp.form;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.binding.AdditionalRoleBaseBinding;
import com.lorvilia.mobikulmp.model2.MediaEntry;
import com.lorvilia.mobikulmp.model2.OptionChoice;
import com.youclub.app.R;

import java.util.List;

public class EditProductImageFragment extends Fragment {

    private AdditionalRoleBaseBinding binding;
    MediaEntry productImage;

    public static EditProductImageFragment newInstance(MediaEntry productImage) {
        Bundle args = new Bundle();
        args.putParcelable("productImage",productImage);
        EditProductImageFragment fragment = new EditProductImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_product_image, container, false);

        productImage = getArguments().getParcelable("productImage");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setAdditionalRole(productImage);

        // This is the host's own list object, so the listeners below change the product the
        // activity holds.
        List<OptionChoice> list = ((SellerAddProductActivity) getContext()).product.imageRoles;
        for (int i = 0; i < list.size(); i++) {
            CheckBox box = new CheckBox(getContext());
            box.setText(list.get(i).label);
            // The tag carries the role's value so the listener can find its entry again.
            box.setTag(list.get(i).value);
            box.setTextSize(12);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking sets every role entry whose value matches the tag to this image's
                    // id, replacing any other image's id; unchecking sets it to an empty string.
                    // With image id "12", ticking a role sets its id to "12".
                    if (isChecked) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).value.equals(buttonView.getTag())) {
                                list.get(i).id = productImage.id;
                            }
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).value.equals(buttonView.getTag())) {
                                list.get(i).id = "";
                            }
                        }
                    }
                }
            });
            // The listener is attached before this, so pre-checking a role that already points at
            // this image fires it and writes the same id again.
            if (list.get(i).id!=null && list.get(i).id.equals(productImage.id))
                box.setChecked(true);

            binding.roleLayout.addView(box);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped once detached, since there is then no host to update.
        if(getContext()!=null) {
            ((SellerAddProductActivity) (getContext())).selectBaseImage();
            ((SellerAddProductActivity) getContext()).updateImageVisibility();
        }
    }
}
