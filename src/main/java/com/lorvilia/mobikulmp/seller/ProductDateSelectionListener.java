package com.lorvilia.mobikulmp.seller;

import com.lorvilia.mobikul.fragment2.DobPickerFragment;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikulmp.dialog.ProductFilterDialogFragment;

/**
 * This class implements the {@link DobPickerFragment.DateSetListener} to set the picked date in the
 * {@link ProductFilterDialogFragment} dialog, depending on which date field was requested.
 */

public final class ProductDateSelectionListener implements DobPickerFragment.DateSetListener {

    public ProductFilterDialogFragment presenter;

    public ProductDateSelectionListener(ProductFilterDialogFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDateChosen(int y, int m, int d,int which) {
        // The which value selects the field: 3 fills the from date and 4 the to date. Any other
        // value is ignored.
        switch (which) {
            case 3:
                presenter.binding.setProductSku(DeviceHelper.formatDate(y, m, d));
                break;
            case 4:
                presenter.binding.setProductPrice(DeviceHelper.formatDate(y, m, d));
                break;
        }
    }
}
