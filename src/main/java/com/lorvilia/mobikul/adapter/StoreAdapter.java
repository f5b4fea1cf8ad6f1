/*
 * Shows stores in the start drawer as an expandable list, where each StoreData is a parent row and
 * its Store entries are child rows. Tapping a parent expands or collapses it and swaps the arrow
 * icon on the name view, with the arrow on the left for the "ar" language code. A child row is
 * marked as selected when its id equals the store id saved in the session. The constructor passes
 * the parent list to the library, which calls the create and bind methods here for each row.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.databinding.StoreItemBaseBinding;
import com.lorvilia.mobikul.databinding.StoreSelectorBaseBinding;
import com.lorvilia.mobikul.handler.StubHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.Store;
import com.lorvilia.mobikul.model.catalog.StoreData;

import java.util.List;

public final class StoreAdapter
        extends ExpandableRecyclerAdapter {

    /**
     * Static, so it is shared by every instance and the nested holders, and it holds the context
     * from the most recent constructor call. onBindChildViewHolder casts it to BaseActivity.
     */
    static Context context;

    static final class StoreSelectionViewHolder
            extends ParentViewHolder {

        private final StoreItemBaseBinding binding;

        StoreSelectionViewHolder(View view) {
            super(view);
            binding = (StoreItemBaseBinding) DataBindingUtil.bind(view);
        }

        /**
         * Reads the expansion state after the library handles the click, so the icon follows the
         * state the tap produced. The down arrow means expanded and the side arrow means
         * collapsed. The left slot is used for "ar" and the right slot for any other language.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (isExpanded()) {
                if(SessionHelper.getLanguageCode(context).equals("ar")){
                    binding.nameView.setCompoundDrawablesWithIntrinsicBounds(R2.Drawable2.ic_vector_down_arrow_wrapper,0,0,0);
                }
                else{
                    binding.nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,R2.Drawable2.ic_vector_down_arrow_wrapper,0);
                }
            } else {
                if(SessionHelper.getLanguageCode(context).equals("ar")){
                    binding.nameView.setCompoundDrawablesWithIntrinsicBounds(R2.Drawable2.ic_vector_side_arrow_arabic_wrapper,0,0,0);
                }
                else{
                    binding.nameView.setCompoundDrawablesWithIntrinsicBounds(0,0,R2.Drawable2.ic_vector_side_arrow_wrapper,0);
                }
            }
        }
    }

    static final class StoreViewHolder
            extends ChildViewHolder {

        private final StoreSelectorBaseBinding binding;

        StoreViewHolder(View view) {
            super(view);
            binding = (StoreSelectorBaseBinding) DataBindingUtil.bind(view);
        }
    }

    /**
     * The group list is handed only to the library. The adapter keeps no copy of its own.
     */
    public StoreAdapter(Context mContext, List<StoreData> group) {
        super(group);
        context = mContext;
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        return new StoreViewHolder(LayoutInflater.from(context).inflate(R2.Layout.item_drawer_start_store_view, viewGroup, false));
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        return new StoreSelectionViewHolder(LayoutInflater.from(context).inflate(R2.Layout.item_drawer_start_store, viewGroup, false));
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int childPos, Object object) {
        Store store = (Store) object;
        StoreViewHolder viewHolder = (StoreViewHolder) holder;
        // Requires the context to be a BaseActivity, because the session store id is read through
        // its Application. When the ids are equal, the row is flagged as selected.
        if (store.getId() == SessionHelper.getStoreId(((BaseActivity) context).getApplication())) {
            viewHolder.binding.setSelected(true);
        } else {
            viewHolder.binding.setSelected(false);
        }
        viewHolder.binding.setStore(store);
        // Each child row gets a fresh StubHandler for its layout's click bindings.
        viewHolder.binding.setHandler(new StubHandler());
        viewHolder.binding.executePendingBindings();
    }

    /**
     * The parent row binds only the StoreData. The arrow icon is changed only in the holder's
     * onClick.
     */
    @Override
    public void onBindParentViewHolder(ParentViewHolder holder, int parentPosition, com.bignerdranch.expandablerecyclerview.Model.ParentListItem storeData) {
        StoreData data = (StoreData) storeData;
        StoreSelectionViewHolder viewHolder = (StoreSelectionViewHolder) holder;
        viewHolder.binding.setStore(data);
        viewHolder.binding.executePendingBindings();
    }
}
