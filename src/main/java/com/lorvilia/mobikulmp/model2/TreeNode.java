/*
 * A node of an expandable tree list for the bignerdranch expandable RecyclerView library, holding
 * a title, its depth and its child nodes.
 */
package com.lorvilia.mobikulmp.model2;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public final class TreeNode implements ParentListItem {

    public String title;
    public int depth;
    public boolean expanded = false;

    public ArrayList<TreeNode> children = null;

    /**
     * Always false, whatever the expanded field holds, so every node starts collapsed.
     */
    @Override
    public final boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public final List<TreeNode> getChildItemList() {
        return children;
    }
}
