/*
 * Shows the catalog sort options as a dialog of radio buttons. newInstance packs the options and
 * the current sort JSON into the arguments, and onCreateView parses them and adds one button per
 * option, checking the one whose code equals the first element of the current sort array. When the
 * user picks an option, the dialog closes and the host CatalogProductActivity receives a
 * two-element array through setAttributes.
 */
package com.lorvilia.mobikul.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.databinding.SortOptionsBaseBinding;
import com.lorvilia.mobikul.model.catalog.SortingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SortByFragment extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    private SortOptionsBaseBinding binding;
    private ArrayList<SortingData> sortingData;
    private final String sortKeyPosition = "position";
    private final String sortKeyName = "name";
    private final String sortKeyPrice = "price";
    int defaultSortIndex = 1;
    int alternateSortIndex = 2;

    private JSONArray sortInput;

    public static SortByFragment newInstance(ArrayList<SortingData> dataList, JSONArray inputValue) {
        SortByFragment f = new SortByFragment();
        // STYLE_NO_TITLE is set before the dialog exists, so it takes effect when the dialog is
        // created.
        f.setStyle(STYLE_NO_TITLE, 0);
        Bundle b = new Bundle();
        b.putParcelableArrayList("sortingData", dataList);
        b.putString("sortingInputJson", inputValue.toString());
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R2.Layout.dialog_fragment_sort_by, container, false);
        sortingData = getArguments().getParcelableArrayList("sortingData");
        try {
            // A malformed string falls back to an empty array; a null option list leaves the group
            // empty.
            sortInput = new JSONArray(getArguments().getString("sortingInputJson", ""));
        } catch (JSONException e) {
            sortInput = new JSONArray();
            e.printStackTrace();
        }
        if (sortingData != null) {
            addSortOptions();
        }
        return binding.getRoot();
    }

    private void addSortOptions() {
        for (SortingData data : sortingData) {
            new StringBuilder("SortByFragment setUpSortByRg: ").append(sortInput);
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(data.getLabel());
            radioButton.setTextSize(14);
            radioButton.setTextColor(getResources().getColor(R2.Color2.text_color_primary));
            binding.sortRadioGroup.addView(radioButton);
            try {
                // When sortInput is empty, getString(0) throws a JSONException, which is only
                // logged, so no button starts checked.
                if (sortInput.getString(0).equals(data.getCode())) {
                    radioButton.setChecked(true);
                }
            } catch (JSONException e) {
                Log.e("DEBUG", " setUpSortByRg: " + e.getMessage());
            }
        }
        // Attaching the listener after the loop keeps the pre-check above from triggering a sort
        // change.
        binding.sortRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        // The buttons carry no tag, so the child index maps back into sortingData, which relies on
        // the buttons being added in the list's order.
        int index = group.indexOfChild(radioButton);
        getDialog().dismiss();
        JSONArray val = new JSONArray();
        val.put(sortingData.get(index).getCode());
        // The second element is the index parity: index 0 or 2 gives 0 and index 3 gives 1, so
        // picking the option at index 3 sends [code, 1].
        val.put(index % 2);
        ((CatalogProductActivity) getActivity()).setAttributes(val);
    }
}
