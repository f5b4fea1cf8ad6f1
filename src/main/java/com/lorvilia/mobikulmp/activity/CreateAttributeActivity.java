/*
 * Builds a form for creating an attribute. A StoreSettings model is bound to the layout together
 * with a CreateAttributeHandler, and its entries list is shown through AttributeOptionAdapter.
 * Because the adapter is given the model's own entries list, the bound model and the displayed
 * rows hold the same entries.
 */
package com.lorvilia.mobikulmp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikulmp.adapter.AttributeOptionAdapter;
import com.lorvilia.mobikulmp.binding.EditFormBaseBinding;
import com.lorvilia.mobikulmp.model2.StoreEntry;
import com.lorvilia.mobikulmp.model2.StoreSettings;
import com.lorvilia.mobikulmp.seller.CreateAttributeHandler;
import com.youclub.app.R;

public class CreateAttributeActivity extends BaseActivity {

    public EditFormBaseBinding binding;
    public StoreSettings model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_attribute);
        setupViews();
    }

    public final void setupViews() {
        model = new StoreSettings();
        // Clearing before adding makes sure the form starts with exactly one blank entry, whatever
        // the constructor put in the list.
        model.entries.clear();
        model.entries.add(new StoreEntry());

        //set model
        binding.setProfile(model);

        //set handler
        binding.setPresenter(new CreateAttributeHandler(this));

        //set item-list
        binding.messageList.setAdapter(new AttributeOptionAdapter(this, model.entries));
        // The list does not scroll on its own, so it moves with the surrounding scroll container.
        binding.messageList.setNestedScrollingEnabled(false);
    }

}
