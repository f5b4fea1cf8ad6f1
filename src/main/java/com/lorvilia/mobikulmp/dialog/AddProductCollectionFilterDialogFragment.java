/*
 * Builds an editable list of filter options for the product currently open in the add-product
 * form, with one row per option whose layout depends on its type string. The options are fetched
 * from the form fragment when the view is created. Text and range rows are bound directly to their
 * option. Select rows get a spinner whose choice is written back into the option's selectedValue,
 * so the form sees the edit through the same list.
 */
package com.lorvilia.mobikulmp.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.binding.FilterOptionSelectBinding;
import com.lorvilia.mobikulmp.binding.FilterOptionTextBinding;
import com.lorvilia.mobikulmp.binding.FilterOptionTextRangeBinding;
import com.lorvilia.mobikulmp.binding.ProductOptionsBinding;
import com.lorvilia.mobikulmp.form.AddProductFormFragment;
import com.lorvilia.mobikulmp.model2.ProductOption;
import com.lorvilia.mobikulmp.seller.FragmentHolder;
import com.youclub.app.R;

import java.util.ArrayList;

public class AddProductCollectionFilterDialogFragment extends android.support.v4.app.DialogFragment {
    /**
     * Created in onCreateView. Its filterOptionsContainer is the parent used when inflating every
     * option row.
     */
    public ProductOptionsBinding binding;
    /**
     * Filled in onCreateView and read later by the spinner listeners through index j, so each row
     * stays tied to its position in this list.
     */
    public ArrayList<ProductOption> filterItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_seller_add_product_collection_filter, container, false);
        // Gives the layout a holder wrapping this fragment.
        binding.setProduct(new FragmentHolder(this));
        // Only works inside SellerAddProductActivity with AddProductFormFragment registered under
        // its simple class name; the list is the form's own filterOption reference, not a copy.
        filterItems = (((AddProductFormFragment) ((SellerAddProductActivity) getContext()).getSupportFragmentManager()
                .findFragmentByTag(AddProductFormFragment.class.getSimpleName())).productData.filterOption);
        // Rows are inflated in list order, so their on-screen order matches filterItems.
        for (int i = 0; i < filterItems.size(); i++) {
            // The anonymous listener cannot read the changing loop variable i, so it captures this
            // final copy of the index.
            final int j = i;
            // Only "textRange", "text" and "select" produce a row, and any other type string is
            // skipped silently. A null type would throw NullPointerException, because switching on
            // a String calls its hashCode.
            switch (filterItems.get(i).type) {
                case "textRange":
                    FilterOptionTextRangeBinding.inflate(getActivity().getLayoutInflater(), binding.filterOptionsContainer)
                            .setOption(filterItems.get(i));
                    break;
                case "text":
                    FilterOptionTextBinding.inflate(getActivity().getLayoutInflater(), binding.filterOptionsContainer)
                            .setOption(filterItems.get(i));
                    break;
                case "select":
                    FilterOptionSelectBinding t = FilterOptionSelectBinding.inflate(
                            getActivity().getLayoutInflater(), binding.filterOptionsContainer);

                    t.setOption(filterItems.get(i));
                    ArrayList<String> values = new ArrayList<>();
                    // The blank first entry lets the user clear the choice, and it shifts every
                    // real option down by one spinner position.
                    values.add("");
                    for (int x = 0; x < filterItems.get(i).options.size(); x++) {
                        // The spinner lists each option's name, and the listener stores that
                        // option's id as the selected value.
                        values.add(filterItems.get(i).options.get(x).optionLabel);
                    }
                    t.optionSpinner.setAdapter(
                            new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, values)
                    );

                    t.optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                            // Position 0 is the blank entry and is stored as "". Any other
                            // position p maps to options.get(p - 1). For options [A, B] the
                            // spinner shows ["", A, B], so picking position 2 stores B's
                            // optionValue.
                            if (position == 0) {
                                filterItems.get(j).selectedValue = "";
                            } else {
                                filterItems.get(j).selectedValue = filterItems.get(j).options
                                        .get(position - 1).optionValue;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // The listener is attached before this call, so any selection event it causes
                    // goes through the same index mapping as a user choice.
                    t.optionSpinner.setSelection(filterItems.get(i).findSelectedPosition());
                    break;
            }

        }

        return binding.getRoot();
    }
}
