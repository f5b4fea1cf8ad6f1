/*
 * Builds a catalog filter screen in one of two modes, chosen by whether a category list argument
 * was passed: layered-filter mode shows one radio group per filter attribute, and seller-category
 * mode shows a single group of categories. Every selection is written into the host
 * CatalogProductActivity's requestParams map, keyed by the group's tag. Filter mode then turns the
 * whole map into JSON for setFilters, while category mode hands the chosen id to setSortOrder.
 * After each change the done button is clicked in code. Active selections appear as removable
 * chips with a clear-all action, and the host context must be a CatalogProductActivity because it
 * is cast directly.
 */
package com.lorvilia.mobikul.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.databinding.FilterBinding;
import com.lorvilia.mobikul.databinding.TextImageBinding;
import com.lorvilia.mobikul.handler.BackPressHandler;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.FilterLabels;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.catalog.CategoryList;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.LayeredDataOption;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FilterDialogFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    private FilterBinding binding;
    /**
     * Filter attributes taken from the arguments; each entry that has options becomes a header, a
     * divider and a radio group.
     */
    public ArrayList<LayeredData> filterData;
    /**
     * Seller categories taken from the arguments; null selects filter mode, and a non-null list,
     * even an empty one, selects category mode in every branch here.
     */
    public ArrayList<CategoryList> categoryData;
    /**
     * These lists are static, so all instances share them and they outlive this fragment;
     * onCreateView only appends to them, and the chips look up their labels here rather than in
     * the per-instance fields.
     */
    public static ArrayList<LayeredData> savedFilterData = new ArrayList<>();
    public static ArrayList<CategoryList> savedCategoryData = new ArrayList<>();

    /**
     * Holds the current filter JSON, either parsed from the arguments or rebuilt by
     * updateFilterInputData as [values, keys].
     */
    private JSONArray filterInput;

    /**
     * The lists travel as parcelable arrays and the JSON travels as its string form; inputValue
     * must be non-null because toString is called on it.
     */
    public static FilterDialogFragment newInstance(ArrayList<LayeredData> dataList, JSONArray inputValue, ArrayList<CategoryList> categoryList) {
        FilterDialogFragment f = new FilterDialogFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("filteringData", dataList);
        b.putString("filteringInputJson", inputValue.toString());
        b.putParcelableArrayList("filterCategoryData", categoryList);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R2.Layout.dialog_fragment_filter_by, container, false);
        binding.setHandler(new BackPressHandler(this));

        filterData = getArguments().getParcelableArrayList("filteringData");
        categoryData = getArguments().getParcelableArrayList("filterCategoryData");

        // Filter mode wraps its whole setup in one try, so any exception shows the
        // no-filter-options toast and pops this fragment off the host's back stack.
        if(categoryData == null) {
            try {
                for (int i=0;i<filterData.size();i++){
                    savedFilterData.add(filterData.get(i));
                }
                try {
                    // An unparsable string falls back to an empty array instead of failing the
                    // screen.
                    filterInput = new JSONArray(getArguments().getString("filteringInputJson", ""));
                } catch (JSONException e) {
                    filterInput = new JSONArray();
                    e.printStackTrace();
                }

                if (filterData == null) {
                    return binding.getRoot();
                }

                // The chips and clear-all are shown only when the host already holds selections.
                if (((CatalogProductActivity) getContext()).requestParams.size() != 0) {
                    binding.selectedFiltersLayout.setVisibility(View.VISIBLE);
                    binding.clearAllText.setVisibility(View.VISIBLE);
                    // Clear-all empties the host's selections, resets either the filters or the
                    // sort order, hides the chip area, and clicks done so the host can reapply.
                    binding.clearAllText.setOnClickListener(v -> {
                        if(categoryData == null) {
                            ((CatalogProductActivity) getContext()).setFilters(new JSONArray());
                        }
                        else{
                            ((CatalogProductActivity) getContext()).setSortOrder(0);
                        }
                        ((CatalogProductActivity) getContext()).requestParams.clear();
                        binding.clearAllText.setVisibility(View.GONE);
                        binding.selectedFiltersLayout.setVisibility(View.GONE);
                        binding.doneText.performClick();
                    });
                    addSelectedFilterChips();
                }
                addFilterOptionViews();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(getContext(), getContext().getString(R2.Strings.msg_no_filter_option_available), 0);
                ((CatalogProductActivity) getContext()).getSupportFragmentManager().popBackStack();
            }
        } else{
            // Category mode mirrors filter mode: it copies the list into the shared static copy,
            // shows chips and clear-all when selections exist, then adds the single category
            // group.
            for (int i=0;i<categoryData.size();i++){
                savedCategoryData.add(categoryData.get(i));
            }

            if (((CatalogProductActivity) getContext()).requestParams.size() != 0) {
                binding.selectedFiltersLayout.setVisibility(View.VISIBLE);
                binding.clearAllText.setVisibility(View.VISIBLE);
                binding.clearAllText.setOnClickListener(v -> {
                    if(categoryData == null) {
                        ((CatalogProductActivity) getContext()).setFilters(new JSONArray());
                    }
                    else{
                        ((CatalogProductActivity) getContext()).setSortOrder(0);
                    }
                    ((CatalogProductActivity) getContext()).requestParams.clear();
                    binding.clearAllText.setVisibility(View.GONE);
                    binding.selectedFiltersLayout.setVisibility(View.GONE);
                    binding.doneText.performClick();
                });
                addSelectedFilterChips();
            }
            addCategoryOptionViews();
        }
        return binding.getRoot();
    }

    /**
     * For each filter with at least one option, adds a bold header, a full-width divider
     * DeviceHelper.toPixels(1.0F) pixels high, and a radio group; filters whose options are null
     * or empty add nothing.
     */
    private void addFilterOptionViews() {
        int spacingPixel = getContext().getResources().getDimensionPixelSize(R2.Dimen.spacing_generic);
        for (int i = 0; i < filterData.size(); i++) {
            LayeredData layeredData = filterData.get(i);
            if (layeredData.getOptions() != null && layeredData.getOptions().size() > 0) {
                TextView filterNameTv = new TextView(getContext());
                filterNameTv.setText(layeredData.getLabel());
                filterNameTv.setTextSize(16);
                filterNameTv.setTextColor(getContext().getResources().getColor(R2.Color2.text_color_Secondary));
                filterNameTv.setTypeface(filterNameTv.getTypeface(), Typeface.BOLD);
                // The padding depends on the index in filterData, not on how many headers were
                // added, so the first header shown is still padded if earlier filters were
                // skipped.
                if (i != 0)
                    filterNameTv.setPadding(0, spacingPixel, 0, 0); //SPACING BETWEEN FILTERS
                binding.filterContainer.addView(filterNameTv);

                View view = new View(getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DeviceHelper.toPixels(1.0F, getContext()));
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(getContext().getResources().getColor(R2.Color2.borderColor));
                binding.filterContainer.addView(view);

                RadioGroup radioGroup = new RadioGroup(getContext());
                // The group tag is the filter code, which onCheckedChanged uses as the
                // requestParams key, so only one option per filter is kept.
                radioGroup.setTag(layeredData.getCode());

                for (LayeredDataOption option : layeredData.getOptions()) {
                    RadioButton radioButton = new RadioButton(getContext());
                    radioButton.setTag(option.getId());
                    // The label includes the option count, so label Red with count 4 reads "Red
                    // (4)"; the tag carries the option id that is stored as the value.
                    radioButton.setText(option.getLabel() + " (" + option.getCount() + ")");
                    radioButton.setTextSize(14);
                    radioButton.setTextColor(getContext().getResources().getColor(R2.Color2.text_color_primary));
                    radioGroup.addView(radioButton);
                }
                // The listener is attached after all buttons are added, and nothing is pre-checked
                // here, so the callback fires only when the user makes a selection.
                radioGroup.setOnCheckedChangeListener(this);
                binding.filterContainer.addView(radioGroup);
            }
        }
    }

    /**
     * Builds one header, divider and radio group for all seller categories, but only when the list
     * is non-empty; the group is tagged with the seller_category string, so category mode stores a
     * single requestParams entry under that key.
     */
    private void addCategoryOptionViews() {
        if(categoryData.size()>0){
            TextView sellerCatTv = new TextView(getContext());
            sellerCatTv.setText(R2.Strings.seller_category);
            sellerCatTv.setTextSize(16);
            sellerCatTv.setTextColor(getContext().getResources().getColor(R2.Color2.text_color_Secondary));
            sellerCatTv.setTypeface(sellerCatTv.getTypeface(), Typeface.BOLD);
            binding.filterContainer.addView(sellerCatTv);

            View view = new View(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DeviceHelper.toPixels(1.0F, getContext()));
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(getContext().getResources().getColor(R2.Color2.borderColor));
            binding.filterContainer.addView(view);

            RadioGroup radioGroup = new RadioGroup(getContext());
            radioGroup.setTag(getContext().getString(R2.Strings.seller_category));

            for (int i=0;i<categoryData.size();i++){
                CategoryList option = categoryData.get(i);
                RadioButton radioButton = new RadioButton(getContext());
                // The category id is the tag; onCheckedChanged parses it with Integer.parseInt, so
                // it must be a decimal integer string or a NumberFormatException is thrown.
                radioButton.setTag(option.getId());
                radioButton.setText(option.getName() + " (" + option.getCount() + ")");
                radioButton.setTextSize(14);
                radioButton.setTextColor(getContext().getResources().getColor(R2.Color2.text_color_primary));
                radioGroup.addView(radioButton);
                radioGroup.setOnCheckedChangeListener(this);
            }
            binding.filterContainer.addView(radioGroup);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        if(categoryData == null) {
            ((CatalogProductActivity) getContext()).requestParams.put(group.getTag().toString(), radioButton.getTag().toString());
            // Filter mode rebuilds the full JSON from every stored selection, not only the one
            // that changed.
            updateFilterInputData();
        }
        else{
            ((CatalogProductActivity) getContext()).requestParams.put(group.getTag().toString(), radioButton.getTag().toString());
            ((CatalogProductActivity) getContext()).setSortOrder(Integer.parseInt(radioButton.getTag().toString()));
        }
        // Clicking done in code applies the selection at once, without the user pressing done.
        binding.doneText.performClick();
    }

    /**
     * Builds [[values...],[keys...]] from requestParams in its iteration order, so the same index
     * in both inner arrays forms a pair, then passes it to setFilters; for example {color=12}
     * gives [["12"],["color"]], and an empty map gives [[],[]].
     */
    public final void updateFilterInputData() {
        filterInput = new JSONArray();
        JSONArray val = new JSONArray();
        JSONArray key = new JSONArray();

        for (Map.Entry<String, String> entry : ((CatalogProductActivity) getContext()).requestParams.entrySet()) {
            new StringBuilder("updateFilterInputData: ").append((Object) entry.getKey()).append(" : ").append((Object) entry.getValue());
            key.put(entry.getKey());
            val.put(entry.getValue());
        }

        filterInput.put(val);
        filterInput.put(key);

        ((CatalogProductActivity) getContext()).setFilters(filterInput);
    }

    /**
     * Adding selected filter chips to selected filters layout for showing filter options selected by user
     */
    private void addSelectedFilterChips() {
        // Creates one chip per stored selection, inflated straight into selectedFiltersLayout
        // because attachToParent is true.
        for (Map.Entry entry : ((CatalogProductActivity) getContext()).requestParams.entrySet()) {

            TextImageBinding imageBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R2.Layout.item_catalog_selected_filter, binding.selectedFiltersLayout, true);
            if(categoryData == null) {
                // Filter chips read "filter label : option label", with both parts resolved from
                // the static savedFilterData by the entry.
                imageBinding.setText(FilterLabels.getOptionLabelByCode(savedFilterData, entry) + " : " + FilterLabels.getFilterOptionLabel(savedFilterData, entry));
            }
            else{
                imageBinding.setText(getContext().getString(R2.Strings.seller_category) + " : " + FilterLabels.getCategoryNameById(savedCategoryData, entry));
            }
            if(categoryData == null) {
                imageBinding.image.setOnClickListener(v -> {
                    ((CatalogProductActivity) getContext()).requestParams.entrySet().remove(entry);
                    updateFilterInputData();
                    binding.doneText.performClick();
                });
            } else{
                // In category mode the remove icon drops the entry and resets the sort order to 0
                // before clicking done.
                imageBinding.image.setOnClickListener(v -> {
                    ((CatalogProductActivity) getContext()).requestParams.entrySet().remove(entry);
                    ((CatalogProductActivity) getContext()).setSortOrder(0);
                    binding.doneText.performClick();
                });
            }
        }
    }
}
