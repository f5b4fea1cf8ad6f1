package com.lorvilia.mobikulmp.seller;

import com.lorvilia.mobikulmp.dialog.AddProductCollectionFilterDialogFragment;

/**
 * Keeps the collection filter dialog passed to the constructor.
 */
public final class FragmentHolder {
    public AddProductCollectionFilterDialogFragment owner;

    public FragmentHolder(AddProductCollectionFilterDialogFragment owner) {
        this.owner = owner;
    }
}
