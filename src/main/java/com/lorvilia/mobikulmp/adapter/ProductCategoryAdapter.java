/*
 * Shows a category tree in an expandable list built on the bignerdranch ExpandableRecyclerAdapter.
 * Top-level TreeNode items become arrow rows and their children become check rows. The library
 * owns the flattened row order and hands each bind the item for that row. Parent rows keep their
 * arrow only when the node has children.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikulmp.binding.ArrowItemBaseBinding;
import com.lorvilia.mobikulmp.binding.CheckItemBaseBinding;
import com.lorvilia.mobikulmp.model2.TreeNode;
import com.youclub.app.R;

import java.util.ArrayList;
import java.util.List;

public final class ProductCategoryAdapter extends com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter {
    private Context context;
    private List<TreeNode> categories;

    public ProductCategoryAdapter(Context context, ArrayList<TreeNode> list) {
        super(list);
        this.context = context;
        // The top-level categories shown as parent rows.
        this.categories = list;
    }

    @Override
    public final com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.item_new_product_category, parentViewGroup, false);
        return new ParentViewHolder(parentView);
    }

    @Override
    public final com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View childView = LayoutInflater.from(context).inflate(R.layout.item_new_product_category_child, childViewGroup, false);
        return new ChildViewHolder(childView);
    }

    @Override
    public final void onBindParentViewHolder(com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder parentViewHolder, int position, com.bignerdranch.expandablerecyclerview.Model.ParentListItem extra) {
        ParentViewHolder parentHolder = (ParentViewHolder) parentViewHolder;
        // The bound category is the parent item passed in, not an index into categories.
        final TreeNode categoryItem = (TreeNode) extra;
        parentHolder.binding.setItem(categoryItem);

        // A node whose children are null or empty gets no arrow. Otherwise the arrow saved when
        // the holder was created is put back, because a recycled holder may have had it cleared by
        // a leaf bind.
        if (categoryItem.children == null || categoryItem.children.size() == 0) {
            parentHolder.binding.arrowImage.setImageDrawable(null);
        } else {
            parentHolder.binding.arrowImage.setImageDrawable(parentHolder.arrowDrawable);
        }
        parentHolder.binding.executePendingBindings();
    }

    @Override
    public final void onBindChildViewHolder(com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder childViewHolder, int position, Object extra) {
        final ChildViewHolder childHolder = (ChildViewHolder) childViewHolder;
        // Child items arrive as Object, so every child must be a TreeNode or this cast throws
        // ClassCastException.
        final TreeNode categoryItem = (TreeNode)extra;
        childHolder.binding.setItem(categoryItem);
        childHolder.binding.executePendingBindings();
    }

    /**
     * The check-item binding is created once per inflated child view.
     */
    static final class ChildViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder {

        private final CheckItemBaseBinding binding;

        private ChildViewHolder(View childView) {
            super(childView);
            binding = DataBindingUtil.bind(childView);
        }
    }

    static final class ParentViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder {

        private ArrowItemBaseBinding binding;
        private final Drawable arrowDrawable;

        private ParentViewHolder(View parentView) {
            super(parentView);
            binding = DataBindingUtil.bind(parentView);
            // The layout's arrow image is saved once here, so it can be restored after
            // setImageDrawable(null) cleared it for a leaf.
            arrowDrawable = binding.arrowImage.getDrawable();
        }
    }
}
