/*
 * Fills the start drawer with an expandable list of categories, where each category row is a
 * parent and its subcategories are child rows. The library builds the flat row list from the
 * parent list given to the constructor and calls the create and bind methods shown here for each
 * row. A category with no children opens the catalog product screen directly when tapped and
 * closes the drawer. A category with children expands instead, and its arrow icon is swapped on
 * each tap. Each parent row also takes a thumbnail URL and a dominant color, looked up by category
 * id in a separate image list.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.databinding.CategoryItemBaseBinding;
import com.lorvilia.mobikul.databinding.SubCategoryBindingBase;
import com.lorvilia.mobikul.handler.ContextCode;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.catalog.CategoriesData;
import com.lorvilia.mobikul.model.catalog.CategoriesImageData;
import com.lorvilia.mobikul.model.catalog.SubCategory;

import java.util.List;

public final class DrawerCategoryAdapter
        extends ExpandableRecyclerAdapter {

    /**
     * Static, so it is shared by every instance and by the nested view holders. It holds the
     * context passed to whichever adapter was built last. The holders need it for the language
     * check because they cannot reach an enclosing instance.
     */
    static Context context;

    static final class SubCategoryViewHolder
            extends ChildViewHolder {

        private final SubCategoryBindingBase binding;

        SubCategoryViewHolder(View view2) {
            super(view2);
            binding = (SubCategoryBindingBase) DataBindingUtil.bind(view2);
        }
    }

    static final class CategoryViewHolder
            extends ParentViewHolder {

        private CategoryItemBaseBinding binding;

        CategoryViewHolder(View view2) {
            super(view2);
            binding = (CategoryItemBaseBinding) DataBindingUtil.bind(view2);
        }

        /**
         * Runs after the library's click handling, so isExpanded() reports the state the click
         * just left. For the "ar" language code the arrow goes in the left drawable slot, and for
         * any other code it goes in the right slot. An expanded row shows the down arrow, and a
         * collapsed row shows the side arrow, using an Arabic variant in the "ar" case.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (isExpanded()) {
                if(SessionHelper.getLanguageCode(context).equals("ar")){
                    binding.arrowView.setCompoundDrawablesWithIntrinsicBounds(R2.Drawable2.ic_vector_down_arrow_wrapper,0,0,0);
                }
                else{
                    binding.arrowView.setCompoundDrawablesWithIntrinsicBounds(0,0,R2.Drawable2.ic_vector_down_arrow_wrapper,0);
                }

            } else {
                if(SessionHelper.getLanguageCode(context).equals("ar")){
                    binding.arrowView.setCompoundDrawablesWithIntrinsicBounds(R2.Drawable2.ic_vector_side_arrow_arabic_wrapper,0,0,0);
                }
                else{
                    binding.arrowView.setCompoundDrawablesWithIntrinsicBounds(0,0,R2.Drawable2.ic_vector_side_arrow_wrapper,0);
                }
            }
        }
    }

    private List<CategoriesData> categories;
    /**
     * Thumbnail data matched to categories by id in onBindParentViewHolder; not indexed by
     * position.
     */
    private List<CategoriesImageData> images;

    public DrawerCategoryAdapter(Context mContext, List<CategoriesData> group, List<CategoriesImageData> images) {
        super(group);
        context = mContext;
        categories = group;
        this.images = images;
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        return new SubCategoryViewHolder(LayoutInflater.from(context).inflate(R2.Layout.item_drawer_start_subcategory, viewGroup, false));
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R2.Layout.item_drawer_start_category, viewGroup, false));
    }

    /**
     * The child is cast to SubCategory, so every child of a CategoriesData parent must be one.
     * executePendingBindings applies the values at once, so a recycled row does not briefly show
     * the previous row's data.
     */
    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int parentPos, Object child) {
        ((SubCategoryViewHolder) holder).binding.setSubCategory((SubCategory) child);
        // The code is 0 for the first child of a parent (the synthetic "All ..." entry), which
        // directly follows its parent in the adapter's list.
        ((SubCategoryViewHolder) holder).binding.setHandler(new ContextCode(context, getListItem(parentPos - 1) instanceof ParentWrapper ? 0 : parentPos));
        ((SubCategoryViewHolder) holder).binding.executePendingBindings();
    }

    /**
     * The holder is cast to CategoryViewHolder, which is the only parent type
     * onCreateParentViewHolder creates.
     */
    @Override
    public void onBindParentViewHolder(final ParentViewHolder holder, int parentPosition, com.bignerdranch.expandablerecyclerview.Model.ParentListItem group) {
        // The row data is taken from the group argument.
        final CategoriesData data = (CategoriesData) group;
        ((CategoryViewHolder) holder).binding.setCategory(data);

        // A leaf category gets a direct click listener. It starts the product list activity class
        // that the application object supplies, passing the category id and name as extras. Then
        // it closes the drawers, which requires the clicked view's context to be a HomeActivity.
        if(data.getChildren().size() == 0){
            ((CategoryViewHolder) holder).binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent categoryIntent = new Intent(context,
                            ((MobikulApplication) context.getApplicationContext()).getCatalogProductActivityClass());
                    categoryIntent.putExtra("categoryId", data.getCategoryId());
                    categoryIntent.putExtra("categoryName", data.getName());
                    context.startActivity(categoryIntent);
                    ((HomeActivity) v.getContext()).binding.drawerLayout.closeDrawers();
                }
            });
        }

        // This is a linear scan where the first image entry whose id matches wins. With images for
        // ids 5 and 7 and a category id of 7, the second entry's thumbnail is used. If no entry
        // matches, the URL stays null.
        int categoryId = data.getCategoryId();
        String catImgUrl = null;
        for (CategoriesImageData ii: images) {
            if (ii.getId() == categoryId){
                catImgUrl = ii.getThumbnail();
                break;
            }
        }
        ((CategoryViewHolder) holder).binding.setImageUrl(
                catImgUrl
        );

        // This is the same id scan again, this time picking the dominant color, which is bound
        // through setTitle. It is null when no entry matches.
        categoryId = data.getCategoryId();
        String dominantColor = null;
        for (CategoriesImageData ii: images) {
            if (ii.getId() == categoryId){
                dominantColor = ii.getThumbnailDominantColor();
                break;
            }
        }
        ((CategoryViewHolder) holder).binding.setTitle(
                dominantColor
        );
        ((CategoryViewHolder) holder).binding.executePendingBindings();
    }
}
